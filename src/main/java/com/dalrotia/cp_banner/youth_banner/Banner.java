// Stand-in for the Youth Banner 2.x copy the app carries under com.dalrotia.cp_banner.youth_banner (not served under this package): only the members this app calls.
package com.dalrotia.cp_banner.youth_banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrotia.cp_banner.adapter.BannerAdapter;
import com.dalrotia.cp_banner.youth_banner.util.BannerLifecycleObserver;
import com.dalrotia.cp_banner.youth_banner.util.BannerLifecycleObserverAdapter;

import unnamed.OnBannerClickListener;

/** A ViewPager2 that pages through its adapter, turning the page every loopTime ms while autoLoop is on. */
public class Banner extends FrameLayout implements BannerLifecycleObserver {
    public ViewGroup parentView;
    private final ViewPager2 viewPager2;
    private RecyclerView.Adapter<?> adapter;
    /**
     * Looping is on by default, but no turn is scheduled until setAutoLoop or onStart calls
     * restart.
     */
    private boolean autoLoop = true;
    private long loopTime = 3000;
    private int scrollTime = 600;
    /**
     * Moves one page on and wraps to the first: with 3 pages, page 2 goes to 0. It reposts itself
     * only while autoLoop is on and there are at least two pages; otherwise the chain ends and
     * only restart begins it again.
     */
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (autoLoop && count > 1) {
                viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % count);
                postDelayed(this, loopTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public int getScrollTime() {
        return scrollTime;
    }

    /**
     * Set the adapter before setOnBannerListener, which passes the listener to this adapter.
     */
    public Banner setAdapter(RecyclerView.Adapter<?> adapter, boolean infiniteLoop) {
        this.adapter = adapter;
        viewPager2.setAdapter(adapter);
        return this;
    }

    public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new BannerLifecycleObserverAdapter(owner, this));
        return this;
    }

    /**
     * If no adapter is set yet, or it is not a BannerAdapter, the listener is dropped without
     * notice.
     */
    public Banner setOnBannerListener(OnBannerClickListener listener) {
        if (adapter instanceof BannerAdapter) ((BannerAdapter<?, ?>) adapter).setOnBannerListener(listener);
        return this;
    }

    public Banner setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        // Rescheduling here means a change takes effect at once: turning looping off cancels the
        // pending turn.
        restart();
        return this;
    }

    /**
     * Does not reschedule: a turn already pending keeps its old delay, and the new one applies
     * from the next post.
     */
    public Banner setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        return this;
    }

    private void restart() {
        // Removing first keeps at most one loopTask pending, however often restart is called.
        removeCallbacks(loopTask);
        if (autoLoop) postDelayed(loopTask, loopTime);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        restart();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // autoLoop is left unchanged, so the next onStart resumes the turns.
        removeCallbacks(loopTask);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        removeCallbacks(loopTask);
    }
}
