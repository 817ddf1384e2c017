// Part of the backend stand-in (see Backend.java): the CMS picture upload (cmd 4 opt 3) and the image host that
// serves the stored pictures back.
package backend;

import java.util.Base64;
import java.util.Map;

final class MediaApi {
	private final Store store;

	MediaApi(Store store) {
		this.store = store;
	}

	/** Stores the Base64 picture (whitespace and line breaks ignored) and replies with its path under the image host. */
	Object upload(Map<String, String> p) {
		if (!"4".equals(p.get("cmd")) || !"3".equals(p.get("opt"))) return null;
		byte[] bytes = new byte[0];
		try {
			if (!Store.empty(p.get("imgData"))) bytes = Base64.getMimeDecoder().decode(p.get("imgData"));
		} catch (IllegalArgumentException e) {
			return Store.error("图片上传失败：图片数据有误");
		}
		if (bytes.length == 0) return Store.error("图片上传失败：没有图片数据");
		if (bytes.length > store.settings().get("maxImageBytes").getAsInt()) return Store.error("图片上传失败：图片太大");
		String name = p.getOrDefault("imgName", ""), path = String.format("M00/01/%04d", store.images.size() + 1)
				+ (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
		store.images.put(path, bytes);
		return Store.ok("上传成功", Store.obj("icon_img", path));
	}

	byte[] image(String path) {
		synchronized (store) {
			return store.images.get(path);
		}
	}
}
