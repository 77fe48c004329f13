/*
 * Calls MediaBrowser.getItem through Object-typed parameters, so callers never reference framework
 * types. The callback adapter forwards errors and flattens each loaded item into a Parcel.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Build;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * {@link MediaBrowser#getItem}的辅助类。
 */
@RequiresApi(Build.VERSION_CODES.M)
public class MediaBrowserCompatItems {

    public static Object createItemCallback(ItemCallbackListener listener) {
        return new ItemCallbackAdapter<>(listener);
    }

    /**
     * mediaBrowserObj must be a MediaBrowser and cbObj a callback from createItemCallback, or the
     * casts throw ClassCastException.
     */
    public static void getItem2(Object mediaBrowserObj, String mediaId, Object cbObj) {
        ((MediaBrowser) mediaBrowserObj).getItem(mediaId, (MediaBrowser.ItemCallback) cbObj);
    }

    public interface ItemCallbackListener {
        void onError(@NonNull String itemId);

        void onItemLoaded(Parcel item);
    }

    public static class ItemCallbackAdapter<T extends ItemCallbackListener> extends MediaBrowser.ItemCallback {
        public final T listener;

        public ItemCallbackAdapter(T listener) {
            this.listener = listener;
        }

        @Override
        public void onError(@NonNull String itemId) {
            listener.onError(itemId);
        }

        @Override
        public void onItemLoaded(MediaBrowser.MediaItem item) {
            if (item == null) {
                listener.onItemLoaded(null);
                return;
            }
            Parcel p = Parcel.obtain();
            // The Parcel is not recycled here and its position is left after the written data, so
            // the listener must rewind it before reading.
            item.writeToParcel(p, 0);
            listener.onItemLoaded(p);
        }
    }

}
