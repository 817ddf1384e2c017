// Part of the backend stand-in (see Backend.java): the member API (appmember.ashx, opt 12) and the captcha host.
package backend;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class MemberApi {
	/** 3x5 pixel digits 0-9 for the captcha image, rows top down, 3 bits each. */
	private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};
	private static final String PHONE = "1\\d{10}";
	private final Store store;
	private final Random random = new SecureRandom();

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

	Object handle(String host, Map<String, String> p) {
		String cmd = p.getOrDefault("cmd", "");
		JsonObject me = account(p.get("uid"));
		switch (cmd) {
			case "1":
			case "16":
				return login(cmd.equals("1") ? "account_name" : "aolai_mobile", p.get("name"), p.get("password"));
			case "2":
			case "17":
				if (me == null) return Store.error("账号不存在");
				if (!pwd(me).equalsIgnoreCase(p.getOrDefault("old_psw", ""))) return Store.error("原密码错误");
				me.addProperty("psw", p.get("password"));
				return Store.ok("密码修改成功");
			case "3":
				if (Store.empty(p.get("comment"))) return Store.error("反馈内容不能为空");
				store.table("feedback").add(Store.obj("uid", p.get("uid"), "title", p.get("title"), "comment", p.get("comment"), "create_time", Store.now()));
				return Store.ok("提交成功，感谢您的反馈");
			case "4":
				return me == null ? Store.error("账号不存在") : news(p);
			case "6":
				JsonObject app = store.settings().getAsJsonObject("app").deepCopy();
				app.addProperty("UpdateType", Store.str(app, "Versions").equals(p.get("v")) ? 0 : 1);
				return Store.ok("", app);
			case "7":
				return newsTypes();
			case "8":
				return Store.ok("", "http://" + host + "/h5/dist.zip?version=" + Store.str(store.settings(), "h5Version"));
			case "9":
				JsonObject named = store.first("accounts", a -> Store.str(a, "account_name").equals(p.get("name")));
				if (named == null) return Store.error("账号不存在");
				named.addProperty("device_token", p.get("deviceToken"));
				named.addProperty("os", p.get("os"));
				return Store.ok("注册成功");
			case "11":
				return addChild(me, p.get("name"), p.getOrDefault("phone", ""));
			case "12":
				if (me == null) return Store.error("账号不存在");
				List<JsonObject> page = Store.page(children(me), p.get("page_index"), p.get("page_size"));
				page.replaceAll(MemberApi::open);
				return page.isEmpty() ? Store.ok("没有更多数据") : Store.ok("", Store.array(page));
			case "13":
				JsonObject child = me == null ? null : children(me).stream().filter(a -> Store.str(a, "id").equals(p.get("child_id"))).findFirst().orElse(null);
				if (child == null) return Store.error("子账号不存在");
				child.addProperty("is_deleted", 1);
				return Store.ok("删除成功");
			case "14":
				return bind(me, p.getOrDefault("phone", ""), p.get("identifying_code"));
			case "15":
				return sendSms(p.getOrDefault("name", ""), p.get("key"), p.get("va_code"));
			default:
				return null;
		}
	}

	JsonObject account(String uid) {
		return store.first("accounts", a -> Store.str(a, "id").equals(uid));
	}

	/** MD5 of the account's password: the seeded plain one, or the one set by a password change. */
	private static String pwd(JsonObject a) {
		return a.has("psw") ? Store.str(a, "psw") : md5(Store.str(a, "password"));
	}

	/** The account without its passwords. */
	private static JsonObject open(JsonObject a) {
		JsonObject o = a.deepCopy();
		o.remove("password");
		o.remove("psw");
		return o;
	}

	private List<JsonObject> children(JsonObject me) {
		return store.rows("accounts", a -> Store.str(a, "parent_id").equals(Store.str(me, "id")) && Store.str(a, "is_deleted").equals("0"));
	}

	private JsonObject login(String nameField, String name, String password) {
		JsonObject account = store.first("accounts", a -> (Store.str(a, nameField).equals(name) || Store.str(a, "account_name").equals(name))
				&& Store.str(a, "is_deleted").equals("0"));
		if (account == null || password == null || !pwd(account).equalsIgnoreCase(password)) {
			return Store.error("用户名或密码错误");
		}
		JsonObject data = open(account);
		// pwd: the password as typed, which the app keeps in loginData for its silent re-login (unknown after a change)
		if (!account.has("psw")) data.addProperty("pwd", Store.str(account, "password"));
		return Store.ok("登录成功", data);
	}

	private JsonObject addChild(JsonObject me, String name, String phone) {
		if (me == null) return Store.error("账号不存在");
		if (Store.empty(name) || !phone.matches(PHONE)) return Store.error("请填写正确的手机号和店员姓名");
		if (store.first("accounts", a -> Store.str(a, "is_deleted").equals("0")
				&& (Store.str(a, "account_name").equals(phone) || Store.str(a, "manager_phone").equals(phone))) != null) {
			return Store.error("该手机号已存在");
		}
		JsonObject a = open(me);
		for (String k : new String[] {"aolai_mobile", "device_token", "os"}) a.remove(k);
		a.addProperty("id", store.nextId("accounts"));
		a.addProperty("account_name", phone);
		a.addProperty("password", "123456");
		a.addProperty("manager_name", name);
		a.addProperty("manager_phone", phone);
		a.addProperty("role_type", 3);
		a.addProperty("is_main", 0);
		a.addProperty("parent_id", Store.str(me, "id"));
		a.addProperty("regist_time", Store.now("yyyy-MM-dd'T'HH:mm:ss"));
		store.table("accounts").add(a);
		return Store.ok("创建成功，初始密码为123456");
	}

	private JsonObject sendSms(String phone, String key, String code) {
		JsonObject captcha = store.first("captchas", c -> Store.str(c, "key").equals(key));
		if (captcha == null || !Store.str(captcha, "code").equalsIgnoreCase(code)) return Store.error("图片验证码错误");
		if (!phone.matches(PHONE)) return Store.error("手机号格式不正确");
		store.table("captchas").remove(captcha);
		store.table("sms").add(Store.obj("phone", phone, "code", String.format("%06d", random.nextInt(1000000)), "time", Store.now()));
		return Store.ok("短信验证码已发送");
	}

	private JsonObject bind(JsonObject me, String phone, String code) {
		if (me == null) return Store.error("账号不存在");
		JsonObject sms = store.first("sms", s -> Store.str(s, "phone").equals(phone) && Store.str(s, "code").equals(code));
		if (sms == null) return Store.error("短信验证码错误");
		store.table("sms").remove(sms);
		me.addProperty("aolai_mobile", phone);
		return Store.ok("绑定成功");
	}

	private JsonObject news(Map<String, String> p) {
		List<JsonObject> all = store.rows("news", n -> true);
		JsonObject data = new JsonObject();
		data.add("Items", Store.array(Store.page(all, p.get("page_index"), p.get("page_size"))));
		data.addProperty("TotalCount", all.size());
		return Store.ok("", data);
	}

	private JsonObject newsTypes() {
		List<JsonObject> all = store.rows("newsTypes", n -> true);
		JsonObject data = new JsonObject();
		data.add("Items", Store.array(all));
		data.addProperty("TotalCount", all.size());
		return Store.ok("", data);
	}

	/** A new captcha: its key and a PNG of its 4 digits (Base64), the code kept to check cmd 15. */
	Object captcha() {
		String key = Long.toHexString(random.nextLong()), code = String.format("%04d", random.nextInt(10000));
		BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 80; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, random.nextInt(12) == 0 ? 0x9999cc : 0xffffff);
		for (int i = 0; i < 4; i++) {
			int glyph = DIGITS[code.charAt(i) - '0'];
			for (int b = 0; b < 15; b++) {
				if ((glyph >> (14 - b) & 1) == 0) continue;
				for (int d = 0; d < 16; d++) img.setRGB(8 + i * 18 + b % 3 * 4 + d % 4, 5 + b / 3 * 4 + d / 4, 0x203080);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		store.table("captchas").add(Store.obj("key", key, "code", code));
		JsonObject reply = Store.ok("", key);
		reply.addProperty("ImgByte", Base64.getEncoder().encodeToString(out.toByteArray()));
		return reply;
	}

	/** The H5 bundle that cmd 8 names: dist/index.html showing the version (a file entry only, no folder entry). */
	byte[] h5Zip() {
		String v = Store.str(store.settings(), "h5Version");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("dist/index.html"));
			zip.write(("<html><head><meta charset=\"utf-8\"><title>H5 " + v + "</title></head><body>H5 " + v + "</body></html>").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}
}
