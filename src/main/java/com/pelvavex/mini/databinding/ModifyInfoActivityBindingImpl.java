/*
 * Binds the modify-info screen to a ModifyInfoViewModel in both directions. Four observable fields
 * of the view model (title, content, max length and hint) are registered in local slots 0 to 3,
 * and each change sets its own bit. executeBindings clears the bits under lock and refreshes only
 * the views tied to the bits that are set. User typing flows back through inputEditTextChanged,
 * which the text watcher installed on a full pass calls and which writes the text into the view
 * model's content field. Setting a new view model sets bit 0x10, which every field group's mask
 * includes, so all four fields are re-read and re-registered.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.StateBindingAdapter;

public class ModifyInfoActivityBindingImpl extends ModifyInfoActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener inputEditTextChanged = new androidx.databinding.InverseBindingListener() {
        // Invoked from the text watcher after the input text changes; it reads the current text
        // and copies it into content. A null view model or a null content field drops the text
        // with no error.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            com.pelvavex.mini.view.user.viewmodel.ModifyInfoViewModel viewModel = ModifyInfoActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelContent = viewModel.getContent();
                if (viewModelContent != null) {
                    // content is registered in slot 1, so a change notification from this set
                    // reaches onChangeViewModelContent, sets 0x2 and schedules a pass that writes
                    // the text and its length back to inputEdit.
                    viewModelContent.set(text);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView hintText;

    public ModifyInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the title bar, 2 the hint text and 3 the input
        // field, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ModifyInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the number of local observable slots, one for each view model field, not the
        // number of views.
        super(bindingComponent, root, 4
            , (com.pelvavex.mini.view.widget.ClearEditText) bindings[3]
            , (com.pelvavex.mini.view.widget.CommonTitleBar) bindings[1]
            );
        this.inputEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[2];
        this.hintText.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x20, which is in every mask, so the next pass refreshes all views and also
                // attaches the text watcher.
                mDirtyFlags = 0x20L;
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
        // Only id 8 is accepted; any other id returns false and changes nothing.
        if (8 == variableId) {
            setViewModel((com.pelvavex.mini.view.user.viewmodel.ModifyInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvavex.mini.view.user.viewmodel.ModifyInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of masks 0x31, 0x32, 0x34 and 0x38, so the next pass re-reads every
            // field of the new model, but the text watcher under mask 0x20 is not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are title, content, maxLength and hint, in the order of the
        // updateRegistration calls; each callback sets the matching bit 0x1, 0x2, 0x4 or 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMaxLength((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxLength(androidx.databinding.ObservableInt ViewModelMaxLength, int fieldId) {
        // A max length change sets 0x4, which only mask 0x34 matches, so only the input's length
        // limit is applied again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step, so a change during this pass, such as
        // one from the inverse listener, sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableInt viewModelMaxLength = null;
        java.lang.String viewModelContentGet = null;
        int viewModelContentLength = 0;
        int viewModelMaxLengthGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelHint = null;
        java.lang.String viewModelHintGet = null;
        com.pelvavex.mini.view.user.viewmodel.ModifyInfoViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;

        // Mask 0x3f covers every bit; each inner block below re-reads its field only when that
        // field's own bit, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a title change alone gives dirtyFlags 0x1; only 0x31 matches, so only the
            // title bar text is rewritten and the other fields are neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateRegistration(1, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
                    // A null view model, content field or string leaves the length at 0 and the
                    // text null.
                    if (viewModelContentGet != null) {
                        // read viewModel.content.get().length()
                        viewModelContentLength = viewModelContentGet.length();
                    }
                }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxLength
                        viewModelMaxLength = viewModel.getMaxLength();
                    }
                    updateRegistration(2, viewModelMaxLength);


                    // With no view model or no max length field, 0 is passed to setMaxLength.
                    if (viewModelMaxLength != null) {
                        // read viewModel.maxLength.get()
                        viewModelMaxLengthGet = viewModelMaxLength.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    updateRegistration(3, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.inputEdit, viewModelMaxLengthGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelContentGet);
            // The length is taken from the content string itself, not from the view, and is handed
            // to StateBindingAdapter right after the text is set.
            StateBindingAdapter.setTextLength(this.inputEdit, viewModelContentLength);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The three null callbacks leave only the after-change inverse listener attached;
            // because the mask is 0x20 alone, this happens only after a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditTextChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelHintGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The title text reaches the title bar through its setBgatitlebar_titleText method and
            // is refreshed only under mask 0x31.
            this.titleBar.setBgatitlebar_titleText(viewModelTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel.maxLength
        flag 3 (0x8L): viewModel.hint
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
