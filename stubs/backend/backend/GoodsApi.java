// Part of the backend stand-in (see Backend.java): the goods API (danpinapi command.ashx) and the product API
// (productapi command.ashx), told apart by their cmd names.
package backend;

import java.util.Map;

final class GoodsApi {
	private final Store store;

	GoodsApi(Store store) {
		this.store = store;
	}

	Object handle(String host, Map<String, String> p) {
		switch (p.getOrDefault("cmd", "")) {
			default:
				return null;
		}
	}
}
