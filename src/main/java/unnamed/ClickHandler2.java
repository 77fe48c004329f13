package unnamed;

import android.view.View;

/**
 * The "presenter" bound into the app's screen layouts (variable 2): told of clicks on the views
 * the layout wires to it. The app's BaseActivity and BaseFragment are one.
 */
public interface ClickHandler2 extends View.OnClickListener {
}
