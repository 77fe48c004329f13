package unnamed;

import android.view.View;

/**
 * A span in rich text that reacts to a tap and to a long press.
 */
public interface LinkClickSpan {

    void onClick(View widget);

    boolean onLongClick(View widget);
}
