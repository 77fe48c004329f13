/*
 * Binds the choice-question layout: it shows the submit row only while the view model's needSubmit
 * flag is true, and it forwards submit-button clicks to the handler held in mExerciseState. Each
 * setter stores its variable, sets a dirty bit and schedules a rebind. executeBindings later takes
 * all the dirty bits at once and updates only the views those bits affect. needSubmit is observed
 * in local field slot 0, so flipping it on the view model sets bit 0x1 through onFieldChange and
 * the visibility is recomputed. The view stub's inner binding, once inflated, is rebound at the
 * end of each pass.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

import unnamed.BindingClickListener;

public class ChoiceQuestionFragmentBindingImpl extends ChoiceQuestionFragmentBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views without expressions are listed here. Slots 0 to 2 of the bindings array,
        // used below for the root, linearLayout and submitBtn, are not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tv_subject_title, 4);
        sViewsWithIds.put(R.id.tvQuestionType, 5);
        sViewsWithIds.put(R.id.lv_choices, 6);
        sViewsWithIds.put(R.id.viewstub_analysis, 7);
        sViewsWithIds.put(R.id.bottomEmpty, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mSubmitClickListener;

    public ChoiceQuestionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots, indices 0 to 8, which the second constructor
        // reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ChoiceQuestionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings uses for
        // needSubmit.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.linearLayout.setTag(null);
        this.submitBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the layout the stub inflates later be bound as a child of this binding.
        this.stubView.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mSubmitClickListener = new BindingClickListener(this, 1);
        // Sets bit 0x8 so that the first pass binds the visibility and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits. 0x8 alone is enough
                // because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 8 = viewModel, 2 = clickHandler
        boolean variableSet = true;
        // Any id other than 8 or 2 returns false, which tells the caller the variable does not
        // belong to this layout.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.exercise.viewmodel.ChoiceQuestionViewModel) variable);
        }
        else if (2 == variableId) {
            setExerciseState((unnamed.ClickHandler2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.exercise.viewmodel.ChoiceQuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read needSubmit again from the new view model and
            // re-register the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setExerciseState(@Nullable unnamed.ClickHandler2 ClickHandler) {
        this.mExerciseState = ClickHandler;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings. The click callback reads mExerciseState at
            // click time, so a new handler takes effect without any view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNeedSubmit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNeedSubmit(androidx.databinding.ObservableBoolean ViewModelNeedSubmit, int fieldId) {
        // Returning true lets the base class schedule a rebind. Other field ids return false and
        // change nothing.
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
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so bits set by a change during this
            // pass remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelNeedSubmit = null;
        com.pelvavex.mini.view.exercise.viewmodel.ChoiceQuestionViewModel viewModel = mViewModel;
        int viewModelNeedSubmitVisibility = 0;
        boolean viewModelNeedSubmitGet = false;

        // The mask 0xb is 0x8 (invalidate all), 0x2 (new viewModel) and 0x1 (needSubmit changed).
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.needSubmit
                    viewModelNeedSubmit = viewModel.getNeedSubmit();
                }
                // Moves observer slot 0 onto the current needSubmit and drops the previous one.
                // With a null view model, nothing is observed.
                updateRegistration(0, viewModelNeedSubmit);


                if (viewModelNeedSubmit != null) {
                    // read viewModel.needSubmit.get()
                    viewModelNeedSubmitGet = viewModelNeedSubmit.get();
                }
            // Example: with viewModel null, needSubmit stays null and the value stays false, so
            // bit 0x10 is set and linearLayout gets 8, which hides it.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelNeedSubmitGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // gone unless viewModel.needSubmit is set
                viewModelNeedSubmitVisibility = viewModelNeedSubmitGet ? 0 : 8;
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            this.linearLayout.setVisibility(viewModelNeedSubmitVisibility);
        }
        // Only a full invalidation attaches the listener. The listener object never changes, so
        // later passes skip this step.
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitBtn.setOnClickListener(mSubmitClickListener);
        }
        // getBinding() stays null until the stub is inflated, so the child is rebound only after
        // that.
        if (this.stubView.getBinding() != null) {
            executeBindingsOn(stubView.getBinding());
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // unnamed.ClickHandler2 exerciseState != null
        boolean exerciseStateJavaLangObjectNull = false;
        // unnamed.ClickHandler2 exerciseState
        unnamed.ClickHandler2 exerciseState = mExerciseState;


        exerciseStateJavaLangObjectNull = (exerciseState) != (null);
        if (exerciseStateJavaLangObjectNull) {




            // With no handler set, the click is dropped.
            exerciseState.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.needSubmit
        0x2L: viewModel
        0x4L: exerciseState
        0x8L: invalidate all
        0x10L: viewModel.needSubmit.get() is false
        0x20L: viewModel.needSubmit.get() is true
    */
}
