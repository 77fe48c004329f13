/*
 * Declares the binding for the qida_mine_fragment layout: final references to its views, three
 * bindable variables whose setters a subclass implements, and static factories. The inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal, while bind wraps a view
 * tree that is already inflated. The overloads without a component use DataBindingUtil's default
 * component. The constructor only stores the views it is handed, so a subclass must pass each view
 * in the parameter position named for it.
 */
package com.pelvavex.mini.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.view.mine.viewmodel.QidaMineViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class QidaMineFragmentBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so a reference taken from it
     * stays valid for the binding's lifetime.
     */
    @NonNull
    public final LinearLayout accountButton;

    @NonNull
    public final TextView feedbackText;

    @NonNull
    public final LinearLayout orderButton;

    @NonNull
    public final LinearLayout courseButton;

    @NonNull
    public final LinearLayout aboutButton;

    @NonNull
    public final LinearLayout examButton;

    @NonNull
    public final LinearLayout settingsButton;

    @NonNull
    public final LinearLayout studyButton;

    @NonNull
    public final LinearLayout couponButton;

    @NonNull
    public final LinearLayout collectButton;

    @NonNull
    public final LinearLayout historyButton;

    @NonNull
    public final RelativeLayout dataButton;

    @NonNull
    public final LinearLayout downloadButton;

    @NonNull
    public final LinearLayout noticeButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayout shareButton;

    @NonNull
    public final LinearLayout vipButton;

    @NonNull
    public final ImageView arrowRightIcon;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView signIcon;

    @NonNull
    public final TextView signatureText;

    @NonNull
    public final TextView helpText;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView nicknameText;

    /**
     * The subclass loads the user's head image into this view.
     */
    @NonNull
    public final CircleImageView avatarView;

    /**
     * Returned by getViewModel; the subclass setter decides whether assigning it triggers a
     * rebind.
     */
    @Bindable
    public QidaMineViewModel mViewModel;

    /**
     * The subclass reads this field each time a view is clicked, so replacing it affects the next
     * click.
     */
    @Bindable
    public unnamed.ClickHandler2 mClickHandler;

    /**
     * The subclass observes the user-info LiveData it takes from this object.
     */
    @Bindable
    public com.pelvavex.mini.helper.utils.AccountUtils mAccountUtils;

    /**
     * Parameter order differs from field order; subclasses pass views by position, so reordering
     * parameters without updating every caller would bind the wrong views.
     */
    public QidaMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout accountButton
        , ImageView arrowIcon
        , ImageView arrowRightIcon
        , LinearLayout collectButton
        , LinearLayout couponButton
        , LinearLayout downloadButton
        , LinearLayout examButton
        , TextView feedbackText
        , CircleImageView avatarView
        , LinearLayout historyButton
        , TextView helpText
        , LinearLayout noticeButton
        , ImageView signIcon
        , LinearLayout orderButton
        , View dividerView
        , TextView messageText
        , TextView nicknameText
        , LinearLayout settingsButton
        , LinearLayout shareButton
        , LinearLayout studyButton
        , LinearLayout courseButton
        , LinearLayout vipButton
        , TextView signatureText
        , RelativeLayout dataButton
        , LinearLayout aboutButton
    ) {
        // _localFieldCount sets how many observable fields this binding can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountButton = accountButton;
        this.feedbackText = feedbackText;
        this.orderButton = orderButton;
        this.courseButton = courseButton;
        this.aboutButton = aboutButton;
        this.examButton = examButton;
        this.settingsButton = settingsButton;
        this.studyButton = studyButton;
        this.couponButton = couponButton;
        this.collectButton = collectButton;
        this.historyButton = historyButton;
        this.dataButton = dataButton;
        this.downloadButton = downloadButton;
        this.noticeButton = noticeButton;
        this.messageText = messageText;
        this.shareButton = shareButton;
        this.vipButton = vipButton;
        this.arrowRightIcon = arrowRightIcon;
        this.arrowIcon = arrowIcon;
        this.signIcon = signIcon;
        this.signatureText = signatureText;
        this.helpText = helpText;
        this.dividerView = dividerView;
        this.nicknameText = nicknameText;
        this.avatarView = avatarView;
    }

    /**
     * Implemented by the subclass, which decides whether setting the view model marks the binding
     * dirty.
     */
    public abstract void setViewModel(@Nullable QidaMineViewModel viewModel);

    @Nullable
    public QidaMineViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickHandler(@Nullable unnamed.ClickHandler2 clickHandler);

    @Nullable
    public unnamed.ClickHandler2 getClickHandler() {
        return mClickHandler;
    }

    public abstract void setAccountUtils(@Nullable com.pelvavex.mini.helper.utils.AccountUtils accountUtils);

    @Nullable
    public com.pelvavex.mini.helper.utils.AccountUtils getAccountUtils() {
        return mAccountUtils;
    }

    @NonNull
    public static QidaMineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; attachToRoot has the usual
        // LayoutInflater meaning and adds the inflated root to root when true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QidaMineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated because the component is an untyped Object; the parented inflate overloads
        // all end here.
        return androidx.databinding.ViewDataBinding.<QidaMineFragmentBinding>inflateInternal(inflater, com.pelvavex.mini.R.layout.qida_mine_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static QidaMineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QidaMineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return androidx.databinding.ViewDataBinding.<QidaMineFragmentBinding>inflateInternal(inflater, com.pelvavex.mini.R.layout.qida_mine_fragment, null, false, component);
    }

    public static QidaMineFragmentBinding bind(@NonNull android.view.View view) {
        // The view is expected to be the root of an already inflated qida_mine_fragment layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QidaMineFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for this layout id and casts the result to this type.
        return (QidaMineFragmentBinding)bind(component, view, com.pelvavex.mini.R.layout.qida_mine_fragment);
    }
}
