package unnamed;

import com.pelvavex.mini.model.data.VideoEntity;

/** Posted when a video has been played long enough to go into the play history. */
public final class EventHistory {
    public final VideoEntity entity;

    public EventHistory(VideoEntity entity) {
        this.entity = entity;
    }

    public VideoEntity getEntity() {
        return entity;
    }
}
