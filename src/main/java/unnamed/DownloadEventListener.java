package unnamed;

/**
 * What the lesson download managers do with a task, by lesson id.
 */
public interface DownloadEventListener {

    void onStartTask(String lessonId);

    void onStopTask(String lessonId);

    void onDoingTask(DownloadBean task);

    void onDestoryTask(String lessonId);
}
