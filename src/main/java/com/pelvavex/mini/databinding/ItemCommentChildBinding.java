/*
 * Declares the view holder for a child comment row in the item_comment_child layout. It holds six
 * final view references passed in through the constructor, two bindable variables, and static
 * factories that either inflate the layout or wrap a view that is already inflated. The comment
 * and handler setters are abstract, so a concrete subclass must store the value, mark it dirty and
 * schedule the rebind that copies it into the views. The getters only read the public fields back.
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
import unnamed.ChildCommentItem;

public abstract class ItemCommentChildBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView replyButton;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView replyText;
    /**
     * Views are stored in the same order as the parameters, and _localFieldCount goes to
     * ViewDataBinding unchanged. It is the number of observable slots the subclass may register.
     */
    public ItemCommentChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CircleImageView avatar, LinearLayout root, TextView nameText, TextView replyButton,
                                   TextView timeText, TextView replyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.root = root;
        this.nameText = nameText;
        this.replyButton = replyButton;
        this.timeText = timeText;
        this.replyText = replyText;
    }

    /**
     * Implementations must also mark the comment dirty and request a rebind. Assigning the public
     * field directly runs no code, so the views keep their old values until something else
     * triggers a bind.
     */
    public abstract void setComment(@Nullable ChildCommentItem comment);

    @Nullable
    public ChildCommentItem getComment() {
        return comment;
    }

    public abstract void setHandler(@Nullable AddressClickHandler interaction);

    @Nullable
    public AddressClickHandler getHandler() {
        return handler;
    }

    /**
     * This public field is written by the subclass setter. getComment returns whatever is here,
     * which is null when nothing has been set.
     */
    @Bindable
    public ChildCommentItem comment;

    /**
     * The click receiver is read at the moment a click arrives, not when the views are bound.
     */
    @Bindable
    public AddressClickHandler handler;

    /**
     * root supplies layout params. It becomes the parent the row is added to only when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCommentChildBinding>inflateInternal(inflater, R.layout.item_comment_child, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the row view gets no layout params from a container until it is
     * added to one.
     */
    @NonNull
    public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCommentChildBinding>inflateInternal(inflater, R.layout.item_comment_child, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one. The cast holds only if
     * the view came from item_comment_child.
     */
    public static ItemCommentChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCommentChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCommentChildBinding)bind(component, view, R.layout.item_comment_child);
    }
}
