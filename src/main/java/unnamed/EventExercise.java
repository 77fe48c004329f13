package unnamed;

/** Posted when the exercise of a video has been answered; the lists mark that video answered. */
public final class EventExercise {
    public final int videoId;

    public EventExercise(int videoId) {
        this.videoId = videoId;
    }
}
