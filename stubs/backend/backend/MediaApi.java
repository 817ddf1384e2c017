// Part of the backend stand-in (see Backend.java): the CMS picture upload (cmd 4 opt 3) and the image host that
// serves the stored pictures back.
package backend;

import java.util.Map;

final class MediaApi {
	private final Store store;

	MediaApi(Store store) {
		this.store = store;
	}

	Object upload(Map<String, String> p) {
		return null;
	}

	byte[] image(String name) {
		return null;
	}
}
