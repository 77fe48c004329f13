/*
 * Binds a report list row: the item's question text goes into the status view, which is also
 * colored from the item, and a second text view is shown only when the item's answer history
 * reports -1. Clicks on the root go through a BindingClickListener into _internalCallbackOnClick,
 * which hands the view and the current item to the click handler. Setters and invalidateAll mark
 * mDirtyFlags bits, and executeBindings applies only the parts those bits touch.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.model.data.AnswerHistory;

import unnamed.AddressClickHandler;
import unnamed.BindingAdaptersKt;
import unnamed.BindingClickListener;
import com.pelvavex.mini.view.exercise.viewmodel.ReportItemViewModelWrapper;

public class ItemReportBindingImpl extends ItemReportBinding implements BindingClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // The listener carries source id 1 and calls back into this binding; it is attached to the
        // root only on an invalidateAll pass.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidateAll bit; it falls in both the 0x5 and 0x4 masks, so the
                // first pass binds the item views and the click listener.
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
        if (1 == variableId) {
            setItem((ReportItemViewModelWrapper) variable);
        }
        else if (2 == variableId) {
            setClickHandler((AddressClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ReportItemViewModelWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable AddressClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 alone, so changing the handler causes no view
            // work; the click callback reads mClickHandler when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportItemViewModelWrapper item = mItem;
        String item_questionText = null;
        int item_showOption = 0;
        AnswerHistory item_answerHistory = null;

        // 0x5 is the item bit 0x1 plus the invalidateAll bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, or an item with no answer history, isTrue() is taken as 0, so
                // the comparison with -1 is false and the option view ends up GONE.
                if (item != null) {
                    // read item.answerHistory
                    item_answerHistory = item.getAnswerHistory();
                    // read item.questionText
                    item_questionText = item.getQuestionText();
                }


                // read item.answerHistory.isTrue() == -1
                boolean item_isTrueMinusOne = ((item_answerHistory != null) ? item_answerHistory.isTrue() : 0) == -1;
            // The branch bits 0x8 and 0x10 go into the local copy only and are not read again in
            // this pass.
            if((dirtyFlags & 0x5L) != 0) {
                if(item_isTrueMinusOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.answerHistory.isTrue() == -1 ? View.VISIBLE : View.GONE
                item_showOption = item_isTrueMinusOne ? View.VISIBLE : View.GONE;
        }
        // The root's listener is set only on invalidateAll, since mCallback1 is final and never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(item_showOption);
            TextViewBindingAdapter.setText(this.statusView, item_questionText);
            // setReportColor runs after the text is set and receives the whole item, which may be
            // null.
            BindingAdaptersKt.setReportColor(this.statusView, item);
        }
    }
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        AddressClickHandler clickHandler = mClickHandler;
        // item
        ReportItemViewModelWrapper item = mItem;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Both fields were read into locals first, so the null check and the call see the same
        // handler; with no handler the click is ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): item.answerHistory.isTrue() == -1 is false
        flag 4 (0x10L): item.answerHistory.isTrue() == -1 is true
    flag mapping end*/
}
