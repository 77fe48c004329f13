package unnamed;

import android.view.View;

/**
 * Click handler bound from layouts: a plain click, or a click that carries the bound item.
 */
public interface Presenter extends View.OnClickListener {

    @Override
    void onClick(View v);

    default void onClickByAny(View v, Object any) {
    }
}
