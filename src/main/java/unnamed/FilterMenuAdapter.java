package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dalrotia.filter_lib.view.LinePagerIndicator;

import java.util.List;

/**
 * Supplies the menus of a dropdown filter bar: the tab titles, each dropdown's height, view,
 * bottom margin and data, and the tab indicator.
 */
public interface FilterMenuAdapter {

    int getMenuCount();

    String getMenuTitle(int position);

    int getHeight(int position);

    View getView(int position, FrameLayout parent);

    List getData(int index);

    LinePagerIndicator getIndicator(Context context);

    int getBottomMargin(int position);
}
