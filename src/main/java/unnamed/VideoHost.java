package unnamed;

/** An activity that shows a video feed with a header about the current video's column. */
public interface VideoHost {
    void refreshHeader();
}
