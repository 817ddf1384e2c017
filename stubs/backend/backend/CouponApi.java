// Part of the backend stand-in (see Backend.java): the activity API (appcoupon.ashx): coupons and flash-sale times.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CouponApi {
	private final Store store;

	CouponApi(Store store) {
		this.store = store;
	}

	Object handle(Map<String, String> p) {
		String code = p.getOrDefault("en_code", ""), company = p.getOrDefault("company_id", "");
		JsonObject c = store.first("coupons", x -> Store.str(x, "coupon_code").equals(code));
		switch (p.getOrDefault("opt", "") + "/" + p.getOrDefault("cmd", "")) {
			case "9/42":
				if (c == null) return Store.error("券码不存在");
				JsonObject info = Store.ok("", view(c));
				info.addProperty("data2", used(c) ? "2" : "1");
				return info;
			case "9/40":
				if (c == null) return Store.error("券码不存在");
				if (!company.equals(Store.str(c, "company_id"))) return Store.error("该券不能在本店核销");
				if (used(c)) return Store.error("该券已核销，请勿重复核销");
				String now = Store.now();
				if (now.compareTo(Store.str(c, "start_time")) < 0 || now.compareTo(Store.str(c, "end_time")) > 0) return Store.error("该券不在有效期内");
				c.addProperty("status", 1);
				c.addProperty("update_time", now);
				return Store.ok("核销成功");
			case "9/43":
				String from = time(p.get("startTime")), to = time(p.get("endTime")), type = p.get("type");
				if (!to.isEmpty() && from.compareTo(to) > 0) return Store.error("开始时间不能晚于结束时间");
				List<JsonObject> rows = store.rows("coupons", x -> used(x) && Store.str(x, "company_id").equals(company)
						&& (Store.empty(type) || Store.str(x, "type").equals(type)) && time(Store.str(x, "update_time")).compareTo(from) >= 0
						&& (to.isEmpty() || time(Store.str(x, "update_time")).compareTo(to) <= 0));
				rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "update_time")).reversed());
				List<JsonObject> page = Store.page(rows, p.get("pageIndex"), p.get("pageSize"));
				if (page.isEmpty()) return Store.error("没有数据");
				page.replaceAll(CouponApi::view);
				return Store.ok("", Store.obj("TotalCount", rows.size(), "CurrentIndex", Store.num(p.getOrDefault("pageIndex", ""), 1), "DataList", Store.array(page)));
			case "1/31":
				JsonArray times = new JsonArray();
				String day = LocalDate.now().plusDays(1).toString();
				for (JsonElement t : store.settings().getAsJsonArray("killTimes")) {
					int i = times.size() + 1;
					times.add(Store.obj("comid", "" + i, "comTitle", t.getAsString() + "场", "comType", "miaosha", "isShow", 1, "orderid", i,
							"bg_s_time", day + " " + t.getAsString(), "bg_e_time", day + " " + LocalTime.parse(t.getAsString()).plusHours(2)));
				}
				JsonObject kill = Store.ok("", times.size() == 0 ? JsonNull.INSTANCE : times);
				kill.addProperty("time", Store.now());
				kill.addProperty("timeSecond", "" + System.currentTimeMillis() / 1000);
				return kill;
			default:
				return null;
		}
	}

	private static boolean used(JsonObject c) {
		return Store.str(c, "status").equals("1");
	}

	private static JsonObject view(JsonObject c) {
		JsonObject v = c.deepCopy();
		v.addProperty("coupon_owner_status", used(c) ? "已核销" : "未核销");
		return v;
	}

	/** "yyyy-MM-dd HH:mm" of a time given with dashes or slashes. */
	private static String time(String s) {
		s = Store.empty(s) ? "" : s.trim().replace('/', '-');
		return s.length() > 16 ? s.substring(0, 16) : s;
	}
}
