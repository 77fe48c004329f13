/*
 * Keeps a view model's password field in two-way sync with a password edit box, and enables a
 * button only when the password has at least six characters. Dirty bits in mDirtyFlags record what
 * changed. setViewModel, the field-change callback and invalidateAll set them and request a
 * rebind. executeBindings takes the bits, re-reads the password, updates the box and button, and
 * installs the text watcher on a full invalidation. Text typed into the box returns to the view
 * model through the inverse listener.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public class NewPwdActivityBindingImpl extends NewPwdActivityBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views take slots 3 to 5, after the tagged root (0), password edit (1) and
        // button (2).
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.promptTV, 4);
        sViewsWithIds.put(R.id.pwdTIL, 5);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.Button mboundView2;
    // listeners
    public InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.pelvavex.mini.view.login.viewmodel.NewPwdViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Uses the local copy of mViewModel so the null check and the call see the same
            // object.
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * -1 marks everything pending until invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1;

    public NewPwdActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots, indices 0 to 5, matching the tagged and id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NewPwdActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field: the password, at id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // bind and inflate included views
        this.passwordEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);

        // set top view
        setRootTag(root);
        // initialize and invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x7 mask, so the first pass reads the password, sets the button
                // state and installs the watcher.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 8 is the only variable accepted. Other ids return false.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.login.viewmodel.NewPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.login.viewmodel.NewPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any of the three bits satisfies 0x7, so a new view model always has its password
            // re-read and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the slot registered for the password field. Any other id reports no change.
        if (localFieldId == 0) {
            return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the password dirty.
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
        // Snapshot and clear under the lock. Bits set during the pass schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.password
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet = null;
        // viewModel.password.get().length()
        int viewModelPasswordGetLength = 0;
        // viewModel.password.get().length() >= 6
        boolean viewModelPasswordGetLengthGreaterThanOrEqual6 = false;
        // viewModel
        com.pelvavex.mini.view.login.viewmodel.NewPwdViewModel viewModel = mViewModel;

        // 0x7 covers password, view model and full invalidation, so any pending bit re-reads the
        // password.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.password
                viewModelPassword = viewModel != null ? viewModel.getPassword() : null;
                updateRegistration(0, viewModelPassword);
                // read viewModel.password.get()
                viewModelPasswordGet = viewModelPassword != null ? viewModelPassword.get() : null;

                // A null view model, field or string leaves the length at 0.
                if (viewModelPasswordGet != null) {
                    // read viewModel.password.get().length()
                    viewModelPasswordGetLength = viewModelPasswordGet.length();
                }

                // read viewModel.password.get().length() >= 6
                viewModelPasswordGetLengthGreaterThanOrEqual6 = (viewModelPasswordGetLength)>=(6);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setEnabled(viewModelPasswordGetLengthGreaterThanOrEqual6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        // The text watcher is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
