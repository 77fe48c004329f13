package unnamed;

/**
 * A question feedback, handed to the host app as its Gson JSON: who sends it, from which app and
 * screen, about which question or notebook entry (either may be null).
 */
public class FeedbackInfo2 {
    public String phone;
    public String nickname;
    public String version;
    public String appId;
    public int channel;
    public String origin;
    public String questionId;
    public String notebookId;

    public FeedbackInfo2(String phone, String nickname, String version, String appId, int channel,
                         String origin, String questionId, String notebookId) {
        this.phone = phone;
        this.nickname = nickname;
        this.version = version;
        this.appId = appId;
        this.channel = channel;
        this.origin = origin;
        this.questionId = questionId;
        this.notebookId = notebookId;
    }
}
