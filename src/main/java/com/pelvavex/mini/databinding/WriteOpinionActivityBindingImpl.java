/*
 * Connects the write-opinion layout to a WriteOpinionViewModel in both directions. The content
 * text is shown in the input and enables the submit button when it is non-empty, and edits made by
 * the user are written back into the same ObservableField through textWatcher. Setters and
 * field-change callbacks set bits in mDirtyFlags and request a rebind, which executeBindings then
 * applies. Clicks on submit pass through a BindingClickListener to _internalCallbackOnClick, which
 * forwards them to whichever ClickHandler2 is set at click time.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_flag.R;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvavex.mini.view.feedback.model.WriteOpinionViewModel;

import unnamed.BindingClickListener;
import unnamed.ClickHandler2;

public class WriteOpinionActivityBindingImpl extends WriteOpinionActivityBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 3 and 4 are views found only by id, while slots 1 and 2
        // (input and submit button) carry expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(com.pelvavex.mini.R.id.tvCount, 4);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * A single listener, created in the constructor with key 1 and attached to the submit button
     * on the invalidate-all pass.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    // writes the edited text back into viewModel.content
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text from the input and stores it into viewModel.content; nothing
            // is written when the view model or its content field is null.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEditText);
            WriteOpinionViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> content = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                content = viewModel.getContent();
                boolean contentJavaLangObjectNull = false;
                contentJavaLangObjectNull = (content) != (null);
                if (contentJavaLangObjectNull) {
                    content.set(callbackArg_0);
                }
            }
        }
    };

    public WriteOpinionActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root (0), input (1), submit button (2), recycler view (3) and count view
        // (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WriteOpinionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the content ObservableField, observed in slot 0.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (TextInputEditText) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            );
        this.submitButton.setTag(null);
        this.inputEditText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Key 1 is passed back to _internalCallbackOnClick when the button is clicked.
        mCallback2 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both masks used in executeBindings (0xb and 0x8), so plain
                // assignment is enough.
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
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((WriteOpinionViewModel) variable);
        }
        else if (2 == variableId) {
            setClickHandler((ClickHandler2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WriteOpinionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ClickHandler2 ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // The 0x4 bit matches no mask in executeBindings, because the click listener reads
            // mClickHandler only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the content field registered in executeBindings; a whole-value change
                // there sets 0x1, and returning true makes the base class schedule a rebind.
                return onChangeTextField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextField(ObservableField<String> TextField, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so changes made during the view updates
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelContent = null;
        boolean ViewModelContentStringLengthGT0 = false;
        WriteOpinionViewModel mViewModel = this.mViewModel;
        String viewModelContentGetValue = null;

        // Worked example: the user types "ab", textWatcher sets content, and onFieldChange marks
        // 0x1. Here 0x1 matches 0xb, so the text is read back, length 2 > 0 enables the submit
        // button, and the input receives "ab" again. With null or empty content the button is
        // disabled.
        if ((dirtyFlags & 0xbL) != 0) {
                if (mViewModel != null) {
                    // read viewModel.content
                    viewModelContent = mViewModel.getContent();
                }
                // Re-registering moves observation to the current view model's content field, or
                // drops it when there is no view model.
                updateRegistration(0, viewModelContent);
                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGetValue = viewModelContent.get();
                }
                // read viewModel.content.get().length() > 0
                ViewModelContentStringLengthGT0 = (viewModelContentGetValue != null ? viewModelContentGetValue.length() : 0) > 0;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.submitButton.setEnabled(ViewModelContentStringLengthGT0);
            TextViewBindingAdapter.setText(this.inputEditText, viewModelContentGetValue);
        }
        // The listener and text watcher are attached only on the invalidate-all pass, because both
        // read their targets when an event fires rather than at bind time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int key, View callbackArg_0) {
    ClickHandler2 cb = mClickHandler;
    boolean cbJavaLangObjectNull = (cb) != (null);
        if (cbJavaLangObjectNull) {
            cb.onClick(callbackArg_0);
        }
    }
    /* dirty flags:
        0x1L: viewModel.content
        0x2L: viewModel
        0x4L: clickHandler
        0x8L: invalidate all
    */
    public long mDirtyFlags = -1L;
}
