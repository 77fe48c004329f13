package unnamed;

import android.view.View;

/**
 * A sticker on the picture editor's page as its host sees it: shown (selected, with its frame) or
 * not, removable (undoable) or destroyable, and reporting those changes to registered callbacks.
 */
public interface StickerPortrait {

    boolean show();

    void dismiss();

    boolean isShowing();

    boolean remove();

    void destroy();

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    interface Callback {
        <V extends View & IMGSticker> void onItemScroll(V view);

        <V extends View & IMGSticker> void onShowing(V view);

        <V extends View & IMGSticker> void onDismiss(V view);

        <V extends View & IMGSticker> boolean onDelete(V view);

        <V extends View & IMGSticker> boolean onRemove(V view);
    }
}
