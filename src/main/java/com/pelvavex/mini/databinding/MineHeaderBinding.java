/*
 * Declares the typed binding for the mine_header layout: it holds four view references and three
 * bindable variables, while the subclass supplies the setters and the binding logic. The static
 * inflate and bind helpers all end in the data binding library's inflateInternal or bind with the
 * mine_header layout id, and they use the default component when none is given.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.view.mine.viewmodel.MineViewModel;

import unnamed.ClickHandler;

public abstract class MineHeaderBinding extends ViewDataBinding {

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final TextView signText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout headerLayout;
    /**
     * The getters below return these fields as stored; the subclass setters write them and, for
     * accountUtils and viewModel, also mark the binding dirty.
     */
    @Bindable
    public ClickHandler headerState;
    @Bindable
    public AccountUtils accountUtils;
    @Bindable
    public MineViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the views arrive
     * already cast from the mapped array.
     */
    public MineHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , TextView signText
        , TextView nameText
        , com.qmuiteam.qmui.layout.QMUIRelativeLayout headerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.signText = signText;
        this.nameText = nameText;
        this.headerLayout = headerLayout;
    }
    public abstract void setHeaderState(@Nullable ClickHandler headerState);
    @Nullable
    public ClickHandler getHeaderState() {
        return headerState;
    }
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
    public static MineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MineHeaderBinding>inflateInternal(inflater, com.pelvavex.mini.R.layout.mine_header, root, attachToRoot, component);
    }
    @NonNull
    public static MineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MineHeaderBinding>inflateInternal(inflater, com.pelvavex.mini.R.layout.mine_header, null, false, component);
    }
    /**
     * Passes the mine_header layout id so the library builds the binding that matches the given
     * view.
     */
    public static MineHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (MineHeaderBinding)bind(component, view, com.pelvavex.mini.R.layout.mine_header);
    }
}
