/*
 * Keeps two fixed three-slot pools of looping video views, one for the normal type and one for the
 * full type. A position maps to slot position % 3, so rows three apart share the same view. A view
 * is created on the first request for an empty slot. Releasing a slot releases its view and shifts
 * the later views down, leaving the last slot empty.
 */
package unnamed;

import com.pelvavex.mini.App;
import com.pelvavex.mini.view.widget.CustomVideoView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class VideoViewPool {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FULL = 1;
    @NotNull
    public static final VideoViewPool INSTANCE = new VideoViewPool();
    @NotNull
    public static final ArrayList<CustomVideoView> normalPool = CollectionsKt.arrayListOf(new CustomVideoView[]{null, null, null});
    @NotNull
    public static final ArrayList<CustomVideoView> fullPool = CollectionsKt.arrayListOf(new CustomVideoView[]{null, null, null});

    @NotNull
    public static CustomVideoView obtainView(int position) {
        return obtainView(position, TYPE_NORMAL);
    }

    @NotNull
    public static CustomVideoView obtainView(int position, int type) {
        // position must not be negative (a removed row's is -1: its callers skip it), because a
        // negative slot index makes pool.get throw.
        int index = position % 3;
        ArrayList<CustomVideoView> pool = normalPool;
        // Any type other than TYPE_FULL uses the normal pool.
        if (type == TYPE_FULL) {
            pool = fullPool;
        }
        CustomVideoView view = pool.get(index);
        if (view == null) {
            view = new CustomVideoView(App.Companion.getApp(), null, 0);
            // Looping is set only when a view is created, so a reused view keeps that setting.
            view.setLooping(true);
            pool.set(index, view);
        }
        return view;
    }

    /**
     * @param index 视频的位置
     */
    public static void releaseView(int index, int type) {
        // The index maps to a slot the same way obtainView does: index 4 gives slot 1.
        int position = index % 3;
        ArrayList<CustomVideoView> pool = normalPool;
        if (type == TYPE_FULL) {
            pool = fullPool;
        }
        CustomVideoView itemVideo = pool.get(position);
        if (itemVideo != null) {
            itemVideo.release();
        }
        // Shift the following views down one slot, the last slot becomes empty
        for (int i = 0, len = pool.size() - 1; i <= len; i++) {
            if (i >= position) {
                pool.set(i, (i != pool.size() - 1) ? pool.get(i + 1) : (CustomVideoView) null);
            }
        }
    }
}
