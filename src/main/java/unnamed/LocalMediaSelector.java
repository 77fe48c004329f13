/*
 * Contract for picking media: given a context and a LocalMedia list, the selected list comes back
 * through MediaResultCallback.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import pelvavex.luck.picture.lib.entity.LocalMedia;

public interface LocalMediaSelector {
    void selectMedia(Context context, List<LocalMedia> mediaList, MediaResultCallback<List<LocalMedia>> callback);
}
