package unnamed;

/**
 * One media segment of an HLS playlist: its absolute uri, its 0-based index and duration.
 */
public class M3u8Segment {
    public final String uri;
    public final int index;
    public final float duration;

    public M3u8Segment(String uri, int index, float duration) {
        this.uri = uri;
        this.index = index;
        this.duration = duration;
    }

    public String getUri() {
        return uri;
    }

    public int getIndex() {
        return index;
    }

    public float getDuration() {
        return duration;
    }
}
