// Part of the backend stand-in (see Backend.java): the in-memory state, seeded from stubs/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
	private final JsonObject data;
	/** The parameters of every request received, oldest first. */
	public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
	/** Uploaded pictures by path under the image host's /group1/. */
	public final Map<String, byte[]> images = new HashMap<>();

	private Store(JsonObject data) {
		this.data = data;
	}

	static Store load(File seed) throws IOException {
		return new Store(JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
	}

	/** The last request whose parameter key has the given value (e.g. "cmd", "setprdstatus"), or null. */
	public synchronized Map<String, String> lastRequest(String key, String value) {
		for (int i = requests.size() - 1; i >= 0; i--) {
			if (value.equals(requests.get(i).get(key))) return requests.get(i);
		}
		return null;
	}

	/** A table of the seed (a JSON array of objects), created empty when missing. */
	public synchronized JsonArray table(String name) {
		if (!data.has(name)) data.add(name, new JsonArray());
		return data.getAsJsonArray(name);
	}

	public synchronized List<JsonObject> rows(String name, Predicate<JsonObject> filter) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : table(name)) {
			if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
		}
		return out;
	}

	public JsonObject first(String name, Predicate<JsonObject> filter) {
		List<JsonObject> rows = rows(name, filter);
		return rows.isEmpty() ? null : rows.get(0);
	}

	public synchronized JsonObject settings() {
		return data.getAsJsonObject("settings");
	}

	synchronized int nextId(String table) {
		int max = 0;
		for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
		return max + 1;
	}

	static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	static String now() {
		return now("yyyy-MM-dd HH:mm:ss");
	}

	/** Empty, missing or the text "null" (a null value in a GET query). */
	static boolean empty(String s) {
		return s == null || s.isEmpty() || s.equals("null");
	}

	/** An object of key/value pairs. */
	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Backend.GSON.toJsonTree(kv[i + 1]));
		return o;
	}

	/** A copy of o with only the given keys (those present). */
	static JsonObject pick(JsonObject o, String... keys) {
		JsonObject r = new JsonObject();
		for (String k : keys) if (o.has(k)) r.add(k, o.get(k).deepCopy());
		return r;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static int num(String s, int fallback) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	/** Rows of page index (1-based) of the given size. */
	static <T> List<T> page(List<T> all, String index, String size) {
		int n = Math.max(1, num(size == null ? "" : size, 20));
		int from = (Math.max(1, num(index == null ? "" : index, 1)) - 1) * n;
		return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
	}

	static JsonArray array(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		for (JsonObject o : rows) a.add(o.deepCopy());
		return a;
	}

	static JsonObject reply(String error, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("error", error);
		o.addProperty("msg", msg);
		return o;
	}

	static JsonObject ok(String msg) {
		return reply("0", msg);
	}

	static JsonObject error(String msg) {
		return reply("1", msg);
	}

	static JsonObject ok(String msg, Object data) {
		JsonObject o = ok(msg);
		o.add("data", data instanceof JsonElement ? (JsonElement) data : Backend.GSON.toJsonTree(data));
		return o;
	}
}
