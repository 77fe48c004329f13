package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Sets up the ad panel of a feed video. The panel shows the ad the video's data carries (the
 * layout binds it), so nothing is fetched from an ad network here.
 */
public final class AdLoader {
    private AdLoader() {
    }

    public static AdWrapper load(Context context, ViewGroup container, Object listener, int width) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (params != null) {
            params.width = width;
            container.setLayoutParams(params);
        }
        return new AdWrapper(container);
    }
}
