/*
 * Binds a NaviRvBean and a ClickHandler to a list row whose root LinearLayout holds one name
 * TextView. The row text comes from the bean's title name. The text view's click listener is one
 * ClickCallbackListener built with this binding and id 1. handleClick hands the clicked view and
 * the current bean to the handler. Bits in mDirtyFlags mark what changed (0x1 handler, 0x2 config,
 * 0x4 full refresh), and executeBindings takes and clears them under the object lock.
 */
package com.dalrotia.cp_navigation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.BindingIds;
import unnamed.ClickCallbackListener;
import unnamed.ClickHandler;
import unnamed.NaviRvBean;

public class NaviLayoutDialogRvItemBindingImpl extends NaviLayoutDialogRvItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // OnClickListener
    @Nullable
    public final View.OnClickListener mCallback3;
    // dirty flag
    public long mDirtyFlags = -1L;

    public NaviLayoutDialogRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout and slot 1 the name TextView; no views are looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public NaviLayoutDialogRvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallbackListener(this, 1);
        // Overwrites the all-ones starting flags with 0x4, so the first pass sets both the text
        // and the listener.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.clickHandler == variableId) {
            setClickHandler((unnamed.ClickHandler) variable);
        } else if (BindingIds.config == variableId) {
            setConfig((unnamed.NaviRvBean) variable);
        } else {
            // Unknown ids return false, telling the caller that the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.clickHandler);
        // Bit 0x1 is never tested in executeBindings; the new handler takes effect because
        // handleClick reads mClickHandler on each click.
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable NaviRvBean Config) {
        this.mConfig = Config;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock the setters also take keeps a bit set during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        NaviRvBean config = mConfig;
        java.lang.String configTitleName2 = null;
        // Mask 0x6 means config changed or full refresh. For example, setConfig alone leaves flags
        // 0x2: 0x2 & 0x6 = 2, so the text is rewritten, while 0x2 & 0x4 = 0 skips the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            if (config != null) {
                // read config.titleName2
                configTitleName2 = config.getTitleName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null config leaves the text null, clearing the name view.
            TextViewBindingAdapter.setText(this.nameView, configTitleName2);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, since mCallback3 is final and never replaced.
            this.nameView.setOnClickListener(mCallback3);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // config
        NaviRvBean config = mConfig;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            // The config passed is the one held at click time and may be null; with no handler
            // set, the click does nothing.
            clickHandler.onClickByAny(callbackArg_0, config);
        }
    }
}
