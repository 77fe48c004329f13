package unnamed;

/**
 * Posted on the EventBus when a download finished or was removed, so download lists refresh.
 */
public class DownloadFinishEvent {
}
