/*
 * Declares the abstract binding for item_attended_colunm. It keeps the clickable row, the avatar
 * image and the name text found at inflation, plus two bindable variables, the item and the
 * presenter, whose setters the subclass implements. The short inflate and bind overloads forward
 * to the deprecated ones with DataBindingUtil's default component. Those in turn end in
 * ViewDataBinding.inflateInternal or the base bind with this layout id.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.ProjectItemViewModel;

/**
 * Binding for item_attended_colunm, a followed column of the attention list: its avatar, name and
 * the clickable row, with the ProjectItemViewModel item and the presenter told of clicks.
 */
public abstract class ItemAttendedColunmBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods such as setOnClickListener are available without
     * a cast.
     */
    @NonNull
    public final View columnRL;
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView tvName;
    @Bindable
    public ProjectItemViewModel mItem;
    @Bindable
    public AddressClickHandler mPresenter;
    /**
     * Only stores the three views, in the order the subclass passes its slot casts.
     */
    public ItemAttendedColunmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View columnRL
        , ImageView avatarIv
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.columnRL = columnRL;
        this.avatarIv = avatarIv;
        this.tvName = tvName;
    }
    public abstract void setItem(@Nullable ProjectItemViewModel item);
    @Nullable
    public ProjectItemViewModel getItem() {
        // Null until setItem is first called.
        return mItem;
    }
    public abstract void setPresenter(@Nullable AddressClickHandler presenter);
    @Nullable
    public AddressClickHandler getPresenter() {
        // Null until a presenter is set; with none, row clicks are not forwarded.
        return mPresenter;
    }
    @NonNull
    public static ItemAttendedColunmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAttendedColunmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the
        // returned root itself.
        return ViewDataBinding.<ItemAttendedColunmBinding>inflateInternal(inflater, R.layout.item_attended_colunm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAttendedColunmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAttendedColunmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemAttendedColunmBinding>inflateInternal(inflater, R.layout.item_attended_colunm, null, false, bindingComponent);
    }
    public static ItemAttendedColunmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAttendedColunmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated item_attended_colunm, because this layout id
        // decides which binding is created.
        return (ItemAttendedColunmBinding)bind(bindingComponent, view, R.layout.item_attended_colunm);
    }
}
