/*
 * Loads the view model's cover image URL into coverImage and routes clicks on actionImage to the
 * click handler. Setters and the URL field's change callback OR bits into mDirtyFlags under the
 * lock and request a rebind. executeBindings takes the flags and re-reads the URL only when the
 * view model, the field or a full invalidate is pending, then hands the URL to
 * BindingAdapters.loadImage.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public class VideoPlayLandActivityBindingImpl extends VideoPlayLandActivityBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The ids below give slots 3 to 14 to views with no bound
        // expressions, which leaves slots 0 to 2 for the root, coverImage and actionImage.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.playControl, 4);
        sViewsWithIds.put(R.id.speedRG, 5);
        sViewsWithIds.put(R.id.rb_first, 6);
        sViewsWithIds.put(R.id.rb_second, 7);
        sViewsWithIds.put(R.id.rb_third, 8);
        sViewsWithIds.put(R.id.rb_forth, 9);
        sViewsWithIds.put(R.id.rb_fifth, 10);
        sViewsWithIds.put(R.id.loadingView, 11);
        sViewsWithIds.put(R.id.currentTv, 12);
        sViewsWithIds.put(R.id.progressSB, 13);
        sViewsWithIds.put(com.pelvavex.mini.institution.R.id.totalTv, 14);
    }
    /**
     * Bits in this set: 0x1 imageUrl field changed, 0x2 view model, 0x4 click handler, 0x8 full
     * invalidate. -1 marks everything dirty until invalidateAll in the constructor sets it to 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public VideoPlayLandActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public VideoPlayLandActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the image URL field.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUILoadingView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[13]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionImage.setTag(null);
        setRootTag(root);
        // The only listener, with source id 1; _internalCallbackOnClick does not check the id
        // because no other source exists.
        mCallback3 = new unnamed.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both masks tested in executeBindings (0xb and 0x8)
                // contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since there is no included layout to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller that this layout does not use the
        // variable.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.video.viewmodel.VideoPlayLandViewModel) variable);
        }
        else if (2 == variableId) {
            setClickHandler((unnamed.ClickHandler2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.video.viewmodel.VideoPlayLandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable unnamed.ClickHandler2 ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 is in no mask tested by executeBindings; the handler is read at click time,
            // so the rebind it requests changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableField registered for the image URL in executeBindings;
                // any other slot reports no change.
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        // Only field id 0, a change of the whole field, sets 0x1 so the image is loaded again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives mid-pass
        // schedules a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.mini.view.video.viewmodel.VideoPlayLandViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;

        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {
                // read viewModel.getImageUrl()
                viewModelImageUrl = viewModel.getImageUrl();
            }
            // Moves the slot 0 listener to the current field, or removes it when the model or the
            // field is null, so the URL field of a replaced model stops marking this binding
            // dirty.
            updateRegistration(0, viewModelImageUrl);


            if (viewModelImageUrl != null) {
                // read viewModel.getImageUrl().get()
                viewModelImageUrlGet = viewModelImageUrl.get();
            }
        }
        // The listener is set only on a full invalidate; later model or handler changes leave it
        // in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionImage.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The URL passed here is null when the model or its field is null, and the adapter
            // decides what coverImage then shows.
            unnamed.BindingAdapters.loadImage(this.coverImage, viewModelImageUrlGet, null, null, null, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickHandlerJavaLangObjectNull = false;
        unnamed.ClickHandler2 clickHandler = mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            // A null handler turns the click into a no-op; because the handler is read here, a new
            // one takes effect without a rebind.
            clickHandler.onClick(callbackArg_0);
        }
    }

}
