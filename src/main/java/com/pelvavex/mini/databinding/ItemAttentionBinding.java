/*
 * Declares the abstract binding for item_attention. It holds seventeen views found at inflation,
 * among them library widgets (CircleImageView, RCRelativeLayout, QMUILoadingView) and the app's
 * LikeButton and EllipsizingTextView. It also holds two bindable variables, the attention item and
 * the presenter, whose setters the concrete subclass implements. There is only one inflate entry
 * point and one bind entry point, and both use DataBindingUtil's default component with this
 * layout id.
 */
package com.pelvavex.mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.pelvavex.mini.R;
import com.pelvavex.mini.view.widget.EllipsizingTextView;
import com.pelvavex.mini.view.widget.likeButton.LikeButton;
import com.qmuiteam.qmui.widget.QMUILoadingView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AddressClickHandler;
import unnamed.VideoItemViewModel2;

/**
 * Binding for R.layout.item_attention, one video of the followed columns: the views, and the item
 * and presenter variables.
 */
public abstract class ItemAttentionBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so it keeps pointing at the views
     * of the one inflated item this binding belongs to.
     */
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final TextView commentCountView;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final ImageView bgImageView;
    @NonNull
    public final LikeButton likeButton;
    @NonNull
    public final LinearLayout followLayout;
    @NonNull
    public final QMUILoadingView loadingView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView playIv;
    @NonNull
    public final TextView likeCountView;
    @NonNull
    public final RCRelativeLayout commentLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final TextView forwardCountView;
    @NonNull
    public final EllipsizingTextView contentView;
    @NonNull
    public final TextView createTimeView;
    @NonNull
    public final TextView titleView;

    /**
     * Null until setAttentionItem is called; the concrete setter decides whether the views rebind.
     */
    @Bindable
    public VideoItemViewModel2 mAttentionItem;

    /**
     * Null until setPresenter is called.
     */
    @Bindable
    public AddressClickHandler mPresenter;

    /**
     * Each parameter is assigned to the field of the same name. The order must match the
     * subclass's super call, because several parameters share the types TextView, LinearLayout and
     * ImageView, and a swap would still compile.
     */
    public ItemAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CircleImageView avatarView, LinearLayout moreLayout, TextView commentCountView,
                                FrameLayout videoContainer, ImageView bgImageView, LikeButton likeButton,
                                LinearLayout followLayout, QMUILoadingView loadingView, ProgressBar progressBar,
                                ImageView playIv, TextView likeCountView, RCRelativeLayout commentLayout,
                                LinearLayout shareLayout, TextView forwardCountView, EllipsizingTextView contentView,
                                TextView createTimeView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.moreLayout = moreLayout;
        this.commentCountView = commentCountView;
        this.videoContainer = videoContainer;
        this.bgImageView = bgImageView;
        this.likeButton = likeButton;
        this.followLayout = followLayout;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.playIv = playIv;
        this.likeCountView = likeCountView;
        this.commentLayout = commentLayout;
        this.shareLayout = shareLayout;
        this.forwardCountView = forwardCountView;
        this.contentView = contentView;
        this.createTimeView = createTimeView;
        this.titleView = titleView;
    }

    public abstract void setAttentionItem(@Nullable VideoItemViewModel2 attentionItem);

    @Nullable
    public VideoItemViewModel2 getAttentionItem() {
        // Returns the field directly, so it reflects the last setter call even before a rebind has
        // run.
        return mAttentionItem;
    }

    public abstract void setPresenter(@Nullable AddressClickHandler presenter);

    @Nullable
    public AddressClickHandler getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ItemAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the
        // returned root itself.
        return ViewDataBinding.<ItemAttentionBinding>inflateInternal(inflater, R.layout.item_attention, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAttentionBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_attention; the cast holds because this
        // layout id decides which binding is created.
        return (ItemAttentionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_attention);
    }
}
