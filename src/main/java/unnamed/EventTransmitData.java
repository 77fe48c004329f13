package unnamed;

import com.pelvavex.mini.model.data.EmptyTag;
import com.pelvavex.mini.model.data.VideoEntity;

import java.util.List;

/**
 * Posted by the video feed with the videos it loaded, for the page that opened it (tag): type is
 * the page's from-type, id the section (album) the videos belong to, videoId the playing video.
 */
public final class EventTransmitData {
    public final EmptyTag tag;
    public final List<VideoEntity> list;
    public int type;
    public int startPage;
    public boolean noMore;
    public int videoId;
    public int id;

    public EventTransmitData(EmptyTag tag, List<VideoEntity> list) {
        this.tag = tag;
        this.list = list;
    }
}
