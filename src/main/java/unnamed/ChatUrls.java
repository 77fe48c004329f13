/*
 * Builds chat and sequence endpoint URLs by appending fixed paths to a host. Getters that go
 * through base() switch to the configured local host in Local mode, while those using BASE_URL
 * always keep the fixed host.
 */
package unnamed;

public class ChatUrls {


	public static String getIndexUrl() {
		return base() + "/appchat/indexnew/";
	}

	public static String getInAnswerUrl() {
		return BASE_URL + "/chat3/inanswer/";
	}

	public static String getAnnouncementUrl() {
		return base() + "/appchat/getannouncement/";
	}

	public static String getCommentUrl() {
		return BASE_URL + "/chuser/comment/";
	}

	public static String getPasswordsUrl() {
		return base() + "/appchat/passwords/";
	}

	public static String getInsertUrl() {
		return base() + "/sequence/insert/";
	}

	public static String getDeleteSeqUrl() {
		return base() + "/sequence/delsecen/";
	}

	public static String getCammacUrl() {
		return BASE_URL + "/sequence/cammac/";
	}

	public static final String BASE_URL = "https://broadcast.example";

	// 本地服务（SERVER_MODE 为 Local）：直播间接口指向 AppDomainConfig 的 baseUrl，路径不变
	private static String base() {
		// replaceAll strips one trailing slash from the configured base, so the appended paths,
		// which start with '/', do not produce a double slash.
		return "Local".equals(AppDomainConfig.getServerMode()) ? AppDomainConfig.getBaseUrl().replaceAll("/$", "") : BASE_URL;
	}

	// Builds the chat WebSocket address
	public static final String buildWebSocketUrl(String host, String tag, String phpSessionId, String sid, String auth) {
		// The values are joined as given, without URL encoding; app and filter are fixed.
		return "ws://" + host + "/?tag=" + tag + "&app=19&php_new_123sid=" + phpSessionId + "&sid=" + sid + "&filter=1.1.B.V&auth=" + auth;
	}


}
