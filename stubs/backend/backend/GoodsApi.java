// Part of the backend stand-in (see Backend.java): the goods API (danpinapi command.ashx) and the product API
// (productapi command.ashx), told apart by their cmd names.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class GoodsApi {
	/** Goods fields of a list row, audit fields laid over it in the audit lists, fields setprdinfo stores. */
	private static final String[] ROW = {"pid", "prd_name", "item_num", "brand_name", "brand_id", "erp_main_no", "audit_product_images",
			"audit_status", "prd_status", "aolai_price", "stock_num"};
	private static final String[] AUDIT = {"audit_status", "audit_message", "audit_time", "miaosha_price", "miaosha_time"};
	private static final String[] INFO = {"prd_name", "item_num", "brand_id", "brand_name", "description", "is_shangjia", "market_price",
			"aolaigo_price", "erp_no", "audit_product_images", "app_description", "store_id", "store_name", "shoppe_name"};
	private static final String[] LISTS = {"attrlist", "skulist", "picturelist"};
	private final Store store;
	/** Category id → "level1,level2,level3" ids; level-1 categories (attribute templates, sizes) by id; the CateList tree. */
	private final Map<String, String> paths = new HashMap<>();
	private final Map<String, JsonObject> tops = new HashMap<>();
	private final JsonArray tree = new JsonArray();

	GoodsApi(Store store) {
		this.store = store;
		for (JsonElement c : store.table("categories")) walk(c.getAsJsonObject(), "0", "", tree);
		for (JsonObject g : store.rows("goods", g -> true)) fill(g);
	}

	Object handle(Map<String, String> p) {
		String shop = p.getOrDefault("shoppe_id", ""), pid = p.getOrDefault("pid", ""), cid = p.getOrDefault("cid", "");
		JsonObject g = goods(pid);
		switch (p.getOrDefault("cmd", "")) {
			case "getprdlist":
				if (Store.empty(shop)) return Store.error("缺少专柜编号");
				List<JsonObject> all = store.rows("goods", x -> Store.str(x, "shoppe_id").equals(shop) && match(x, "status", p.get("status"))
						&& match(x, "brand_id", p.get("bid")) && code(x, p.get("barcode")));
				List<JsonObject> page = Store.page(all, p.get("cur_page"), p.get("page_size"));
				if (page.isEmpty()) return Store.error("暂无商品");
				page.replaceAll(x -> Store.pick(x, ROW));
				return Store.ok("", Store.obj("total", "" + all.size(), "vmlist", Store.array(page)));
			case "getbrdlist":
				return brands(b -> shop.equals("0") || shop.equals(Store.str(b, "shoppe_id")));
			case "getbrdbydanpin":
				return brands(ids("goods", shop));
			case "getproductauditbrandlist":
				Set<String> audited = new HashSet<>();
				for (JsonObject a : store.rows("audits", a -> shop.equals("0") || shop.equals(Store.str(a, "shoppe_id")))) {
					audited.add(Store.str(goods(Store.str(a, "pid")), "brand_id"));
				}
				return brands(b -> audited.contains(Store.str(b, "brand_id")));
			case "setprdstatus":
				return status(g, p.getOrDefault("status", ""));
			case "getauditproductlist":
				return audits(p, shop);
			case "auditproduct":
				return audit(p, shop);
			case "submitmiaosha":
				return flashSale(g, p, shop);
			case "getcatelist":
				return Store.ok("", Store.obj("list", tree));
			case "updateprdcateinfo":
				if (g == null) return Store.error("商品不存在");
				if (!level3(cid)) return Store.error("请选择三级类别");
				category(g, cid);
				return Store.ok("保存成功");
			case "getprdinfo":
				if (g == null) return Store.error("商品不存在");
				JsonObject info = g.deepCopy();
				if (level3(cid)) category(info, cid);
				return Store.ok("", info);
			case "setprdinfo":
				return save(g, p);
			case "getcatepic":
				String[] path = paths.getOrDefault(cid, cid).split(",");
				String second = path.length > 1 ? path[1] : cid;
				JsonObject pics = store.first("catePics", x -> Store.str(x, "categoryid").equals(second));
				if (pics == null) return Store.error("该类别暂无模板图片");
				JsonObject data = Store.obj("categoryid", second);
				String[] names = Store.str(pics, "names").split(",");
				for (int i = 1; i <= names.length; i++) {
					data.addProperty("pic_name_" + i, names[i - 1]);
					data.addProperty("pic_url_" + i, "M00/00/00/tpl_" + second + "_" + i + ".jpg");
				}
				return Store.ok("", data);
			case "getlabelpic":
				return Store.ok("", Store.array(store.rows("labelPics", x -> true)));
			case "getbrdpic":
				return Store.ok("", Store.array(store.rows("sizeCharts", x -> Store.str(x, "brand_id").equals(p.get("bid")))));
			case "getdistributionreport":
				return report(p, shop);
			case "getlivebyusercode":
				JsonObject live = store.first("lives", x -> Store.str(x, "user_code").equals(p.get("user_code")));
				JsonObject reply = Store.obj("Code", live == null ? "1" : "0", "Level", "", "Message", live == null ? "暂无直播，请先申请直播权限" : "成功");
				if (live != null) reply.add("Data", live.deepCopy());
				return reply;
			default:
				return null;
		}
	}

	private JsonObject goods(String pid) {
		return store.first("goods", x -> Store.str(x, "pid").equals(pid));
	}

	private static boolean match(JsonObject o, String key, String value) {
		return Store.empty(value) || Store.str(o, key).equals(value);
	}

	private static boolean code(JsonObject g, String code) {
		return Store.empty(code) || code.equals(Store.str(g, "item_num")) || code.equals(Store.str(g, "erp_main_no"));
	}

	private boolean level3(String cid) {
		return paths.getOrDefault(cid, "").split(",").length == 3;
	}

	private Predicate<JsonObject> ids(String table, String shop) {
		Set<String> ids = new HashSet<>();
		for (JsonObject x : store.rows(table, x -> Store.str(x, "shoppe_id").equals(shop))) ids.add(Store.str(x, "brand_id"));
		return b -> ids.contains(Store.str(b, "brand_id"));
	}

	private JsonObject brands(Predicate<JsonObject> filter) {
		List<JsonObject> rows = store.rows("brands", filter);
		rows.replaceAll(b -> Store.pick(b, "brand_id", "brand_name"));
		return Store.ok("", Store.array(rows));
	}

	private void walk(JsonObject c, String parent, String path, JsonArray into) {
		String id = Store.str(c, "cate_id");
		path = path.isEmpty() ? id : path + "," + id;
		paths.put(id, path);
		if (parent.equals("0")) tops.put(id, c);
		JsonObject node = Store.obj("cate_id", id, "cate_name", Store.str(c, "cate_name"), "num_level", "" + path.split(",").length, "parent_id", parent);
		if (c.has("childlist")) {
			JsonArray kids = new JsonArray();
			for (JsonElement k : c.getAsJsonArray("childlist")) walk(k.getAsJsonObject(), id, path, kids);
			node.add("childlist", kids);
		}
		into.add(node);
	}

	/** The attribute template of the category's top level, with the first values chosen when selected. */
	private JsonArray attrs(String cid, boolean selected) {
		JsonArray out = new JsonArray();
		JsonObject top = tops.get(paths.getOrDefault(cid, "").split(",")[0]);
		if (top == null) return out;
		for (JsonElement e : top.getAsJsonArray("attrs")) {
			JsonObject t = e.getAsJsonObject(), a = Store.pick(t, "attr_id", "attr_name", "is_req", "input_type");
			String id = Store.str(t, "attr_id");
			JsonArray values = new JsonArray();
			for (JsonElement v : t.has("values") ? t.getAsJsonArray("values") : new JsonArray()) {
				int i = values.size() + 1;
				values.add(Store.obj("attr_value_id", id + "0" + i, "attr_id", id, "attr_value_name", v.getAsString(), "status", "1",
						"index_id", "" + i, "is_select", selected && i == 1 ? "1" : "0"));
			}
			JsonObject first = values.size() > 0 ? values.get(0).getAsJsonObject() : Store.obj("attr_value_id", "", "attr_value_name", "中国");
			a.addProperty("attr_value_id", selected ? Store.str(first, "attr_value_id") : "");
			a.addProperty("attr_value_name", selected ? Store.str(first, "attr_value_name") : "");
			a.addProperty("index_id", id);
			a.addProperty("status", "1");
			a.add("attrvaluelist", values);
			out.add(a);
		}
		return out;
	}

	private void category(JsonObject g, String cid) {
		if (cid.equals(Store.str(g, "cid"))) return;
		g.addProperty("cid", cid);
		g.addProperty("category_path", paths.get(cid));
		g.add("attrlist", attrs(cid, false));
	}

	private static void def(JsonObject g, String key, String value) {
		if (!g.has(key)) g.addProperty(key, value);
	}

	/** Completes a seeded goods: list codes, names, SKUs (colours × sizes), and for goods out of the warehouse attributes and pictures. */
	private void fill(JsonObject g) {
		String status = Store.str(g, "status"), pid = Store.str(g, "pid"), cid = Store.str(g, "cid"), price = Store.str(g, "aolai_price");
		boolean done = !status.equals("-1");
		JsonObject brand = store.first("brands", b -> Store.str(b, "brand_id").equals(Store.str(g, "brand_id")));
		def(g, "prd_status", status);
		def(g, "audit_status", status.equals("1") ? "1" : "");
		def(g, "brand_name", Store.str(brand, "brand_name"));
		def(g, "erp_no", Store.str(g, "erp_main_no"));
		def(g, "aolaigo_price", price);
		def(g, "market_price", "" + Math.round(Double.parseDouble(price) * 2));
		def(g, "category_path", paths.getOrDefault(cid, ""));
		def(g, "is_shangjia", "0");
		if (!g.has("attrlist")) g.add("attrlist", attrs(cid, done));
		JsonObject top = tops.get(paths.getOrDefault(cid, "").split(",")[0]);
		JsonArray sizes = top == null ? new JsonArray() : top.getAsJsonArray("sizes"), skus = new JsonArray(), pics = new JsonArray();
		if (sizes.size() == 0) sizes.add("均码");
		int n = 2 * sizes.size(), stock = Store.num(Store.str(g, "stock_num"), 0);
		StringBuilder images = new StringBuilder();
		for (String color : new String[] {"黑色", "白色"}) {
			for (JsonElement size : sizes) {
				int k = skus.size() + 1;
				skus.add(Store.obj("sku_id", pid + k, "erp_sku_no", Store.str(g, "erp_main_no") + "-" + k, "color", color, "size", size.getAsString(),
						"stock_num", "" + (stock / n + (k == 1 ? stock % n : 0)), "aolaigo_price", price, "status", "0"));
			}
			String url = "M00/00/" + pid + "/" + (pics.size() + 1) + ".jpg", lastSku = Store.str(g, "erp_main_no") + "-" + skus.size();
			// the editor reads a colour's pictures from its last SKU
			if (done) pics.add(Store.obj("pic_url", url, "pid", pid, "is_main", pics.size() == 0 ? "1" : "0", "color", color, "erp_sku_no", lastSku));
			if (done) images.append(images.length() == 0 ? "" : ",").append(url);
		}
		if (!g.has("skulist")) g.add("skulist", skus);
		if (!g.has("picturelist")) g.add("picturelist", pics);
		def(g, "audit_product_images", images.toString());
		JsonArray details = new JsonArray();
		details.add(Store.obj("isMark", "0", "keyType", "4", "size", "0", "value", "M00/00/" + pid + "/d1.jpg", "completeUrl", "http://img1.shop.example/group1/M00/00/" + pid + "/d1.jpg", "type", "img", "message", "", "sort", "1"));
		if (done) def(g, "app_description", details.toString());
	}

	private JsonObject status(JsonObject g, String to) {
		if (g == null) return Store.error("商品不存在");
		String from = Store.str(g, "status");
		if (to.equals("1") && !(from.equals("0") && Store.str(g, "audit_status").equals("1"))) return Store.error("商品未审核通过，不能上架");
		if (to.equals("0") && !from.equals("1")) return Store.error("商品不在售，不能下架");
		if (!to.equals("0") && !to.equals("1")) return Store.error("商品状态不正确");
		g.addProperty("status", to);
		g.addProperty("prd_status", to);
		return Store.ok(to.equals("1") ? "上架成功" : "下架成功");
	}

	private JsonObject audits(Map<String, String> p, String shop) {
		if (Store.empty(shop)) return Store.error("缺少专柜编号");
		String bid = p.get("bid"), bname = p.get("bname");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject a : store.rows("audits", a -> match(a, "type", p.get("type")) && (shop.equals("0") || match(a, "shoppe_id", shop))
				&& match(a, "audit_status", p.get("audit_status")))) {
			JsonObject g = goods(Store.str(a, "pid"));
			if (g == null || !code(g, p.get("barcode")) || (!Store.empty(bid) ? !match(g, "brand_id", bid)
					: !Store.empty(bname) && !Store.str(g, "brand_name").contains(bname) && !Store.str(g, "prd_name").contains(bname))) continue;
			JsonObject row = Store.pick(g, ROW);
			for (String k : AUDIT) if (a.has(k)) row.add(k, a.get(k).deepCopy());
			row.addProperty("is_select", "0");
			rows.add(0, row);
		}
		return Store.ok("", Store.obj("data", Store.array(Store.page(rows, p.get("page_index"), p.get("page_size")))));
	}

	private JsonObject audit(Map<String, String> p, String shop) {
		if (!shop.equals("0")) return Store.error("无审核权限");
		String given = p.get("audit_status"), status = "1".equals(given) ? "1" : "2".equals(given) ? "-1" : null, type = p.getOrDefault("audit_type", "1");
		if (status == null) return Store.error("审核状态不正确");
		int n = 0;
		for (String pid : p.getOrDefault("pid", "").split(",")) {
			JsonObject a = store.first("audits", x -> Store.str(x, "pid").equals(pid.trim()) && match(x, "type", type) && match(x, "audit_status", "0"));
			if (a == null) continue;
			a.addProperty("audit_status", status);
			a.addProperty("audit_message", Store.empty(p.get("audit_message")) ? "" : p.get("audit_message"));
			a.addProperty("audit_time", Store.now());
			a.addProperty("auditor", p.get("user_code"));
			if (type.equals("1")) goods(pid.trim()).addProperty("audit_status", status);
			n++;
		}
		return n == 0 ? Store.error("没有待审核的商品") : Store.ok("审核成功");
	}

	private JsonObject flashSale(JsonObject g, Map<String, String> p, String shop) {
		if (g == null || !match(g, "shoppe_id", shop)) return Store.error("商品不存在");
		if (!match(g, "status", "1")) return Store.error("只有在售商品才能参加秒杀");
		if (Store.empty(p.get("miaosha_time"))) return Store.error("请选择秒杀时间");
		try {
			double price = Double.parseDouble(p.get("miaosha_price"));
			if (price <= 0 || price >= Double.parseDouble(Store.str(g, "aolai_price"))) return Store.error("秒杀价格须低于奥莱价");
		} catch (RuntimeException e) {
			return Store.error("秒杀价格格式不正确");
		}
		String pid = Store.str(g, "pid");
		if (store.first("audits", a -> match(a, "pid", pid) && match(a, "type", "2") && match(a, "audit_status", "0")) != null) {
			return Store.error("该商品已提交秒杀审核");
		}
		store.table("audits").add(Store.obj("id", store.nextId("audits"), "type", "2", "pid", pid, "shoppe_id", shop, "audit_status", "0",
				"submit_time", Store.now(), "user_code", p.get("user_code"), "audit_time", "", "audit_message", "",
				"miaosha_price", p.get("miaosha_price"), "miaosha_time", p.get("miaosha_time")));
		return Store.ok("提交成功，等待审核");
	}

	/** setprdinfo: stores the fields and lists, moves warehouse goods to will-sale and puts the goods into audit. */
	private JsonObject save(JsonObject g, Map<String, String> p) {
		if (g == null) return Store.error("商品不存在");
		String cid = p.getOrDefault("cid", "");
		if (!level3(cid)) return Store.error("请选择三级类别");
		if (Store.empty(p.get("erp_no"))) return Store.error("ERP货号不能为空");
		try {
			if (Double.parseDouble(p.get("aolaigo_price")) > Double.parseDouble(p.get("market_price"))) return Store.error("奥莱价不能高于市场价");
		} catch (RuntimeException e) {
			return Store.error("价格格式不正确");
		}
		for (String k : INFO) if (p.containsKey(k)) g.addProperty(k, p.get(k));
		for (String k : LISTS) if (p.containsKey(k)) g.add(k, JsonParser.parseString(p.get(k)));
		g.addProperty("cid", cid);
		g.addProperty("category_path", paths.get(cid));
		g.addProperty("aolai_price", p.get("aolaigo_price"));
		int stock = 0;
		for (JsonElement s : g.getAsJsonArray("skulist")) stock += Store.num(Store.str(s.getAsJsonObject(), "stock_num"), 0);
		g.addProperty("stock_num", "" + stock);
		if (match(g, "status", "-1")) g.addProperty("status", "0");
		g.addProperty("prd_status", Store.str(g, "status"));
		g.addProperty("audit_status", "0");
		String pid = Store.str(g, "pid");
		JsonObject a = store.first("audits", x -> match(x, "pid", pid) && match(x, "type", "1") && match(x, "audit_status", "0"));
		if (a == null) {
			a = Store.obj("id", store.nextId("audits"), "type", "1", "pid", pid, "shoppe_id", Store.str(g, "shoppe_id"), "audit_status", "0",
					"audit_time", "", "audit_message", "");
			store.table("audits").add(a);
		}
		a.addProperty("submit_time", Store.now());
		a.addProperty("user_code", p.get("user_code"));
		return Store.ok("保存成功，等待审核");
	}

	/** Per user of the shop (or only the requester when not the main account): audits submitted, passed and not passed in the range. */
	private JsonObject report(Map<String, String> p, String shop) {
		String from = day(p.get("start_time")), to = day(p.get("end_time")), user = p.getOrDefault("user_code", "");
		if (to.isEmpty()) to = "9999";
		if (from.compareTo(to) > 0) return Store.error("开始时间不能晚于结束时间");
		JsonObject me = store.first("accounts", a -> Store.str(a, "id").equals(user));
		boolean all = me == null || Store.str(me, "is_main").equals("1");
		Map<String, int[]> counts = new LinkedHashMap<>();
		for (JsonObject a : store.rows("audits", a -> match(a, "type", "1") && match(a, "shoppe_id", shop) && (all || match(a, "user_code", user)))) {
			String t = day(Store.empty(Store.str(a, "audit_time")) ? Store.str(a, "submit_time") : Store.str(a, "audit_time"));
			if (t.compareTo(from) < 0 || t.compareTo(to) > 0) continue;
			int[] c = counts.computeIfAbsent(Store.str(a, "user_code"), k -> new int[3]);
			c[0]++;
			if (match(a, "audit_status", "1")) c[1]++;
			if (match(a, "audit_status", "-1")) c[2]++;
		}
		JsonArray rows = new JsonArray();
		double award = store.settings().get("award").getAsDouble();
		for (Map.Entry<String, int[]> e : counts.entrySet()) {
			JsonObject u = store.first("accounts", a -> Store.str(a, "id").equals(e.getKey()));
			int[] c = e.getValue();
			rows.add(Store.obj("user_name", u == null ? e.getKey() : Store.str(u, "manager_name"), "shangjia_num", c[0], "tonggou_num", c[1],
					"butonggou_num", c[2], "tonggou_lv", c[1] + c[2] == 0 ? 0 : c[1] * 100.0 / (c[1] + c[2]), "commission_money", c[1] * award));
		}
		return Store.ok("", rows);
	}

	private static String day(String s) {
		s = Store.empty(s) ? "" : s.trim().replace('/', '-').replace('.', '-');
		return s.length() > 10 ? s.substring(0, 10) : s;
	}
}
