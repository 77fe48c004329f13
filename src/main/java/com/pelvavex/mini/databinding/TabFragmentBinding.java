/*
 * Declares the binding for tab_fragment. It holds the bottom bar, the fragment container, a top
 * view and the tab views. There are six tab layouts and six tab texts, but icons only for tabs one
 * to five. A bindable TabViewModel is kept, and its setter is left to the concrete subclass. The
 * static inflate and bind overloads fill in the default DataBindingComponent when none is given,
 * then delegate to ViewDataBinding with the tab_fragment layout id.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.main.viewmodel.TabViewModel;

public abstract class TabFragmentBinding extends ViewDataBinding {
    /**
     * Each view field is final and is set once from the subclass's mapped slots.
     */
    @NonNull
    public final View topView;
    @NonNull
    public final LinearLayout tab1Layout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final TextView tab1Text;
    @NonNull
    public final ImageView tab1Icon;
    @NonNull
    public final LinearLayout tab2Layout;
    @NonNull
    public final TextView tab2Text;
    @NonNull
    public final ImageView tab2Icon;
    @NonNull
    public final LinearLayout tab3Layout;
    @NonNull
    public final TextView tab3Text;
    @NonNull
    public final ImageView tab3Icon;
    @NonNull
    public final LinearLayout tab4Layout;
    @NonNull
    public final TextView tab4Text;
    @NonNull
    public final ImageView tab4Icon;
    @NonNull
    public final LinearLayout tab5Layout;
    @NonNull
    public final TextView tab5Text;
    @NonNull
    public final ImageView tab5Icon;
    /**
     * Tab six has a layout and a text but no ImageView field.
     */
    @NonNull
    public final LinearLayout tab6Layout;
    @NonNull
    public final TextView tab6Text;
    /**
     * The value is returned by getViewModel and is written by the subclass setViewModel.
     */
    @Bindable
    public TabViewModel mViewModel;

    public TabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View topView, LinearLayout tab1Layout, FragmentContainerView fragmentContainer,
        RelativeLayout bottomBar, TextView tab1Text, ImageView tab1Icon, LinearLayout tab2Layout,
        TextView tab2Text, ImageView tab2Icon, LinearLayout tab3Layout, TextView tab3Text,
        ImageView tab3Icon, LinearLayout tab4Layout, TextView tab4Text, ImageView tab4Icon,
        LinearLayout tab5Layout, TextView tab5Text, ImageView tab5Icon, LinearLayout tab6Layout,
        TextView tab6Text) {
        // _localFieldCount sets how many observable slots the base class keeps for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.tab1Layout = tab1Layout;
        this.fragmentContainer = fragmentContainer;
        this.bottomBar = bottomBar;
        this.tab1Text = tab1Text;
        this.tab1Icon = tab1Icon;
        this.tab2Layout = tab2Layout;
        this.tab2Text = tab2Text;
        this.tab2Icon = tab2Icon;
        this.tab3Layout = tab3Layout;
        this.tab3Text = tab3Text;
        this.tab3Icon = tab3Icon;
        this.tab4Layout = tab4Layout;
        this.tab4Text = tab4Text;
        this.tab4Icon = tab4Icon;
        this.tab5Layout = tab5Layout;
        this.tab5Text = tab5Text;
        this.tab5Icon = tab5Icon;
        this.tab6Layout = tab6Layout;
        this.tab6Text = tab6Text;
    }

    public abstract void setViewModel(@Nullable TabViewModel viewModel);

    @Nullable
    public TabViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the DataBindingUtil default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root.
        return ViewDataBinding.<TabFragmentBinding>inflateInternal(inflater, R.layout.tab_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root view.
        return ViewDataBinding.<TabFragmentBinding>inflateInternal(inflater, R.layout.tab_fragment, null, false, component);
    }

    public static TabFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from tab_fragment.
        return (TabFragmentBinding)bind(component, view, R.layout.tab_fragment);
    }
}
