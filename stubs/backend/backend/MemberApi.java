// Part of the backend stand-in (see Backend.java): the member API (appmember.ashx, opt 12) and the captcha host.
package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

final class MemberApi {
	private final Store store;

	MemberApi(Store store) {
		this.store = store;
	}

	static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	Object handle(Map<String, String> p) {
		String cmd = p.getOrDefault("cmd", "");
		switch (cmd) {
			case "1":
			case "16":
				return login(cmd.equals("1") ? "account_name" : "aolai_mobile", p.get("name"), p.get("password"));
			case "9":
				return Store.ok("注册成功");
			case "4":
				return news(p);
			case "7":
				return newsTypes();
			default:
				return null;
		}
	}

	JsonObject account(String uid) {
		return store.first("accounts", a -> Store.str(a, "id").equals(uid));
	}

	private JsonObject login(String nameField, String name, String password) {
		JsonObject account = store.first("accounts", a -> Store.str(a, nameField).equals(name));
		if (account == null || password == null || !md5(Store.str(account, "password")).equalsIgnoreCase(password)) {
			return Store.error("用户名或密码错误");
		}
		JsonObject reply = Store.ok("登录成功");
		JsonObject data = account.deepCopy();
		data.remove("password");
		reply.add("data", data);
		return reply;
	}

	private JsonObject news(Map<String, String> p) {
		List<JsonObject> all = store.rows("news", n -> true);
		JsonObject data = new JsonObject();
		data.add("Items", Store.array(Store.page(all, p.get("page_index"), p.get("page_size"))));
		data.addProperty("TotalCount", all.size());
		JsonObject reply = Store.ok("");
		reply.add("data", data);
		return reply;
	}

	private JsonObject newsTypes() {
		List<JsonObject> all = store.rows("newsTypes", n -> true);
		JsonObject data = new JsonObject();
		data.add("Items", Store.array(all));
		data.addProperty("TotalCount", all.size());
		JsonObject reply = Store.ok("");
		reply.add("data", data);
		return reply;
	}

	Object captcha() {
		return null;
	}
}
