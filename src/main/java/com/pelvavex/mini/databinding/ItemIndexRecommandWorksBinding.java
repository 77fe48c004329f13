/*
 * Only inflates item_index_recommand_works or attaches a binding to an existing root of it. The
 * two short overloads add DataBindingUtil's default component and forward to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or the base bind with this layout id.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

/**
 * Base type for item_index_recommand_works. It declares no variables and no views with ids.
 */
public abstract class ItemIndexRecommandWorksBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding; there is nothing of its own to set up.
     */
    public ItemIndexRecommandWorksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemIndexRecommandWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIndexRecommandWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the
        // returned root itself.
        return (ItemIndexRecommandWorksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_index_recommand_works, root, attachToRoot, component);
    }
    @NonNull
    public static ItemIndexRecommandWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIndexRecommandWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root to a container
        // itself.
        return (ItemIndexRecommandWorksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_index_recommand_works, null, false, component);
    }
    public static ItemIndexRecommandWorksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemIndexRecommandWorksBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_index_recommand_works, because this layout
        // id decides which binding is made.
        return (ItemIndexRecommandWorksBinding)bind(component, view, R.layout.item_index_recommand_works);
    }
}
