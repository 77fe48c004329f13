package unnamed;

import com.dalrotia.picture.constant.DoodleTypes;
import com.dalrotia.picture.constant.StickerHelpType;

/**
 * A sticker of the picture editor (text, picture, video, voice, file, shape): what it holds and
 * the config it is saved and rebuilt from.
 */
public interface IMGSticker extends StickerPortrait {

    DoodleTypes getDoodleType();

    StickerHelpType getStickerHelpType();

    String getContent();

    String getFileContent();

    String getMediaDuration();

    /** The cover picture of a video sticker; null for the others. */
    String getVideoImagePath();

    DoodleTextConfig getStickerConfig();

    void setStickerConfigs(DoodleTextConfig config);

    float getScale();

    void setScale(float scale);

    /** Taken off the page by undo: hidden until {@link #onRestored()}. */
    void onRemoved();

    void onRestored();

    /** True while the sticker was added in the current edit and not yet committed. */
    boolean isTempSticker();

    void setTempAdded(boolean tempAdded);
}
