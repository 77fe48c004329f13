/*
 * Binding for the feedback page. It watches the view model's pageState LiveData to show or hide
 * the empty view, and on the first full bind it makes the empty view reload on tap. The view model
 * setter marks a dirty bit and asks for a rebind. The state model setter only stores its value,
 * which the click handler reads when tapped.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.mini.institution.R;
import com.pelvavex.mini.view.feedback.viewmodel.FeedbackViewModel;

import unnamed.LayoutStateModel;

/**
 * Shows the empty view while the feedback page failed or has nothing (pageState -1, -2); tapping
 * it asks the state model to load again.
 */
public class FeedbackFragment2BindingImpl extends FeedbackFragment2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots index the array that mapBindings fills; the root takes slot 0, so there are 5
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public FeedbackFragment2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FeedbackFragment2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, holding pageState.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (View) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-invalidation bit; both masks include it, so the first pass sets both
            // the visibility and the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else if (11 == variableId) {
            setStateViewModel((LayoutStateModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 is in the 0xb mask, so a new view model re-registers pageState and recomputes
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setStateViewModel(@Nullable LayoutStateModel stateViewModel) {
        this.stateViewModel = stateViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // fieldId 0 means the whole LiveData changed; slot 0 sets bit 0x1, which is in the
                // 0xb mask.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xbL) != 0) {
            MutableLiveData<Integer> pageState = viewModel != null ? viewModel.getPageState() : null;
            // LiveData updates reach the binding only once a lifecycle owner has been set on it.
            updateLiveDataRegistration(0, pageState);
            int page = ViewDataBinding.safeUnbox(pageState != null ? pageState.getValue() : null);
            // pageState -1 or -2 shows the empty view; any other value hides it, including 0 from
            // a missing model or value.
            this.emptyView.setVisibility(page == -1 || page == -2 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on full invalidation; the handler reads stateViewModel when tapped,
            // so a model set afterwards is used, and a null one makes the tap do nothing.
            this.emptyView.setOnClickListener(v -> {
                LayoutStateModel state = stateViewModel;
                if (state != null) {
                    state.onRefresh();
                }
            });
        }
    }
}
