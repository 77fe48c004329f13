/*
 * Carries to subscribers the feed's activity, the project, the album id, the origin tag and the
 * video now playing. Every field is final and set once by the constructor.
 */
package unnamed;

import android.app.Activity;

import com.pelvavex.mini.model.data.EmptyTag;
import com.pelvavex.mini.model.data.Project;
import com.pelvavex.mini.model.data.VideoEntity;

/** Posted by the video feed when another video starts playing. */
public final class EventSwitchVideo {
    public final Activity activity;
    public final Project project;
    public final int albumId;
    public final EmptyTag fromTag;
    public final VideoEntity entity;

    public EventSwitchVideo(Activity activity, Project project, int albumId, EmptyTag fromTag, VideoEntity entity) {
        this.activity = activity;
        this.project = project;
        this.albumId = albumId;
        this.fromTag = fromTag;
        this.entity = entity;
    }
}
