package unnamed;

import android.view.View;

/**
 * Click handler bound into the data-binding layouts: a plain view click, or a click on a list
 * item together with the item's data.
 */
public interface ClickHandler {

    void onClick(View v);

    void onClickByAny(View v, Object any);
}
