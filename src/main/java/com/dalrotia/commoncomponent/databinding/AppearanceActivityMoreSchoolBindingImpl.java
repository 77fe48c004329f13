/*
 * Implements the more-school binding. It maps seven views, shows the view model's selected string
 * in textView, and installs one shared click listener on both containerLL and bottomLL. The dirty
 * bits are 0x1 for the view model, 0x2 for the click handler and 0x4 for full invalidation;
 * setters OR in a bit and request a rebind, and executeBindings consumes the bits to decide which
 * views to update. No observable fields are registered, so the text changes only when setViewModel
 * or invalidateAll runs. The listener class routes each click to the handler and then reports it
 * to ViewOnClickAspect with a prebuilt join point.
 */
package com.dalrotia.commoncomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.viewmodel.MoreSchoolVM;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.BindingIds2;
import unnamed.ClickHandler;

public class AppearanceActivityMoreSchoolBindingImpl extends AppearanceActivityMoreSchoolBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layout.
        sIncludes = null;
        // These views are found by id: arrowIV goes to slot 4, which backs the imageView field,
        // lineView to 5 and moreSchoolRV to 6. Slots 1 to 3 come from binding tags, and slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrowIV, 4);
        sViewsWithIds.put(R.id.lineView, 5);
        sViewsWithIds.put(R.id.moreSchoolRV, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl mClickHandlerOnClickAndk3Demo1AppAopsAnnotationsViewOnClickAnnotationBindingAdapter;

    public AppearanceActivityMoreSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AppearanceActivityMoreSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which matches the empty switch
        // in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags from the views with expressions; setRootTag then ties this
        // binding to root.
        this.containerLL.setTag(null);
        this.textView.setTag(null);
        this.bottomLL.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because both masks in executeBindings, 0x5 and 0x6, contain
                // it.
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
        if (BindingIds2.viewModel == variableId) {
            setViewModel((MoreSchoolVM) variable);
        }
        else if (BindingIds2.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MoreSchoolVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in mask 0x5, so the next pass rereads getSelectedPC, or sets null text if
            // the view model is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds2.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 lies in mask 0x6, so both layouts get the listener again wrapping the new
            // handler, or lose it if the handler is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds2.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no local fields registered, every change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps bits set during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelI = null;
        com.dalrotia.commoncomponent.viewmodel.MoreSchoolVM viewModel = mViewModel;
        ClickHandler clickHandler = mClickHandler;
        com.dalrotia.commoncomponent.databinding.AppearanceActivityMoreSchoolBindingImpl.OnClickListenerImpl clickHandlerOnClickAndk3Demo1AppAopsAnnotationsViewOnClickAnnotationBindingAdapter = null;

        // Example: setViewModel sets 0x1. Then 0x1 & 0x5 = 0x1, so the string is read, while 0x1 &
        // 0x6 = 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.i()
                    viewModelI = viewModel.getSelectedPC();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                if (clickHandler != null) {
                    // Creates the listener lazily and reuses it, swapping in the current handler.
                    // When clickHandler is null the local stays null, so the lines below clear
                    // both listeners.
                    clickHandlerOnClickAndk3Demo1AppAopsAnnotationsViewOnClickAnnotationBindingAdapter = (((mClickHandlerOnClickAndk3Demo1AppAopsAnnotationsViewOnClickAnnotationBindingAdapter == null) ? (mClickHandlerOnClickAndk3Demo1AppAopsAnnotationsViewOnClickAnnotationBindingAdapter = new OnClickListenerImpl()) : mClickHandlerOnClickAndk3Demo1AppAopsAnnotationsViewOnClickAnnotationBindingAdapter).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.containerLL.setOnClickListener(clickHandlerOnClickAndk3Demo1AppAopsAnnotationsViewOnClickAnnotationBindingAdapter);
            this.bottomLL.setOnClickListener(clickHandlerOnClickAndk3Demo1AppAopsAnnotationsViewOnClickAnnotationBindingAdapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelI);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ClickHandler value;
        /**
         * Returning null for a null handler lets the result go straight to setOnClickListener and
         * remove the listener.
         */
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The join point is built before the handler runs, carrying this listener and the
            // clicked view for the aspect.
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPointStaticPart, this, this, arg0);
            try {
                value.onClick(arg0);
            } finally {
                // Placed in finally so that the aspect still hears of the click when the handler
                // throws.
                ViewOnClickAspect.aspectOf().onViewClickAOP(linkClosureAndJoinPoint);
            }
        }
       public static JoinPoint.StaticPart joinPointStaticPart;

static {
        // Every onClick needs joinPointStaticPart, so it is filled in when the class loads.
        initJoinPoints();
        }

// join point passed to ViewOnClickAspect after each click
public static void initJoinPoints() {
    Factory factory = new Factory("AppearanceActivityMoreSchoolBindingImpl.java", OnClickListenerImpl.class);
    // Builds a method-execution static part whose signature names onClick of this class, with its
    // View parameter and void return.
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalrotia.commoncomponent.databinding.AppearanceActivityMoreSchoolBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 161);
 }
        }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
