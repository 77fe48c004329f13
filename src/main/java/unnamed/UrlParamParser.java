package unnamed;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the query parameters of a url, decoded: "a?x=1&y=%E4%B8%AD" gives {x=1, y=中}. Null
 * when the url has no query.
 */
public class UrlParamParser {

	public static Map<String, Object> parse(String url) {
		int start = url == null ? -1 : url.indexOf('?');
		if (start < 0) {
			return null;
		}
		String query = url.substring(start + 1);
		int hash = query.indexOf('#');
		if (hash >= 0) {
			query = query.substring(0, hash);
		}
		Map<String, Object> params = new HashMap<>();
		for (String pair : query.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			try {
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
				params.put(key, value);
			} catch (Exception e) {
				params.put(pair, "");
			}
		}
		return params;
	}
}
