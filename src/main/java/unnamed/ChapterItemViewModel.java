/*
 * Binds one MainVideoBean to a chapter row. The video's id, like state and like count are copied
 * into observables at construction, while the cover, title and keywords are read from the bean on
 * each call. Selection and the mark share one observable.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.pelvavex.mini.model.data.MainVideoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One video in a chapter's horizontal list. isSelected (shown as the mark) follows the video the
 * user is watching; parent is the chapter row it belongs to.
 */
public final class ChapterItemViewModel {
    public final MainVideoBean video;
    public final ChapterItemListWrapper parent;
    public final int videoId;
    public final ObservableBoolean isSelected = new ObservableBoolean(false);
    /**
     * Like state and count are seeded from the bean; changing them later does not write back to
     * the video.
     */
    public final ObservableBoolean praised;
    public final ObservableInt count;

    public ChapterItemViewModel(MainVideoBean video, ChapterItemListWrapper parent) {
        this.video = video;
        this.parent = parent;
        this.videoId = video.getId();
        this.praised = new ObservableBoolean(video.isLike());
        this.count = new ObservableInt(video.getLikeCount());
        // Selection is worked out once, against the parent's selectedVideoId at construction time.
        // If the selected video changes later, isSelected must be set again.
        isSelected.set(videoId == parent.selectedVideoId);
    }

    public MainVideoBean getVideo() {
        return video;
    }

    public ChapterItemListWrapper getParent() {
        return parent;
    }

    public int getVideoId() {
        return videoId;
    }

    public ObservableBoolean isSelected() {
        return isSelected;
    }

    /**
     * Returns the same observable as isSelected(), so the mark shows exactly when the item is
     * selected.
     */
    public ObservableBoolean getMarkShown() {
        return isSelected;
    }

    public String getCover() {
        return video.getCoverUrl();
    }

    /** The video's keywords, split at ";". */
    public List<String> getKeywords() {
        String keywords = video.getKeywords();
        // A null keyword string gives an empty list. Otherwise, e.g. "a;b" gives [a, b];
        // Arrays.asList returns a fixed-size list, and split drops trailing empty parts.
        return keywords == null ? new ArrayList<>() : Arrays.asList(keywords.split(";"));
    }

    public String getTitle() {
        return video.getContent();
    }

    public ObservableBoolean getPraised() {
        return praised;
    }

    public ObservableInt getCount() {
        return count;
    }
}
