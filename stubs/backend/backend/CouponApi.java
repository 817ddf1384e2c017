// Part of the backend stand-in (see Backend.java): the activity API (appcoupon.ashx): coupons and flash-sale times.
package backend;

import java.util.Map;

final class CouponApi {
	private final Store store;

	CouponApi(Store store) {
		this.store = store;
	}

	Object handle(Map<String, String> p) {
		switch (p.getOrDefault("cmd", "")) {
			default:
				return null;
		}
	}
}
