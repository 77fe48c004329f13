/*
 * Drives report_card_activity from a ReportCardViewModel. It shows the model's name and score
 * text, switches between the content area and an included state layout on the model's status, and
 * routes four view clicks to a ClickHandler2. Setters and observable changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of those bits and updates
 * just the views whose mask matches, then runs the included binding last. Observed fields occupy
 * local slots 0 to 2, and the same slot numbers link the registrations in executeBindings to the
 * cases in onFieldChange.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public class ReportCardActivityBindingImpl extends ReportCardActivityBinding implements unnamed.BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root RelativeLayout, 1 to 7 are views found by tag, 8 is the
        // included layout_state binding, and 9 to 16 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include's parent is slot 0, the root, and its binding lands in slot 8 from
        // R.layout.layout_state.
        sIncludes.setIncludes(0, 
            new String[] {"layout_state"},
            new int[] {8},
            new int[] {R.layout.layout_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topRL, 9);
        sViewsWithIds.put(R.id.topLine, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.statisticsLL, 12);
        sViewsWithIds.put(R.id.resultLL, 13);
        sViewsWithIds.put(R.id.reportLL, 14);
        sViewsWithIds.put(R.id.rvCard, 15);
        sViewsWithIds.put(R.id.bottomEmpty, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included state layout. executeBindings drives its root visibility and its
     * viewModel and refreshHandler variables.
     */
    @Nullable
    public final com.pelvavex.mini.databinding.LayoutStateBinding mboundView011;
    @NonNull
    public final android.widget.TextView descriptionText2;
    @NonNull
    public final android.widget.TextView score2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ReportCardActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ReportCardActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the three registrations in executeBindings: 0 for name, 1
        // for score, 2 for status.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView011 = (com.pelvavex.mini.databinding.LayoutStateBinding) bindings[8];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView011);
        this.descriptionText2 = (android.widget.TextView) bindings[3];
        this.descriptionText2.setTag(null);
        this.score2 = (android.widget.TextView) bindings[4];
        this.score2.setTag(null);
        this.shareButton.setTag(null);
        this.contentLayout.setTag(null);
        this.reviewButton.setTag(null);
        this.imageView.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.BindingClickListener(this, 1);
        // Each listener carries a source id: mCallback1 has 1, mCallback2 has 3, mCallback3 has 4
        // and mCallback4 has 2. _internalCallbackOnClick switches on exactly these ids.
        mCallback2 = new unnamed.BindingClickListener(this, 3);
        mCallback3 = new unnamed.BindingClickListener(this, 4);
        mCallback4 = new unnamed.BindingClickListener(this, 2);
        // The full-rebind bit set here makes the first executeBindings attach the listeners
        // created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is full rebind. Every mask tested in executeBindings includes 0x40, so one
                // pass refreshes every bound view.
                mDirtyFlags = 0x40L;
        }
        // Also invalidates the include, so its own views are refreshed along with this layout.
        mboundView011.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts too, even when this binding's own flags are
        // clear.
        if (mboundView011.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to the view model, 2 to the click handler and 14 to the layout-state model;
        // the setters pass the same ids to notifyPropertyChanged.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.exercise.viewmodel.ReportCardViewModel) variable);
        }
        else if (2 == variableId) {
            setClickHandler((unnamed.ClickHandler2) variable);
        }
        else if (14 == variableId) {
            setLayoutStateViewModel((unnamed.LayoutStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.exercise.viewmodel.ReportCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is covered by masks 0x49, 0x4a, 0x4c and 0x48. A new model therefore
            // reselects the name, score and status sources and is passed on to the include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable unnamed.ClickHandler2 ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests 0x10, because the handler is read at click time and
            // so needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLayoutStateViewModel(@Nullable unnamed.LayoutStateModel LayoutStateViewModel) {
        this.mLayoutStateViewModel = LayoutStateViewModel;
        synchronized(this) {
            // 0x20 is matched only by mask 0x60, which reassigns the include's refresh handler.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the include observe LiveData under the same lifecycle as this
        // binding.
        mboundView011.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Only fieldId 0 marks the name dirty with bit 0x1; any other property id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScore(androidx.databinding.ObservableField<java.lang.String> ViewModelScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        // Same rule for status: fieldId 0 sets bit 0x4, which makes the next pass recompute the
        // visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelScoreGet = null;
        com.pelvavex.mini.view.exercise.viewmodel.ReportCardViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGet = null;
        unnamed.LayoutStateModel layoutStateViewModel = mLayoutStateViewModel;
        int viewModelStatusInt1Int1VISIBLEViewGONE = 0;
        int viewModelStatusInt1Int1GONEViewVISIBLE = 0;

        // 0x4f covers name, score, status, the view model and full rebind. A change only to the
        // click handler or layout-state model skips all of these reads.
        if ((dirtyFlags & 0x4fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                // With a null model the field is null, so viewModelNameGet stays null and is
                // passed to the text view as null.
                androidx.databinding.ObservableField<java.lang.String> viewModelName = (viewModel != null) ? viewModel.getName() : null;
                // Registering at slot 0 means a later change to this field comes back through
                // onFieldChange case 0 and sets bit 0x1.
                updateRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelScore = (viewModel != null) ? viewModel.getScore() : null;
                updateRegistration(1, viewModelScore);
                if (viewModelScore != null) {
                    viewModelScoreGet = viewModelScore.get();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                androidx.lifecycle.LiveData viewModelStatus = (viewModel != null) ? viewModel.getStatus() : null;
                // LiveData uses the lifecycle-aware registration; slot 2 matches case 2 in
                // onFieldChange.
                updateLiveDataRegistration(2, viewModelStatus);

                // safeUnbox turns a missing model, a null LiveData or a null value into 0, which
                // counts as "not 1".
                int viewModelStatusInt1 = androidx.databinding.ViewDataBinding.safeUnbox(
                        (viewModelStatus != null) ? (java.lang.Integer) viewModelStatus.getValue() : null);

                // Worked example: status 1 makes contentLayout and errorText VISIBLE and the state
                // layout GONE, while status 0, 2 or null gives the reverse.
                boolean viewModelStatusInt1Int11 = (viewModelStatusInt1) == (1);
                if(viewModelStatusInt1Int11) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }

                viewModelStatusInt1Int1VISIBLEViewGONE = ((viewModelStatusInt1Int11) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelStatusInt1Int1GONEViewVISIBLE = ((viewModelStatusInt1Int11) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Bits 0x20 and 0x40: the refresh handler is pushed only on a layout-state change or a
        // full rebind.
        long dirtyFlagsAndrDrawableShape1 = dirtyFlags & 0x60L;

        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score2, viewModelNameGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText2, viewModelScoreGet);
        }
        // Listeners are set only on a full rebind; they stay current because they read
        // mClickHandler when clicked.
        if ((dirtyFlags & 0x40L) != 0) {
            this.shareButton.setOnClickListener(mCallback2);
            this.reviewButton.setOnClickListener(mCallback3);
            this.imageView.setOnClickListener(mCallback1);
            this.errorText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.contentLayout.setVisibility(viewModelStatusInt1Int1VISIBLEViewGONE);
            // Within this block the include's root always takes the opposite visibility to
            // contentLayout, so exactly one of the two is shown.
            this.mboundView011.getRoot().setVisibility(viewModelStatusInt1Int1GONEViewVISIBLE);
            this.errorText.setVisibility(viewModelStatusInt1Int1VISIBLEViewGONE);
        }
        if ((dirtyFlagsAndrDrawableShape1) != 0) {
            this.mboundView011.setRefreshHandler(layoutStateViewModel);
        }
        // The include gets the same view model, but only when the model itself changes or on a
        // full rebind.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView011.setViewModel(viewModel);
        }
        // Runs the include's pending bindings after its variables have been set above, so it binds
        // with the new values in the same pass.
        executeBindingsOn(mboundView011);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read when the click happens; while it is null, every click does nothing.
        final unnamed.ClickHandler2 clickHandler = mClickHandler;
        // clickHandler != null
        if (clickHandler != null) {
            // All four source ids call the same onClick, so the handler can tell the sources apart
            // only by the view argument.
            switch(sourceId) {
                case 1: {
                    clickHandler.onClick(callbackArg_0);
                    break;
                }
                case 3: {
                    clickHandler.onClick(callbackArg_0);
                    break;
                }
                case 4: {
                    clickHandler.onClick(callbackArg_0);
                    break;
                }
                case 2: {
                    clickHandler.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.score
        flag 2 (0x4L): viewModel.status
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): layoutStateViewModel
        flag 6 (0x40L): full rebind
        flags 7-10 (0x80L-0x400L): branches of viewModel.status == 1
    flag mapping end*/
}
