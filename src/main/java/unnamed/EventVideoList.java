package unnamed;

import com.pelvavex.mini.model.data.EmptyTag;
import com.pelvavex.mini.model.data.VideoEntity;

import java.util.List;

/** Posted by the video feed with the videos it loaded, for the page that opened it (fromTag). */
public final class EventVideoList {
    public final EmptyTag fromTag;
    public final List<VideoEntity> list;
    public int fromType;
    public int startPage;
    public boolean noMore;
    public int videoId;

    public EventVideoList(EmptyTag fromTag, List<VideoEntity> list) {
        this.fromTag = fromTag;
        this.list = list;
    }
}
