package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import me.imid.swipebacklayout.lib.R;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * 封装了SwipeBackLayout的操作
 */
public class ActivitySwipeHelper {

    /**
     * Activity whose window this helper changes.
     */
    public Activity activity;

    public SwipeBackLayout swipeBackLayout;

    public ActivitySwipeHelper(Activity activity) {
        this.activity = activity;
    }


    public void initSwipeBack() {
        // Makes the window background transparent and removes the decor background, so the screen
        // beneath shows while swiping.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);

        // Must run before attachToActivity, which uses swipeBackLayout without a null check.
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
        swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onEdgeTouch(int position) {
                // Makes the window translucent on each edge touch.
                SwipeBackUtils.prepareFinish(getActivity(ActivitySwipeHelper.this));
            }

            @Override
            public void onScrollStateChange(int state, float scrollPercent) {
            }

            @Override
            public void onScrollOverThreshold() {
            }
        });
    }

    public void attachToActivity() {
        swipeBackLayout.attachToActivity(activity);
    }

    public View findViewById(int id) {
        // Returns null before initSwipeBack has run.
        if (swipeBackLayout != null) {
            return swipeBackLayout.findViewById(id);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }


    /**
     * Static accessor used by the anonymous listener.
     */
    public static Activity getActivity(ActivitySwipeHelper helper) {
        return helper.activity;
    }
}
