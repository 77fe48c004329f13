/*
 * Gives the fragment's layout a typed binding: views for the header, indicator, title bar and
 * pager, plus two bindable variables whose setters the concrete binding supplies. inflate and bind
 * create it for mine_fragment with the default component. The constructor ties the header's own
 * binding to this one.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.view.mine.viewmodel.MineViewModel;
import com.pelvavex.mini.view.widget.ScaleScrollView;
import com.pelvavex.mini.view.widget.ViewPagerNoScrollHorizontally;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for mine_fragment (the old personal centre): the header (mine_header) in a scroll
 * view over the tab pager, and the top bar with the nickname.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
    /**
     * This is an included layout's binding rather than a view; the header's views are reached
     * through it.
     */
    @NonNull
    public final MineHeaderBinding header;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final ScaleScrollView scrollView;

    @NonNull
    public final ImageView settingIV;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final View titleBar;

    @NonNull
    public final ViewPagerNoScrollHorizontally viewPager;

    /**
     * Both variables are protected and read through the getters. Each stays null until a setter
     * assigns it.
     */
    @Bindable
    protected AccountUtils accountUtils;

    @Bindable
    protected MineViewModel viewModel;

    public MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MineHeaderBinding header, MagicIndicator magicIndicator, TextView nickNameText,
            ScaleScrollView scrollView, ImageView settingIV, RelativeLayout headerContainer,
            View titleBar, ViewPagerNoScrollHorizontally viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        // setContainedBinding makes the header binding forward its rebind requests to this
        // binding, so the header field must be assigned before the call.
        setContainedBinding(this.header);
        this.magicIndicator = magicIndicator;
        this.nickNameText = nickNameText;
        this.scrollView = scrollView;
        this.settingIV = settingIV;
        this.headerContainer = headerContainer;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /**
     * The concrete binding implements this setter; getAccountUtils returns the field as last
     * assigned.
     */
    public abstract void setAccountUtils(@Nullable AccountUtils accountUtils);

    @Nullable
    public AccountUtils getAccountUtils() {
        return accountUtils;
    }

    public abstract void setViewModel(@Nullable MineViewModel viewModel);

    @Nullable
    public MineViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates mine_fragment with the default DataBindingComponent. With attachToRoot false,
        // the parent only supplies layout params.
        return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MineFragmentBinding bind(@NonNull View view) {
        // The cast to MineFragmentBinding holds only for a view inflated from mine_fragment.
        return (MineFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_fragment);
    }
}
