/*
 * Binds one video's cover, description, keywords and like state to its cell. The like flag and
 * count are copied once from the bean into observables, so the cell can update them without
 * changing the bean.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.pelvavex.mini.model.data.MainVideoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One video cell of a course's video list: cover, description with its keywords, and the like
 * state and count.
 */
public final class VideoItemViewModel3 {
    public final MainVideoBean video;
    public final ObservableBoolean praised;
    public final ObservableInt rewardCount;

    public VideoItemViewModel3(MainVideoBean video) {
        this.video = video;
        // Taken from the bean once; later changes to the bean do not reach this flag.
        this.praised = new ObservableBoolean(video.isLike());
        this.rewardCount = new ObservableInt(video.getLikeCount());
    }

    public MainVideoBean getVideo() {
        return video;
    }

    public String getCover() {
        return video.getCoverUrl();
    }

    public String getDescription() {
        return video.getContent();
    }

    /** The video's keywords, split at ";". */
    public List<String> getKeywords() {
        String keywords = video.getKeywords();
        // "a;b;" gives [a, b], because split drops trailing empty parts, and null gives an empty
        // list. The list from split cannot change size.
        return keywords == null ? new ArrayList<>() : Arrays.asList(keywords.split(";"));
    }

    public ObservableBoolean getPraised() {
        return praised;
    }

    public ObservableInt getRewardCount() {
        return rewardCount;
    }
}
