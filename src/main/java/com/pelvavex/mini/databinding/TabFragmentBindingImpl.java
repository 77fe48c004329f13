/*
 * Binds the tab fragment layout to a TabViewModel and shows or hides topView according to the
 * model's topViewFlag. The constructor locates the views and marks everything dirty. After that,
 * setViewModel and changes to the observed ObservableInt set bits in mDirtyFlags and request a
 * rebind. executeBindings later consumes those bits and writes the visibility. The methods here
 * read and write mDirtyFlags inside synchronized(this), because changes may arrive on other
 * threads.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.main.viewmodel.TabViewModel;

public class TabFragmentBindingImpl extends TabFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry, so
        // mapBindings fills those two from their binding tags instead of an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentFL, 2);
        sViewsWithIds.put(R.id.bottomNavigation, 3);
        sViewsWithIds.put(R.id.minuteLessonLL, 4);
        sViewsWithIds.put(R.id.minuteLessonIv, 5);
        sViewsWithIds.put(R.id.minuteLessonTv, 6);
        sViewsWithIds.put(R.id.tikuLL, 7);
        sViewsWithIds.put(R.id.tikuIv, 8);
        sViewsWithIds.put(R.id.tikuTv, 9);
        sViewsWithIds.put(R.id.electiveLL, 10);
        sViewsWithIds.put(R.id.electiveIv, 11);
        sViewsWithIds.put(R.id.electiveTv, 12);
        sViewsWithIds.put(R.id.studyLL, 13);
        sViewsWithIds.put(R.id.studyIv, 14);
        sViewsWithIds.put(R.id.studyTv, 15);
        sViewsWithIds.put(R.id.mineLL, 16);
        sViewsWithIds.put(R.id.mineIv, 17);
        sViewsWithIds.put(R.id.mineTv, 18);
        sViewsWithIds.put(R.id.debugTV, 19);
    }

    public TabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, indices 0 to 19, which covers the highest id slot, 19, listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public TabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used as local field 0 for topViewFlag. Each cast
        // must match the view type at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (LinearLayout) bindings[3]
            , (FragmentContainerView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[19]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[18]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[15]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]);
        this.topView.setTag(null);
        this.bottomBar.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views reflect the model even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-dirty bit, 0x1 marks a topViewFlag change and 0x2 a new view
                // model. The 0x7 mask in executeBindings therefore reacts to any of them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any bit is set until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 8, the view model, exists in this layout, so any other id returns
        // false. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // 8: viewModel
        if (8 == variableId) {
            setViewModel((TabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view-model bit so the next pass rereads topViewFlag from the new model,
            // even when that model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableInt registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelTopViewFlag((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopViewFlag(ObservableInt ViewModelTopViewFlag, int fieldId) {
        // Only field id 0, a change of the whole value, marks the flag dirty. Returning false
        // otherwise tells the caller no rebind is needed.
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
        // Copy and clear under the lock, so a change arriving during this pass sets fresh bits and
        // triggers another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabViewModel viewModel = mViewModel;
        boolean viewModelTopViewFlagIsZero = false;
        ObservableInt viewModelTopViewFlag = null;
        int viewModelTopViewFlagGet = 0;
        int viewModelTopViewFlagIsZeroViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.topViewFlag
                    viewModelTopViewFlag = viewModel.getTopViewFlag();
                }
                // Moves the slot-0 listener onto the current ObservableInt and drops any previous
                // one. When there is no view model, null leaves nothing observed.
                updateRegistration(0, viewModelTopViewFlag);


                if (viewModelTopViewFlag != null) {
                    // read viewModel.topViewFlag.get()
                    viewModelTopViewFlagGet = viewModelTopViewFlag.get();
                }
                // Example: a missing view model or flag leaves the value at 0, so topView becomes
                // GONE; a flag of 2 gives VISIBLE.
                viewModelTopViewFlagIsZero = viewModelTopViewFlagGet == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTopViewFlagIsZero) {
                        // 0x10 and 0x8 record which branch was taken, in the local copy only.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.topViewFlag.get() == 0 ? View.GONE : View.VISIBLE
                viewModelTopViewFlagIsZeroViewGONEViewVISIBLE = ((viewModelTopViewFlagIsZero) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.topView.setVisibility(viewModelTopViewFlagIsZeroViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
