/*
 * Binding wrapper for the item_search_video layout that exposes seventeen child views by
 * reference, among them the cover, loading and progress widgets, a like button and several text
 * fields. It also holds two bindable variables: an AddressClickHandler for the author and a
 * VideoItemViewModel for the video. A subclass passes the views into the constructor and
 * implements the two abstract setters, and the getters read the fields those setters write. The
 * static inflate and bind factories fill in DataBindingUtil's default component when none is given
 * and pass R.layout.item_search_video to ViewDataBinding, which builds the subclass for this
 * layout.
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
import unnamed.VideoItemViewModel;

public abstract class ItemSearchVideoBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout coverContainer;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LikeButton likeButton;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final QMUILoadingView loadingView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final RCRelativeLayout rootLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @Bindable
    public AddressClickHandler mAuthorItem;
    @Bindable
    public VideoItemViewModel mVideoItem;
    @NonNull
    public final EllipsizingTextView descriptionText;
    @NonNull
    public final TextView viewCountText;
    @NonNull
    public final TextView timeText;

    /**
     * The view parameters do not follow the field declaration order: authorText comes after
     * footerLayout, so a caller must match this parameter list, not the field order.
     */
    public ItemSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarView, LinearLayout contentLayout,
            TextView titleText, FrameLayout coverContainer, ImageView coverImage,
            LikeButton likeButton, LinearLayout infoLayout, QMUILoadingView loadingView,
            ProgressBar progressBar, ImageView playIcon, TextView durationText,
            RCRelativeLayout rootLayout, LinearLayout footerLayout, TextView authorText,
            EllipsizingTextView descriptionText, TextView viewCountText, TextView timeText) {
        // Views are stored only after the base constructor returns, and each field is final, so
        // none can be swapped later.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.authorText = authorText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.coverContainer = coverContainer;
        this.coverImage = coverImage;
        this.likeButton = likeButton;
        this.infoLayout = infoLayout;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.playIcon = playIcon;
        this.durationText = durationText;
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.descriptionText = descriptionText;
        this.viewCountText = viewCountText;
        this.timeText = timeText;
    }
    /**
     * Abstract so the subclass decides how a new author handler reaches the views.
     */
    public abstract void setAuthorItem(@Nullable AddressClickHandler authorItem);

    @Nullable
    public AddressClickHandler getAuthorItem() {
        return mAuthorItem;
    }
    public abstract void setVideoItem(@Nullable VideoItemViewModel videoItem);

    @Nullable
    public VideoItemViewModel getVideoItem() {
        return mVideoItem;
    }

    @NonNull
    public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated card to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ItemSearchVideoBinding>inflateInternal(inflater, R.layout.item_search_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the card's root view comes back detached and without parent layout
        // params.
        return ViewDataBinding.<ItemSearchVideoBinding>inflateInternal(inflater, R.layout.item_search_video, null, false, component);
    }

    public static ItemSearchVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must belong to the item_search_video
        // layout.
        return (ItemSearchVideoBinding)bind(component, view, R.layout.item_search_video);
    }
}
