package unnamed;

import java.util.List;

import pelvavex.luck.picture.lib.entity.LocalMedia;

/**
 * Reports the start of a selection, the chosen media, or an error.
 */
public interface PictureSelectCallback {
    void onError(Throwable error);

    void onStart();

    void onResult(List<LocalMedia> data);
}
