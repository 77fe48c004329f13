/*
 * Declares the binding for a footer row in item_comment_footer. It holds one text view, the
 * bindable footer and handler variables, and factories that inflate the layout or attach to an
 * existing view. The setters are abstract, so the concrete subclass records each change and
 * schedules the rebind that writes the footer's title into footerText.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.AddressClickHandler;
import unnamed.ItemViewModel;

public abstract class ItemCommentFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerText;
    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The subclass passes 1, for the footer's
     * title observable.
     */
    public ItemCommentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
    }

    /**
     * Implementations flag the footer dirty and rebind. Writing the public footer field directly
     * runs no code, so the text is not refreshed.
     */
    public abstract void setFooter(@Nullable ItemViewModel item);

    @Nullable
    public ItemViewModel getFooter() {
        return footer;
    }

    public abstract void setHandler(@Nullable AddressClickHandler interaction);

    @Nullable
    public AddressClickHandler getHandler() {
        return handler;
    }

    @Bindable
    public ItemViewModel footer;

    /**
     * Read on each click, then given the footer along with the clicked view.
     */
    @Bindable
    public AddressClickHandler handler;

    @NonNull
    public static ItemCommentFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the parentless overload below, and both inflate
        // item_comment_footer through ViewDataBinding.
        return ViewDataBinding.<ItemCommentFooterBinding>inflateInternal(inflater, R.layout.item_comment_footer, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCommentFooterBinding>inflateInternal(inflater, R.layout.item_comment_footer, null, false, component);
    }

    /**
     * Attaches to a footer view that is already inflated. The cast holds only if the view came
     * from item_comment_footer.
     */
    public static ItemCommentFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCommentFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCommentFooterBinding)bind(component, view, R.layout.item_comment_footer);
    }
}
