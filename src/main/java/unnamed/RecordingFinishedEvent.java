package unnamed;

/**
 * Posted when an audio answer recording stops: the recorded file and its length in milliseconds.
 */
public class RecordingFinishedEvent {

    public String filePath;
    public long duration;

    public RecordingFinishedEvent(String filePath, long duration) {
        this.filePath = filePath;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDuration() {
        return duration;
    }
}
