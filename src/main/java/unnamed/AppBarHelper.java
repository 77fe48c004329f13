/*
 * Disables scrolling on the layout taken from params when the target is a CoordinatorLayout. It
 * then forwards each AppBarLayout child's offset changes to the listener as top/bottom flags.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarHelper {
    public static void bindAppBarListener(View targetView, TransitionParams params, final StateChangeListener listener) {
        try{
            if (targetView instanceof CoordinatorLayout) {
                // Runs before the child scan. For a CoordinatorLayout, scrolling is turned off
                // even if no AppBarLayout child is found; any other view is left untouched.
                params.getLayout().setScrollEnabled(false);
                ViewGroup viewGroup = (ViewGroup) targetView;
                // Scans children from last to first, and every AppBarLayout found gets its own
                // listener.
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        AppBarLayout appbarLayout = ((AppBarLayout) child);
                        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // Example: with a total scroll range of 200, an offset of -200
                                // gives -200 + 200 = 0, so the bar is at the bottom. An offset of
                                // 0 gives atTop.
                                boolean atBottom = verticalOffset + appBarLayout.getTotalScrollRange() <= 0;
                                boolean atTop = verticalOffset >= 0;
                                listener.onStateChanged(atTop, atBottom);
                            }
                        });
                    }
                }
            }
        }catch (Throwable e){
            // Any Throwable in the setup is printed and swallowed, so the caller gets no error.
            e.printStackTrace();
        }

    }
}
