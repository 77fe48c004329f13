package unnamed;

import com.pelvavex.mini.model.data.EmptyTag;

/** Posted by the video feed when the playing position changes, for the page that opened it (tag). */
public final class PlayPositionEvent {
    public final EmptyTag tag;
    public final int position;

    public PlayPositionEvent(EmptyTag tag, int position) {
        this.tag = tag;
        this.position = position;
    }
}
