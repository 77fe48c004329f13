package unnamed;

/**
 * An EventBus event for the online class: type is a ClassOnlineEventType value; url is the video
 * address for ERROR_VIDEO_ANALYSIS.
 */
public class ClassOnlineEvent {

    private final int type;
    private final String url;

    public ClassOnlineEvent(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
