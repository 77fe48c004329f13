/*
 * Keeps two text fields of a view model, phone and code, in two-way sync with a phone edit box and
 * a code edit box, and enables a button only while the phone text is non-empty. Pending work is
 * kept as bits in mDirtyFlags. The view-model setter, the field-change callbacks and invalidateAll
 * set these bits and request a rebind. executeBindings then takes the bits and refreshes only the
 * views they cover. Typed text goes back into the view model through two inverse listeners. The
 * constructor must map and store every view before its closing invalidateAll schedules the first
 * pass.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public class NewPhoneActivityBindingImpl extends NewPhoneActivityBinding   {

    /**
     * The layout includes no other layouts, so mapBindings is given null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression take slots 4 to 6 of the bindings array.
        // They follow the tagged views at 0 to 3: root, phone edit, code edit and button. The id
        // for slot 6 comes from a different R class than the other two.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.promptTV, 5);
        sViewsWithIds.put(com.pelvavex.mini.institution.R.id.codeBtn, 6);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.Button mboundView3;
    // listeners
    public InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.pelvavex.mini.view.setting.viewmodel.NewPhoneViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // The view model is read once into a local, so a concurrent setViewModel cannot turn
            // it null between this check and its use.
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same inverse path as the phone listener, but it writes the code box's text into
     * viewModel.code and drops it when either reference is null.
     */
    public InverseBindingListener codeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel.code
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel
            com.pelvavex.mini.view.setting.viewmodel.NewPhoneViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from creation until
     * invalidateAll narrows the flags to 0x8.
     */
    public long mDirtyFlags = -1;

    public NewPhoneActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, indices 0 to 6, which covers the tagged views and the id-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public NewPhoneActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: phone at id 0 and code at id 1. These
        // match the updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 2
            , (com.pelvavex.mini.view.widget.VerifyCodeView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.pelvavex.mini.view.widget.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // bind and inflate included views
        this.codeEdit.setTag(null);
        // Clears the binding tags that mapBindings used to find these views, leaving the views'
        // tags empty.
        this.phoneEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);

        // set top view
        setRootTag(root);
        // initialize and invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x8. Every mask tested in executeBindings includes
                // that bit, so both fields are re-read and the text watchers are installed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled here, and it is routed to setViewModel. Any other id
        // returns false so the caller knows it was not applied.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.setting.viewmodel.NewPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.setting.viewmodel.NewPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so a new view model makes the next pass re-read
            // and re-register both its phone and code fields.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of the bindable viewModel property that it changed, separately from
        // scheduling the view refresh.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the slots given to updateRegistration for phone and code. Unknown
        // ids report no change.
        if (localFieldId == 0) {
            return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // fieldId 0 means the whole ObservableField value changed. Any other id is ignored and
        // returns false, so nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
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
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass sets its bit again and triggers a further pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.code
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        // viewModel.phone
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        // viewModel.code.get()
        java.lang.String viewModelCodeGet = null;
        // viewModel
        com.pelvavex.mini.view.setting.viewmodel.NewPhoneViewModel viewModel = mViewModel;
        // viewModel.phone.get()
        java.lang.String viewModelPhoneGet = null;
        // viewModel.phone.get().length() > 0
        boolean viewModelPhoneGetDataLengthInt0BooleanTrue = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is phone, view model and full (0x1, 0x4, 0x8). For example, typing in the
                // phone box sets only 0x1: 0x1 & 0xd = 0x1, so the phone is re-read, while 0x1 &
                // 0xe = 0, so the code is left alone.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.phone
                        viewModelPhone = viewModel != null ? viewModel.getPhone() : null;
                        // Moves the listener for slot 0 to the current phone field, so a replaced
                        // view model's old field stops driving onFieldChange.
                        updateRegistration(0, viewModelPhone);
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone != null ? viewModelPhone.get() : null;

                        // read viewModel.phone.get().length() > 0
                        viewModelPhoneGetDataLengthInt0BooleanTrue = (viewModelPhoneGet != null ? viewModelPhoneGet.length() : 0) > 0;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        // read viewModel.code
                        viewModelCode = viewModel != null ? viewModel.getCode() : null;
                        updateRegistration(1, viewModelCode);
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode != null ? viewModelCode.get() : null;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
            this.mboundView3.setEnabled(viewModelPhoneGetDataLengthInt0BooleanTrue);
        }
        // The inverse listeners are attached only when the full-invalidation bit is set, not on
        // every field change.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditandroidTextAttrChanged);
        }
        // 0xe is code, view model and full (0x2, 0x4, 0x8), so a phone-only change skips this text
        // update.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
