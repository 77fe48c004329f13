/*
 * Binds a title row: a LinearLayout root, a TextView showing a ColumnItem's name, and an ImageView
 * whose drawable follows the item's selected ObservableBoolean. Setters and observable changes set
 * bits in mDirtyFlags and request a rebind. executeBindings then copies and clears those bits
 * under the lock and updates only the views whose inputs changed. The root's click listener is
 * attached only on the first pass after invalidateAll. Clicks go through _internalCallbackOnClick
 * to the current AddressClickHandler, together with the current ColumnItem.
 */
package com.pelvavex.mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.mini.R;

public class ItemTitleBindingImpl extends ItemTitleBinding implements unnamed.BindingClickListener.ClickCallback {

    /**
     * No included layouts and no id-only views, so mapBindings fills the bindings array only from
     * the tagged views in the layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings collects three tagged views, indexed 0 to 2, and the second constructor casts
     * them into place.
     */
    public ItemTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 holds the selected ObservableBoolean
        // that executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // mapBindings found these views by their tags; the tags are cleared once each view is held
        // in a field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new unnamed.BindingClickListener(this, 1);
        // This call must come after the callback is created, because the first executeBindings it
        // schedules attaches mCallback10 to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones initial value with only the setup bit
                // 0x8. Masks 0xd and 0xc both include 0x8, so the first pass fills the text, the
                // icon and the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x2, which executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 1 select the listener and titleItem. Any other id stores nothing and returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setListener((unnamed.AddressClickHandler) variable);
        }
        else if (1 == variableId) {
            setTitleItem((unnamed.ColumnItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable unnamed.AddressClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 requests a rebind, but no mask in executeBindings contains 0x2. A new
            // listener takes effect because the click callback reads this.listener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitleItem(@Nullable unnamed.ColumnItem TitleItem) {
        this.titleItem = TitleItem;
        synchronized(this) {
            // Bit 0x4 makes executeBindings reread the name and the selected observable, and
            // re-register slot 0 on the new item's observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other localFieldId returns
                // false.
                return onExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onExpandedChanged(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the id ObservableBoolean reports when its value is set. Bit 0x1 then
            // redraws only the arrow icon, not the text.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made while the views update lands in
        // mDirtyFlags and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleItemName = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingGetDrawableFromResourceRContBooleanTrueRContDrawableIcDownCateRContDrawableIcUpCate = null;
        boolean expandedGet = false;
        unnamed.ColumnItem titleItem = this.titleItem;
        androidx.databinding.ObservableBoolean expanded = null;

        if ((dirtyFlags & 0xdL) != 0) {

            // The name is reread only for the item bit or the setup bit. A selected-only change
            // (0x1) leaves the text as it is.
            if ((dirtyFlags & 0xcL) != 0) {
                    // read titleItem.name
                    titleItemName = (titleItem != null) ? titleItem.getName() : null;
            }
                    // read titleItem.selected
                    expanded = (titleItem != null) ? titleItem.getSelected() : null;
            // Registering the current observable in slot 0 replaces any earlier one, so the icon
            // follows only the item now shown.
            updateRegistration(0, expanded);


                    // read expanded.get()
                    expandedGet = (expanded != null) ? expanded.get() : false;
                // Bits 0x20 and 0x10 record which drawable branch was taken. They live only in
                // this local copy and are never read afterwards.
                if((dirtyFlags & 0xdL) != 0) {
                    if(expandedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read expanded.get() ? @drawable/ic_down_cate : @drawable/ic_up_cate
                    androidxDatabindingViewDataBindingGetDrawableFromResourceRContBooleanTrueRContDrawableIcDownCateRContDrawableIcUpCate = expandedGet ? ViewDataBinding.getDrawableFromResource(mboundView2, R.drawable.ic_down_cate) : ViewDataBinding.getDrawableFromResource(mboundView2, R.drawable.ic_up_cate);
            }

        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleItemName);
        }
        // Example: selected true loads ic_down_cate. Selected false, a null observable or a null
        // item loads ic_up_cate.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, androidxDatabindingViewDataBindingGetDrawableFromResourceRContBooleanTrueRContDrawableIcDownCateRContDrawableIcUpCate);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only when the setup bit is present; later rebinds keep the same listener.
            this.titleLayout.setOnClickListener(mCallback10);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        unnamed.AddressClickHandler listener = this.listener;
        // titleItem
        unnamed.ColumnItem titleItem = this.titleItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The fields were copied into locals first, so the check and the call use the same
        // listener. A null listener drops the click, and a null titleItem is passed on unchanged.
        // sourceId is not consulted, because 1 is the only id created.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onItemClick(callbackArg_0, titleItem);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleItem.selected
        flag 1 (0x2L): listener
        flag 2 (0x4L): titleItem
        flag 3 (0x8L): null
        flag 4 (0x10L): expanded.get() ? @drawable/ic_down_cate : @drawable/ic_up_cate
        flag 5 (0x20L): expanded.get() ? @drawable/ic_down_cate : @drawable/ic_up_cate
    flag mapping end*/
}
