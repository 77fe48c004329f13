/*
 * Supplies a menu's entry count and, for each position, its title, bottom margin and view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuProvider {

    int getMenuCount();

    int getBottomMargin(int position);

    String getMenuTitle(int position);

    View getView(int position, FrameLayout fl);
}
