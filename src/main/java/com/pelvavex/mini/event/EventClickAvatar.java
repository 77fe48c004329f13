package com.pelvavex.mini.event;

import android.app.Activity;

/** Posted when the author avatar or name of a feed video is tapped, for the activity showing it. */
public class EventClickAvatar {
    public final Activity activity;

    public EventClickAvatar(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
