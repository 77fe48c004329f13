/*
 * Declares the binding type for the video_fragment layout, holding seven views and four bindable
 * variables. The views are the root layout, cover image, refresh layout, divider, header, recycler
 * view and title bar. The variables are an ActivityLauncher handler, a click-listener presenter, a
 * LayoutStateModel and a VideoViewModel. Each variable has an abstract setter for a subclass to
 * implement and a getter that returns the stored field unchanged. Inflation and binding go through
 * ViewDataBinding with R.layout.video_fragment, using DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.recommend.viewmodel.VideoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ActivityLauncher;
import unnamed.LayoutStateModel;

public abstract class VideoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout titleBar;

    /**
     * The getters below return these fields directly, so a subclass setter that does not assign
     * its field leaves the getter returning the previous value, or null.
     */
    @Bindable
    public ActivityLauncher mHandler;
    @Bindable
    public View.OnClickListener mPresenter;
    @Bindable
    public LayoutStateModel mLayoutState;
    @Bindable
    public VideoViewModel mViewModel;

    /**
     * The parameter order differs from the field order: dividerView comes last, after titleBar. A
     * subclass must pass its views in exactly this sequence, or the casts put views into the wrong
     * fields.
     */
    public VideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, ImageView coverImage, SmartRefreshLayout refreshLayout,
        RelativeLayout headerLayout, RecyclerView recyclerView, RelativeLayout titleBar,
        View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.dividerView = dividerView;
    }

    /**
     * All four setters accept null, and each getter can then return null.
     */
    public abstract void setViewModel(@Nullable VideoViewModel viewModel);

    public abstract void setPresenter(@Nullable View.OnClickListener presenter);

    public abstract void setLayoutState(@Nullable LayoutStateModel layoutState);

    public abstract void setHandler(@Nullable ActivityLauncher handler);

    @Nullable
    public ActivityLauncher getHandler() {
        return mHandler;
    }

    @Nullable
    public View.OnClickListener getPresenter() {
        return mPresenter;
    }

    @Nullable
    public LayoutStateModel getLayoutState() {
        return mLayoutState;
    }

    @Nullable
    public VideoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoFragmentBinding>inflateInternal(inflater, R.layout.video_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<VideoFragmentBinding>inflateInternal(inflater, R.layout.video_fragment, null, false, component);
    }
    public static VideoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an already inflated video_fragment layout.
        return (VideoFragmentBinding)bind(component, view, R.layout.video_fragment);
    }
}
