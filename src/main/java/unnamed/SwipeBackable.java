package unnamed;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * A screen that can be closed by swiping from its edge.
 */
public interface SwipeBackable {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}
