package unnamed;

import com.pelvavex.mini.model.data.EmptyTag;

/** Posted by the video feed when the playing position changes, for the page that opened it. */
public final class EventVideoPosition {
    public final EmptyTag fromTag;
    public final int position;

    public EventVideoPosition(EmptyTag fromTag, int position) {
        this.fromTag = fromTag;
        this.position = position;
    }
}
