/*
 * Declares the binding for a parent comment row in item_comment_parent. It holds six final view
 * references, one of them the replyContainer LinearLayout, plus the bindable variables mHandler
 * and mComment and factories that inflate the layout or wrap an existing view. Setters are
 * abstract, so a subclass must store the value and schedule the rebind. The getters only read the
 * public fields.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AddressClickHandler;
import unnamed.CommentItemViewModel;

public abstract class ItemCommentParentBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView replyTv;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout replyContainer;
    /**
     * Views are stored in parameter order, and _localFieldCount goes straight to ViewDataBinding.
     */
    public ItemCommentParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CircleImageView avatar, LinearLayout root, TextView nameText, TextView replyTv,
                                    TextView timeText, LinearLayout replyContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.root = root;
        this.nameText = nameText;
        this.replyTv = replyTv;
        this.timeText = timeText;
        this.replyContainer = replyContainer;
    }

    public abstract void setHandler(@Nullable AddressClickHandler interaction);

    @Nullable
    public AddressClickHandler getHandler() {
        return mHandler;
    }

    /**
     * Takes a CommentItemViewModel, not the ChildCommentItem used by the child row. Assigning
     * mComment directly runs no code, so this setter is the path by which a change can reach the
     * views.
     */
    public abstract void setComment(@Nullable CommentItemViewModel item);

    @Nullable
    public CommentItemViewModel getComment() {
        return mComment;
    }

    /**
     * The m prefix differs from the child and footer bindings, which use comment and handler.
     * getHandler and getComment read these two fields.
     */
    @Bindable
    public AddressClickHandler mHandler;

    @Bindable
    public CommentItemViewModel mComment;

    /**
     * Inflates item_comment_parent with the default component. root supplies layout params and
     * becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCommentParentBinding>inflateInternal(inflater, R.layout.item_comment_parent, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCommentParentBinding>inflateInternal(inflater, R.layout.item_comment_parent, null, false, component);
    }

    /**
     * Wraps an item_comment_parent view that is already inflated instead of inflating a new one,
     * and casts the result to this type.
     */
    public static ItemCommentParentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCommentParentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCommentParentBinding)bind(component, view, R.layout.item_comment_parent);
    }
}
