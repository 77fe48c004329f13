/*
 * Declares the typed binding for R.layout.user_activity. It holds the root RelativeLayout and
 * three TextViews and exposes bindable UserViewModel and AccountUtils variables through getters.
 * Their setters are left to a subclass so each can record dirty state and request a rebind. The
 * inflate and bind overloads all resolve to that layout id, with the shorter forms supplying
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.view.user.viewmodel.UserViewModel;

public abstract class UserActivityBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @Bindable
    public UserViewModel mViewModel;

    @Bindable
    public AccountUtils mAccountUtils;

    public UserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, TextView firstTextView, TextView secondTextView,
        TextView thirdTextView) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public abstract void setViewModel(@Nullable UserViewModel viewModel);

    @Nullable
    public UserViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAccountUtils(@Nullable AccountUtils accountUtils);

    @Nullable
    public AccountUtils getAccountUtils() {
        return mAccountUtils;
    }

    @NonNull
    public static UserActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false only borrows root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserActivityBinding>inflateInternal(inflater, R.layout.user_activity, root, attachToRoot, component);
    }

    @NonNull
    public static UserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so no container layout params are applied.
        return ViewDataBinding.<UserActivityBinding>inflateInternal(inflater, R.layout.user_activity, null, false, component);
    }

    public static UserActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating; the cast expects the view to come from
        // user_activity.
        return (UserActivityBinding)bind(component, view, R.layout.user_activity);
    }
}
