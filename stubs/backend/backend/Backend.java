// Stand-in for the shop's backend servers (member, goods, product, CMS, coupon, captcha APIs and the image host),
// which can't be had here: one small HTTP server on port 80 that answers every command the app sends, keeping its
// state in memory, seeded from stubs/seed.json. The hosts named in app.tools.AppGlobals reach it through the JVM
// hosts file stubs/hosts (-Djdk.net.hosts.file).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {
	static final Gson GSON = new Gson();
	private static Backend running;
	private final HttpServer server;
	final Store store;
	private final MemberApi member;
	private final GoodsApi goods;
	private final CouponApi coupon;
	private final MediaApi media;

	private Backend(Store store) throws IOException {
		this.store = store;
		member = new MemberApi(store);
		goods = new GoodsApi(store);
		coupon = new CouponApi(store);
		media = new MediaApi(store);
		server = HttpServer.create(new InetSocketAddress(System.getProperty("backend.address", "127.0.0.1"), 80), 0);
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts the server with fresh state from the seed file (stopping one already running). */
	public static synchronized Backend start() throws IOException {
		stop();
		running = new Backend(Store.load(new File(System.getProperty("backend.seed", "stubs/seed.json"))));
		return running;
	}

	public static synchronized void stop() {
		if (running != null) {
			running.server.stop(0);
			running = null;
		}
	}

	public Store store() {
		return store;
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> params = new HashMap<>();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
			}
		}
		byte[] body = readAll(ex.getRequestBody());
		if (body.length > 0) {
			Map<String, String> json = GSON.fromJson(new String(body, StandardCharsets.UTF_8),
					new TypeToken<Map<String, String>>() {}.getType());
			if (json != null) params.putAll(json);
		}
		String host = ex.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.replaceAll(":\\d+$", "");
		String path = ex.getRequestURI().getPath();
		store.record(host, path, params);
		Object reply;
		try {
			if (path.startsWith("/group1/")) {
				byte[] image = media.image(path.substring("/group1/".length()));
				send(ex, image == null ? 404 : 200, image == null ? new byte[0] : image, "image/jpeg");
				return;
			} else if (path.equalsIgnoreCase("/appmember.ashx")) {
				reply = member.handle(params);
			} else if (path.equalsIgnoreCase("/handler/command.ashx")) {
				reply = goods.handle(host, params);
			} else if (path.equalsIgnoreCase("/appcoupon.ashx")) {
				reply = coupon.handle(params);
			} else if (path.equalsIgnoreCase("/Handler/app_ActivityHandler.ashx")) {
				reply = media.upload(params);
			} else if (path.equalsIgnoreCase("/handlers/validcodeMobile.ashx")) {
				reply = member.captcha();
			} else {
				reply = null;
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply = Store.error("服务器错误：" + e);
		}
		if (reply == null) {
			send(ex, 404, new byte[0], "text/plain");
		} else {
			send(ex, 200, GSON.toJson(reply instanceof JsonElement ? (JsonElement) reply : GSON.toJsonTree(reply))
					.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
		}
	}

	private static void send(HttpExchange ex, int code, byte[] data, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		return out.toByteArray();
	}

	/** Runs the server alone until killed: java -cp ... backend.Backend */
	public static void main(String[] args) throws Exception {
		start();
		System.out.println("backend stand-in listening on port 80");
		Thread.currentThread().join();
	}
}
