/*
 * Attaches a ClickHandler as the click listener of the title view and the content frame of the
 * navigation layout. The handler is wrapped in one cached OnClickListenerImpl that is reused
 * across rebinds. Its onClick calls the handler and then reports the click to ViewOnClickAspect
 * with a join point built from a static signature description. setClickHandler sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings applies either bit after taking and clearing the
 * flags under the object lock.
 */
package com.dalrotia.cp_navigation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrotia.cp_navigation.R;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.BindingIds;
import unnamed.ClickHandler;

public class LayoutNavigationBindingImpl extends LayoutNavigationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag. Each entry maps an id to its
        // slot in the bindings array, slots 3 to 6; slots 0 to 2 hold the tagged root, title and
        // content views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topSpaceView, 3);
        sViewsWithIds.put(R.id.naviTopViewLayout, 4);
        sViewsWithIds.put(R.id.topNaviRV, 5);
        sViewsWithIds.put(R.id.divView, 6);
    }
    // listeners
    public OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    // dirty flag
    public long mDirtyFlags = -1L;

    public LayoutNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, cover the three tagged views and the four id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order: divView is slot 6,
        // rootLayout 0, titleView 1, naviTopViewLayout 4, contentLayout 2, topNaviRecyclerView 5
        // and topSpaceView 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Space) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending handler bit, since a full refresh covers
                // it; the first pass after construction therefore runs with flags 0x2.
                mDirtyFlags = 0x2L;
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
        if (BindingIds.clickHandler == variableId) {
            setClickHandler((unnamed.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.clickHandler);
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
            // Clearing under the lock the setter also takes means a setter called during binding
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the update. For example, setClickHandler(h) leaves flags 0x1: 0x1 &
        // 0x3 = 1, so the cached listener receives h and is attached to both views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the local listener stays null, so both views get a null listener
            // and clicks on them are no longer handled.
            if (clickHandler != null) {
                // reuse the cached listener, creating it on first use
                clickHandlerOnClickAndroidViewViewOnClickListener = (mClickHandlerOnClickAndroidViewViewOnClickListener == null ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setClickHandler(clickHandler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.contentLayout.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static JoinPoint.StaticPart onClickStaticPart = null;
        public ClickHandler value;

        static {
            // Runs when the class initializes, so onClickStaticPart is set before any onClick
            // builds a join point from it.
            initStaticParts();
        }

        // prepares the join point description used by the click aspect
        public static void initStaticParts() {
            Factory factory = new Factory("LayoutNavigationBindingImpl.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.dalrotia.cp_navigation.databinding.LayoutNavigationBindingImpl$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 132);
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The join point records this listener as both this and target, and the clicked view
            // as the argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                value.onClick(arg0);
            } finally {
                // Placed in finally so the aspect is notified even when the handler throws; the
                // exception still propagates afterwards.
                ViewOnClickAspect.aspectOf().onViewClickAOP(point);
            }
        }
        public OnClickListenerImpl setClickHandler(ClickHandler value) {
            this.value = value;
            // A caller that chains this call gets null back for a null handler, so it installs no
            // listener instead of one holding a null value.
            return value == null ? null : this;
        }
    }
}
