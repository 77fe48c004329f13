/*
 * Keeps the exercise screen in step with its view model. Setters and observer callbacks set bits
 * in mDirtyFlags and request a rebind, and executeBindings later tests those bits to choose which
 * views to update. The title ObservableField and the load-state LiveData are registered again on
 * each relevant pass, so later changes come back through onFieldChange. The included state layout
 * is a child binding: it gets the view model and refresh handler, shares invalidation and the
 * lifecycle owner, and runs at the end of each pass.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.exercise.viewmodel.ExerciseViewModel;

import unnamed.BindingClickListener;
import unnamed.ClickHandler2;
import unnamed.LayoutStateModel;

public class ExerciseActivityBindingImpl extends ExerciseActivityBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final com.pelvavex.mini.databinding.LayoutStateBinding mboundView5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    static {
        // Nine slots: 0 is the root; 1 to 4 are the back, subtitle, title and next views; 5 is the
        // included layout; 6 to 8 are the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {5},
            new int[] {com.pelvavex.mini.R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topRL, 6);
        sViewsWithIds.put(R.id.topLine, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }

    public ExerciseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ExerciseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields: id 0 is the title ObservableField and id 1 is the load-state
        // LiveData, matching the registrations in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.pelvavex.mini.databinding.LayoutStateBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Each listener carries a source id for _internalCallbackOnClick: 1 for the back image and
        // 2 for the next image.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask tested in executeBindings contains it,
                // so the next pass redoes all the work.
                mDirtyFlags = 0x20L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((ExerciseViewModel) variable);
        }
        else if (2 == variableId) {
            setClickPresenter((ClickHandler2) variable);
        }
        else if (14 == variableId) {
            setStateViewModel((LayoutStateModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExerciseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass reload the title and load state from the new model and pass
            // the model on to the included layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickPresenter(@Nullable ClickHandler2 ClickPresenter) {
        this.clickPresenter = ClickPresenter;
        synchronized(this) {
            // 0x8 is in no mask in executeBindings, because the click callbacks read
            // clickPresenter only when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setStateViewModel(@Nullable LayoutStateModel StateViewModel) {
        this.stateViewModel = StateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registered through updateLiveDataRegistration is observed only while an owner
        // is set. The owner is therefore forwarded to the included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title and 1 is the load state. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onTitleFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onStateLiveDataChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleFieldChange(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateLiveDataChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> StateLiveData, int fieldId) {
        // A LiveData update arrives as fieldId 0 and sets 0x2. That reruns only the load-state
        // block and the visibility updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> mViewModelTitle = null;
        java.lang.String mViewModelTitleGet = null;
        com.pelvavex.mini.view.exercise.viewmodel.ExerciseViewModel mViewModel = viewModel;
        int mStateViewModelStateLiveDataValueGet0 = 0;
        int mViewModeleGetValueGet1 = 0;
        boolean mViewModeleGet1 = false;
        int mViewModeleGet11 = 0;
        unnamed.LayoutStateModel mStateViewModel = stateViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> mViewModeleGet = null;
        java.lang.Integer mViewModeleGetValueGet = null;

        // 0x27 is the union of the title mask 0x25 and the state mask 0x26.
        if ((dirtyFlags & 0x27L) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.getTitle()
                        mViewModelTitle = mViewModel.getTopIndex();
                    }
                    // Runs even with a null field, so a previously registered ObservableField
                    // stops being observed when the view model changes or is removed.
                    updateRegistration(0, mViewModelTitle);


                    if (mViewModelTitle != null) {
                        // read viewModel.getTitle().get()
                        mViewModelTitleGet = mViewModelTitle.get();
                    }
            }
            // Example: a load state of 1 gives 0 (VISIBLE) to the next button, title and subtitle,
            // and 8 (GONE) to the state layout root. Any other value gives the reverse. A null
            // LiveData or null value unboxes to 0, so in that case the next button is hidden and
            // the state layout is shown.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.getStateLiveData()
                        mViewModeleGet = mViewModel.getLoadState();
                    }
                    updateLiveDataRegistration(1, mViewModeleGet);


                    if (mViewModeleGet != null) {
                        // read viewModel.getStateLiveData().getValue()
                        mViewModeleGetValueGet = mViewModeleGet.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getStateLiveData().getValue())
                    mViewModeleGetValueGet1 = androidx.databinding.ViewDataBinding.safeUnbox(mViewModeleGetValueGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getStateLiveData().getValue()) == 1
                mViewModeleGet1 = ((mViewModeleGetValueGet1) == (1)) ? true : false;
                if((dirtyFlags & 0x26L) != 0) {
                    if(mViewModeleGet1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getStateLiveData().getValue()) == 1 ? 0 : 8
                    mStateViewModelStateLiveDataValueGet0 = ((mViewModeleGet1) ? (0) : (8));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getStateLiveData().getValue()) == 1 ? 8 : 0
                    mViewModeleGet11 = ((mViewModeleGet1) ? (8) : (0));
            }
        }

        // 0x30 means the state model was set, or a full refresh; the model becomes the included
        // layout's refresh handler.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView5.setRefreshHandler(mStateViewModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView5.setViewModel(mViewModel);
        }
        // Listeners are set only on a full refresh, since they never change after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.nextButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mViewModelTitleGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The three views share one visibility value, and the state layout root takes the
            // opposite one.
            this.nextButton.setVisibility(mStateViewModelStateLiveDataValueGet0);
            this.mboundView5.getRoot().setVisibility(mViewModeleGet11);
            this.titleText.setVisibility(mStateViewModelStateLiveDataValueGet0);
            this.subtitleText.setVisibility(mStateViewModelStateLiveDataValueGet0);
        }
        // Runs after this pass has set the included binding's variables, so it binds against the
        // current values.
        executeBindingsOn(mboundView5);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources call the same presenter with the clicked view, so the presenter tells back
        // from next by that view. With no presenter set, the click is ignored.
        switch (sourceId) {
            case 1: {
                unnamed.ClickHandler2 clickPresenter = this.clickPresenter;
                boolean clickPresenterJavaLangObjectNull = false;

                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                unnamed.ClickHandler2 clickPresenter = this.clickPresenter;
                boolean clickPresenterJavaLangObjectNull = false;

                clickPresenterJavaLangObjectNull = (clickPresenter) != (null);
                if (clickPresenterJavaLangObjectNull) {


                    clickPresenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
