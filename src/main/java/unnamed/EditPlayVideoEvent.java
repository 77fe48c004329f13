package unnamed;

/**
 * Asks for a media item to be played: type 0 video, 1 audio (2 file, 3 picture from the editor's
 * stickers), with its url and a second value (the audio name or the video's cover).
 */
public class EditPlayVideoEvent {
    public int type;
    public String url;
    public String audioName;

    public EditPlayVideoEvent(int type, String url) {
        this(type, url, null);
    }

    public EditPlayVideoEvent(int type, String url, String audioName) {
        this.type = type;
        this.url = url;
        this.audioName = audioName;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getAudioName() {
        return audioName;
    }
}
