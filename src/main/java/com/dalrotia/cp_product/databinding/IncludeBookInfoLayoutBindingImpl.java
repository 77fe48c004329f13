/*
 * Fills the book info block. The title text comes from bookInfo.getBookName(), the list is shown
 * only when bookInfo.getItems() is non-empty, and the title's text size and top padding switch on
 * type. Setters OR a bit into mDirtyFlags and request a rebind, and a change to the watched items
 * list sets its own bit. executeBindings then applies only the groups whose bits are set. The bits
 * are 0x1 for the items list, 0x2 for bookInfo, 0x4 for type and 0x8 for a full invalidate.
 */
package com.dalrotia.cp_product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_product.R;

import unnamed.BindingIds3;
import com.dalrotia.cp_product.data.ProductItemWraper;

public class IncludeBookInfoLayoutBindingImpl extends IncludeBookInfoLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed because each bound view is found by its tag. The three slots are
        // root 0, title 1 and list 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public IncludeBookInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public IncludeBookInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, watches the items list so that size changes update the
        // visibility.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the masks 0xb, 0xa and 0xc, so a full invalidate reruns every
                // group.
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
        if (BindingIds3.bookInfo == variableId) {
            setBookInfo((ProductItemWraper) variable);
        }
        else if (BindingIds3.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookInfo(@Nullable ProductItemWraper BookInfo) {
        this.mBookInfo = BookInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds3.bookInfo);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds3.type);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whatever bookInfo.getItems() returned on the last pass.
                return onListChanged((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(androidx.databinding.ObservableArrayList<java.lang.String> List, int fieldId) {
        // Only the _all id marks bit 0x1 and returns true; any other id changes nothing.
        if (fieldId == BindingIds3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are swapped out under the lock, so a change during this pass schedules another
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductItemWraper bookInfo = mBookInfo;
        java.lang.Integer type = mType;
        java.lang.String bookInfoMGetBookNameJavaLangObjectSetInBinding = null;
        int recyclerViewVisibilityRecyclerViewVISIBLERecyclerViewGone = 0;
        float tvTitlePaddingTopTvTitleAndroidDimenDp3TvTitleAndroidDimenDp0 = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxTypeEquals2TvTitleAndroidDimenTvTitleTextDimenSize = 0f;

        // 0xb covers a full refresh, a new bookInfo or an items change, and each of these can
        // change the list size.
        if ((dirtyFlags & 0xbL) != 0) {

                ObservableArrayList<String> bookInfoItems = null;
                if (bookInfo != null) {
                    // read bookInfo.getItems()
                    bookInfoItems = bookInfo.getItems();
                }
                // This runs even with null, so the old list stops being watched once bookInfo
                // changes.
                updateRegistration(0, bookInfoItems);

            // read bookInfo.getItems().size()
            int bookInfoItemsSize = 0;
            if (bookInfoItems != null) {
                bookInfoItemsSize = bookInfoItems.size();
            }
            // read bookInfo.getItems().size() > 0
            boolean bookInfoItemsSizeGreaterThan0 = bookInfoItemsSize > 0;
            if((dirtyFlags & 0xbL) != 0) {
                if(bookInfoItemsSizeGreaterThan0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read bookInfo.getItems().size() > 0 ? View.VISIBLE : View.GONE
            recyclerViewVisibilityRecyclerViewVISIBLERecyclerViewGone = ((bookInfoItemsSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The name is read only under 0xa (full refresh or bookInfo), because an items change
            // alone cannot alter it.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (bookInfo != null) {
                        // read bookInfo.getBookName()
                        bookInfoMGetBookNameJavaLangObjectSetInBinding = bookInfo.getBookName();
                    }
            }
        }

        // 0xc covers a full refresh or a type change.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(type)
                int typeCastInt = ViewDataBinding.safeUnbox(type);
                // read type == 2
                boolean typeCastIntEquals2 = typeCastInt == 2;
                // read type == 1
                boolean typeEquals1 = typeCastInt == 1;
            if((dirtyFlags & 0xcL) != 0) {
                if(typeCastIntEquals2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(typeEquals1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read type == 2 ? @dimen/title_text_size_2 : @dimen/title_text_size
                androidxDatabindingViewDataBindingSafeUnboxTypeEquals2TvTitleAndroidDimenTvTitleTextDimenSize = tvTitle.getResources().getDimension(typeCastIntEquals2 ? R.dimen.title_text_size_2 : R.dimen.title_text_size);
                // read type == 1 ? @dimen/dp_3_neg : @dimen/dp_0
                tvTitlePaddingTopTvTitleAndroidDimenDp3TvTitleAndroidDimenDp0 = tvTitle.getResources().getDimension(typeEquals1 ? R.dimen.dp_3_neg : R.dimen.dp_0);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Visibility is applied for every bit in 0xb, so an items change updates it even when
            // bookInfo itself is unchanged.
            this.recyclerView.setVisibility(recyclerViewVisibilityRecyclerViewVISIBLERecyclerViewGone);
        }
        // For example, type 2 gives title_text_size_2 with dp_0 padding, type 1 gives
        // title_text_size with dp_3_neg, and any other value gives title_text_size with dp_0.
        if ((dirtyFlags & 0xcL) != 0) {
            // getDimension already returned pixels, and both adapters take these pixel values.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.tvTitle, tvTitlePaddingTopTvTitleAndroidDimenDp3TvTitleAndroidDimenDp0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxTypeEquals2TvTitleAndroidDimenTvTitleTextDimenSize);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // This runs only under 0xa. A null bookInfo passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bookInfoMGetBookNameJavaLangObjectSetInBinding);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
