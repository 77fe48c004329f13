package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.old.bean.Lesson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the lesson lists handed to the video player and the current playback state, and passes
 * playback events to the registered listeners (lists, menus, study records).
 */
public class DownloadManager2 {

    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    private final List<DownloadListener2> listeners = new CopyOnWriteArrayList<>();
    private ArrayList<Lesson> lessonList;
    private ArrayList<Lesson> downloadedLessons;
    private DownloadEvent current;

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public interface DownloadListener2 {
        void onDownloadEvent(DownloadEvent event);
    }

    /** Playback state of one lesson: state 1 = playing, 0 = stopped. */
    public static class DownloadEvent {
        private int state;
        private String lessonId;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getLessonId() {
            return lessonId;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }
    }

    public void addListener(DownloadListener2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadListener2 listener) {
        listeners.remove(listener);
    }

    /** Records the state and tells every listener. */
    public void postEvent(DownloadEvent event) {
        current = event;
        for (DownloadListener2 listener : listeners) {
            listener.onDownloadEvent(event);
        }
    }

    /** True when the event says the given lesson is playing. */
    public boolean isPlaying(DownloadEvent event, String lessonId) {
        return event != null && event.getState() == 1 && TextUtils.equals(event.getLessonId(), lessonId);
    }

    /** The id of the lesson playing now, or null when nothing plays. */
    public String getCurrentLessonId() {
        DownloadEvent event = current;
        if (event == null || event.getState() != 1 || TextUtils.isEmpty(event.getLessonId())) {
            return null;
        }
        return event.getLessonId();
    }

    /** A lesson already playing is not opened in a second player. */
    public boolean shouldIntercept(Lesson lesson) {
        return lesson != null && TextUtils.equals(lesson.getLesson_id(), getCurrentLessonId());
    }

    public ArrayList<Lesson> getLessonList() {
        return lessonList;
    }

    public void setLessonList(ArrayList<Lesson> lessonList) {
        this.lessonList = lessonList;
    }

    /** The downloaded-files screen hands its video list over as the player's lesson list. */
    public void setVideoList(ArrayList<Lesson> videoList) {
        this.lessonList = videoList;
    }

    public ArrayList<Lesson> getDownloadedLessons() {
        return downloadedLessons;
    }

    public void setDownloadedLessons(ArrayList<Lesson> downloadedLessons) {
        this.downloadedLessons = downloadedLessons;
    }
}
