package unnamed;

public class ChatUrls {


	public static String getIndexUrl() {
		return BASE_URL + "/appchat/indexnew/";
	}

	public static String getInAnswerUrl() {
		return BASE_URL + "/chat3/inanswer/";
	}

	public static String getAnnouncementUrl() {
		return BASE_URL + "/appchat/getannouncement/";
	}

	public static String getCommentUrl() {
		return BASE_URL + "/chuser/comment/";
	}

	public static String getPasswordsUrl() {
		return BASE_URL + "/appchat/passwords/";
	}

	public static String getInsertUrl() {
		return BASE_URL + "/sequence/insert/";
	}

	public static String getDeleteSeqUrl() {
		return BASE_URL + "/sequence/delsecen/";
	}

	public static String getCammacUrl() {
		return BASE_URL + "/sequence/cammac/";
	}

	public static final String BASE_URL = "https://broadcast.example";

	// Builds the chat WebSocket address
	public static final String buildWebSocketUrl(String host, String tag, String phpSessionId, String sid, String auth) {
		return "ws://" + host + "/?tag=" + tag + "&app=19&php_new_123sid=" + phpSessionId + "&sid=" + sid + "&filter=1.1.B.V&auth=" + auth;
	}


}
