/*
 * Header of the homework detail screen: it inflates its own layout and fills the title,
 * requirement, owning live lesson and creation time from a HomeWorkDetailBean. The requirement and
 * live rows are hidden when their text is null or empty. Child views are looked up through
 * findCachedView, which memoizes findViewById results in a lazily created map that clearViewCache
 * empties. Each constructor calls initView, which registers a one-shot global layout listener that
 * stores the title's height in mHeight for getTitleHeight; the value stays 0 until that first
 * layout pass.
 */
package com.dalrotia.homework.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.homework.bean.HomePackageInfo;
import com.dalrotia.onlinesdk.R;

import java.util.HashMap;

/**
 * Describe: 作业详情 标题、作业要求说明、直播公共课组件
 */
public final class HomeWorkDetailHeadView extends android.widget.FrameLayout {
    public android.content.Context mContext;
    /**
     * Title height in pixels; any read before the first layout pass sees the default 0.
     */
    public int mHeight;
    /**
     * Maps a view id, boxed to Integer, to the View found for it; it stays null until
     * findCachedView first runs.
     */
    public java.util.HashMap _$_findViewCache;
    
    public final int getTitleHeight() {
        return mHeight;
    }
    
    /**
     * Every field fetches home_package_info again and null-checks it. A missing info object
     * therefore blanks the title and time text and hides both optional rows instead of throwing.
     */
    public final void setHeadData(@org.jetbrains.annotations.NotNull()
    com.dalrotia.homework.bean.HomeWorkDetailBean detailBean) {
        TextView titleView = (TextView) findCachedView(R.id.tv_text_title);
        HomePackageInfo titleInfo = detailBean.getHome_package_info();
        titleView.setText(titleInfo != null ? titleInfo.getHomework_package_name() : null);

        HomePackageInfo descriptionInfo = detailBean.getHome_package_info();
        CharSequence description = descriptionInfo != null ? descriptionInfo.getDescription() : null;
        LinearLayout descriptionLayout = (LinearLayout) findCachedView(R.id.ll_description);
        // Null and empty are treated alike: a description of "" hides the whole row layout rather
        // than showing a blank requirement.
        if (description == null || description.length() == 0) {
            descriptionLayout.setVisibility(View.GONE);
        } else {
            descriptionLayout.setVisibility(View.VISIBLE);
            TextView requireView = (TextView) findCachedView(R.id.tv_home_work_require);
            HomePackageInfo requireInfo = detailBean.getHome_package_info();
            requireView.setText(requireInfo != null ? requireInfo.getDescription() : null);
        }

        HomePackageInfo liveInfo = detailBean.getHome_package_info();
        CharSequence belongedLive = liveInfo != null ? liveInfo.getBelonged_live() : null;
        LinearLayout liveLayout = (LinearLayout) findCachedView(R.id.ll_live_belong);
        // The rule used for the requirement row, applied here to the owning live lesson text.
        if (belongedLive == null || belongedLive.length() == 0) {
            liveLayout.setVisibility(View.GONE);
        } else {
            liveLayout.setVisibility(View.VISIBLE);
            TextView liveView = (TextView) findCachedView(R.id.tv_home_work_live_belong);
            HomePackageInfo belongInfo = detailBean.getHome_package_info();
            liveView.setText(belongInfo != null ? belongInfo.getBelonged_live() : null);
        }

        TextView timeView = (TextView) findCachedView(R.id.tv_home_work_time);
        HomePackageInfo timeInfo = detailBean.getHome_package_info();
        timeView.setText(timeInfo != null ? timeInfo.getHomework_create_at() : null);
    }
    
    /**
     * Must run after super in every constructor, because later lookups need the layout to be
     * inflated as children of this view.
     */
    private final void initView(android.content.Context context) {
        mContext = context;
        View.inflate(context, R.layout.home_work_head_view, this);
        TextView titleView = (TextView) findCachedView(R.id.tv_text_title);
        final ViewTreeObserver observer = titleView.getViewTreeObserver();
        // Records the title height once it has been laid out
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes the height a one-time capture. The title's current
                // observer is used, since the one captured before attachment may have been merged.
                TextView title = (TextView) findCachedView(R.id.tv_text_title);
                ViewTreeObserver current = title.getViewTreeObserver();
                // Calling methods on an observer that is no longer alive throws
                // IllegalStateException, hence the check before removing.
                if (current.isAlive()) {
                    current.removeOnGlobalLayoutListener(this);
                }
                // Because the listener has been removed, later changes to the title text or its
                // wrapping do not update mHeight.
                mHeight = title.getHeight();
            }
        });
    }
    
    public HomeWorkDetailHeadView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public HomeWorkDetailHeadView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    public HomeWorkDetailHeadView(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super(context);
        initView(context);
    }
    
    /**
     * An id missing from the hierarchy yields null. That null is stored, but a null hit counts as
     * a miss, so such an id is searched again on every call.
     */
    public android.view.View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    /**
     * Only empties the map; the next findCachedView call refills each entry from findViewById.
     */
    public void clearViewCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
