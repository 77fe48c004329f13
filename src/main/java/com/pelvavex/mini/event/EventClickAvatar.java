package unnamed;

import android.app.Activity;

import com.pelvavex.mini.model.data.ColumnBean;

/** Asks the host of the video feed to open the column page. */
public final class EventOpenColumn {
    public final Activity activity;
    public final ColumnBean column;

    public EventOpenColumn(Activity activity, ColumnBean column) {
        this.activity = activity;
        this.column = column;
    }
}
