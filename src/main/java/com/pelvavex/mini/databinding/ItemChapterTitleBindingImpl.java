/*
 * Binds a chapter group row: the title text from a ChapterItemListWrapper, the list area and
 * "more" text shown only while its item list is non-empty, and a click on the "more" text sent to
 * the presenter with the wrapper. Setters and list changes set bits in mDirtyFlags.
 * executeBindings takes them under the lock and redraws only the affected views. The item list is
 * registered as local field 0, so adding or removing items re-runs the visibility check without
 * setting the wrapper again.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.widget.smartRefreshHorizontal.SmartRefreshHorizontal;

import unnamed.AddressClickHandler;
import unnamed.BindingClickListener;
import unnamed.ChapterItemListWrapper;
import unnamed.ChapterItemViewModel;

public class ItemChapterTitleBindingImpl extends ItemChapterTitleBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // cateItemRV is found by id and lands at slot 4, the RecyclerView handed to the parent.
        sViewsWithIds.put(R.id.cateItemRV, 4);
    }
    @NonNull
    public final TextView titleText;
    @Nullable
    public final View.OnClickListener mCallback;

    public ItemChapterTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChapterTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observable item list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (SmartRefreshHorizontal) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, the moreText listener attached in executeBindings.
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is in every mask tested in executeBindings and
                // alone attaches the click listener.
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
        // Id 1 is the wrapper and id 2 the presenter; any other id returns false.
        if (1 == variableId) {
            setViewModel((ChapterItemListWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((AddressClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChapterItemListWrapper viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 re-reads the title and the list, and moves the list registration to the new
            // wrapper.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable AddressClickHandler presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x4, so the new presenter takes effect at the
            // next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableArrayList<ChapterItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(ObservableArrayList<ChapterItemViewModel> viewModelList, int fieldId) {
        // Field id 0 covers a change to the list as a whole, so each such change sets bit 0x1.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set while this pass runs are kept for a later pass.
            mDirtyFlags = 0;
        }
        ChapterItemListWrapper viewModel = mViewModel;
        ObservableArrayList<ChapterItemViewModel> viewModelList = null;
        int viewModelListVisibility = 0;
        String viewModelTitle;

        // 0xb means the list changed, the wrapper was replaced, or a full refresh was asked for.
        if ((dirtyFlags & 0xbL) != 0) {
                // The title depends only on the wrapper. A list change alone (flags 0x1) leaves it
                // null here, and the 0xa check below then skips setText, so the shown title stays.
                viewModelTitle = (dirtyFlags & 0xaL) != 0 && viewModel != null ? viewModel.getTitle() : null;
                if (viewModel != null) {
                    viewModelList = viewModel.getItems();
                }

                    // Also called when viewModelList is null, which unregisters the previous
                    // wrapper's list.
                    updateRegistration(0, viewModelList);

                // No wrapper or no list counts as size 0. For example, three items give true and
                // visibility stays 0 (VISIBLE); an empty list gives false and GONE.
                boolean viewModelListSize0 = (viewModelList != null ? viewModelList.size() : 0) > 0;
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelListSize0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the list row and its "more" link are hidden while there are no items
                if (!viewModelListSize0) {
                    viewModelListVisibility = View.GONE;
                }
        } else {
            viewModelTitle = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Both views take the same value, so the "more" text is shown exactly when the list
            // area is.
            this.refreshLayout.setVisibility(viewModelListVisibility);
            this.moreText.setVisibility(viewModelListVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh; later presenter changes need no reattach because
            // the callback reads mPresenter.
            this.moreText.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        AddressClickHandler presenter = mPresenter;
        // Fields are read once so the check and the call agree; the wrapper passed on may be null.
        ChapterItemListWrapper viewModel = mViewModel;
        if (presenter != null) {
            presenter.onItemClick(view, viewModel);
        }
    }

    // Bit set of bindings to re-evaluate; everything is pending until the first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
