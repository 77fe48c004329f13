/*
 * Binds a course-subject row. The setters record the subject or the click handler in mDirtyFlags
 * and request a rebind. executeBindings then writes the subject name into the single TextView and
 * attaches one click listener on a full refresh. A click passes the view and the current subject
 * to the handler when one is set. Nothing observable is registered, so changes inside an already
 * set subject are not picked up on their own.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.model.data.CourseSubjectEntity;

import unnamed.AddressClickHandler;
import unnamed.BindingClickListener;

public class ItemSubjectBindingImpl extends ItemSubjectBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 listener, 0x2 subject, 0x4 full refresh. invalidateAll in the constructor replaces
     * the all-ones start value with 0x4.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.subjectTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x4 is in both masks below, so the next pass attaches the listener and sets the text.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 sets the handler and id 1 the subject; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setListener((unnamed.AddressClickHandler) variable);
        } else if (1 == variableId) {
            setSubject((CourseSubjectEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No mask in executeBindings includes 0x1, so this refreshes no view. The click code reads the
     * field when the click happens.
     */
    @Override
    public void setListener(@Nullable AddressClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * 0x2 lies inside mask 0x6, so the next pass re-reads the subject name.
     */
    @Override
    public void setSubject(@Nullable CourseSubjectEntity subject) {
        this.subject = subject;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observables are registered, so there is never a change to report.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter running during the pass leaves bits
     * for another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvavex.mini.model.data.CourseSubjectEntity subject = this.subject;
        java.lang.String subjectName = null;

        // Runs for a new subject or a full refresh. Example: a setListener call alone gives 0x1 &
        // 0x6 = 0, and the text stays as it is. A null subject yields null text.
        if ((dirtyFlags & 0x6L) != 0) {



                // read subject.name
                subjectName = subject != null ? subject.getName() : null;
        }
        // The listener object is fixed, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subjectTextView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectTextView, subjectName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // subject
        com.pelvavex.mini.model.data.CourseSubjectEntity subject = this.subject;
        // listener
        unnamed.AddressClickHandler listener = this.listener;


        // A missing handler drops the click; a null subject is still passed on.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(callbackArg, subject);
        }
    }

}
