package unnamed;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.mini.model.data.ChapterListEntity;
import com.pelvavex.mini.model.data.VideoEntity;

import java.util.ArrayList;

/**
 * One chapter row: its videos (videos, and their items in the same order), the selected one, and
 * whether earlier videos can still be pulled in (hasMore) once the chapter has loaded videos.
 */
public final class ChapterItemListWrapper {
    public final ChapterListEntity chapter;
    public final int chapterId;
    public final ObservableArrayList<ChapterItemViewModel> items = new ObservableArrayList<>();
    public final ArrayList<VideoEntity> videos = new ArrayList<>();
    public int selectedVideoId;
    public int selectedIndex;
    private boolean hasMore = true;
    private boolean loaded = true;

    public ChapterItemListWrapper(ChapterListEntity chapter) {
        this.chapter = chapter;
        this.chapterId = chapter.getId();
    }

    public String getTitle() {
        return chapter.getName();
    }

    public int getChapterId() {
        return chapterId;
    }

    public ObservableArrayList<ChapterItemViewModel> getItems() {
        return items;
    }

    public ArrayList<VideoEntity> getVideos() {
        return videos;
    }

    /** The cover of the chapter's first loaded video, or "" before any is loaded. */
    public String getCoverUrl() {
        return videos.isEmpty() ? "" : videos.get(0).getVideo().getCoverUrl();
    }

    /** Chapter pages open videos and course details as course type 8. */
    public int getCourseType() {
        return 8;
    }

    public int getSelectedVideoId() {
        return selectedVideoId;
    }

    public void setSelectedVideoId(int selectedVideoId) {
        this.selectedVideoId = selectedVideoId;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoadMoreEnabled() {
        return loaded && hasMore;
    }

    public boolean isRefreshEnabled() {
        return loaded && hasMore;
    }
}
