// Stand-in for the shop's backend servers (member, goods, product, CMS, coupon, captcha APIs and the image host),
// which can't be had here: one small HTTP server on port 80 that answers every command the app sends, keeping its
// state in memory, seeded from stubs/seed.json. The hosts named in app.tools.AppGlobals reach it through the JVM
// hosts file stubs/hosts (-Djdk.net.hosts.file).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
	static final Gson GSON = new Gson();
	private static Backend running;
	private final HttpServer server;
	private final ExecutorService pool = Executors.newFixedThreadPool(4);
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
		System.setProperty("sun.net.httpserver.maxReqHeaderSize", "0");
		server = HttpServer.create(new InetSocketAddress(address(), 80), 0);
		server.setExecutor(pool);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The address the hosts file maps the app's host names to, so the server answers where the app calls. */
	private static String address() throws IOException {
		String hosts = System.getProperty("jdk.net.hosts.file");
		return hosts == null ? "127.0.0.1" : new String(Files.readAllBytes(new File(hosts).toPath()), StandardCharsets.UTF_8).trim().split("\\s+")[0];
	}

	/** Starts the server with fresh state from the seed file (stopping one already running). */
	public static synchronized Backend start() throws IOException {
		stop();
		running = new Backend(Store.load(new File("stubs/seed.json")));
		return running;
	}

	public static synchronized void stop() {
		if (running != null) {
			running.server.stop(0);
			running.pool.shutdownNow();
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
		String host = ex.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.replaceAll(":\\d+$", "");
		String path = ex.getRequestURI().getPath();
		if (path.startsWith("/group1/") || path.equals("/h5/dist.zip")) {
			store.requests.add(params);
			byte[] file = path.startsWith("/h5/") ? member.h5Zip() : media.image(path.substring("/group1/".length()));
			send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, path.startsWith("/h5/") ? "application/zip" : "image/jpeg");
			return;
		}
		Object reply;
		try {
			JsonElement json = body.length > 0 ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)) : null;
			if (json != null && json.isJsonObject()) {
				for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
					JsonElement v = e.getValue();
					if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
				}
			}
			store.requests.add(params);
			synchronized (store) {
				reply = dispatch(host, path.toLowerCase(), params);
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

	private Object dispatch(String host, String path, Map<String, String> params) {
		switch (path) {
			case "/appmember.ashx":
				return member.handle(host, params);
			case "/handler/command.ashx":
				return goods.handle(params);
			case "/appcoupon.ashx":
				return coupon.handle(params);
			case "/handler/app_activityhandler.ashx":
				return media.upload(params);
			case "/handlers/validcodemobile.ashx":
				return member.captcha();
			default:
				return null;
		}
	}

	private static void send(HttpExchange ex, int code, byte[] data, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	/** A "+" means a space only in a percent-encoded value (the uploads send URLEncoder output). */
	private static String decode(String s) {
		try {
			return URLDecoder.decode(s.indexOf('%') < 0 ? s.replace("+", "%2B") : s, "UTF-8");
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
}
