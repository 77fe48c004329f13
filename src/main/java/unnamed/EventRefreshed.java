package unnamed;

import android.app.Activity;

/** Posted when the video feed has loaded its first page. */
public final class EventRefreshed {
    public final Activity activity;

    public EventRefreshed(Activity activity) {
        this.activity = activity;
    }
}
