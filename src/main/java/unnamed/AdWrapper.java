package unnamed;

import android.view.View;

/** The ad panel of a feed video, as AdLoader set it up. */
public final class AdWrapper {
    public final View view;

    public AdWrapper(View view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
