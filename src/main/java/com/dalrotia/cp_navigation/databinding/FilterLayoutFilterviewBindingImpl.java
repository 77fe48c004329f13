/*
 * Binds the filter view. It shows config's observable title in titleText, switches expandIcon
 * between two drawables by config's observable arrow state, and routes clicks on four views to the
 * presenter. Setters and observable callbacks set bits in mDirtyFlags and request a rebind;
 * executeBindings takes the bits and uses masks to recompute only the parts they cover. The two
 * observables are registered as local fields 0 and 1 during binding, so later changes arrive
 * through onFieldChange. Clicks pass through one reused OnClickListenerImpl, which also reports
 * each click to an aspect after the handler runs.
 */
package com.dalrotia.cp_navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dalrotia.cp_navigation.R;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.BindingIds;
import unnamed.ClickHandler;
import unnamed.FilterConfig;

public class FilterLayoutFilterviewBindingImpl extends FilterLayoutFilterviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 7 to 9 of the bindings array; the lower slots hold the views that
        // the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topSpaceView, 7);
        sViewsWithIds.put(R.id.filterTopViewLayout, 8);
        sViewsWithIds.put(R.id.bottomLineView, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl mAndroidViewViewOnClickListener;

    public FilterLayoutFilterviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FilterLayoutFilterviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields, matching the registrations at local ids 0 and 1 in
        // executeBindings. Example: slot 3 becomes expandIcon and slot 1 becomes filterItemLayout.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Space) bindings[7]
            );
        this.expandIcon.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggleIcon.setTag(null);
        this.filterFrame.setTag(null);
        this.countText.setTag(null);
        this.filterItemLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones flags with 0x10 before the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x14, 0x19, 0x1a and 0x1b masks, so the first pass computes
                // and applies every binding.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false; values of the wrong type throw ClassCastException.
        boolean variableSet = true;
        if (BindingIds.presenter == variableId) {
            setPresenter((ClickHandler) variable);
        }
        else if (BindingIds.config == variableId) {
            setConfig((FilterConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is covered only by the 0x14 mask, so a new presenter rebuilds the click
            // listeners without touching the text or the icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable FilterConfig Config) {
        this.config = Config;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new config re-reads the title and the arrow
            // state and re-registers both observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is the title field
        // and 1 is the arrow boolean.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigTitleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeConfigArrowIsOpen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigTitleName(androidx.databinding.ObservableField<java.lang.String> ConfigTitleName, int fieldId) {
        // Only whole-object notifications mark the title dirty. Any other fieldId returns false,
        // so no rebind is requested.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigArrowIsOpen(androidx.databinding.ObservableBoolean ConfigArrowIsOpen, int fieldId) {
        // Same rule for the arrow state, which marks bit 0x2.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means changes made during binding set bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable configArrowIsOpenIsOpenExpandIconAndroidDrawableIcNaviShrinkConfigArrowIsOpenIsOpenExpandIconAndroidDrawableIcNaviOpen = null;
        java.lang.String configTitleNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> configTitleName = null;
        FilterConfig config = this.config;
        boolean configArrowIsOpenIsOpen = false;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListenerImpl = null;
        ClickHandler presenter = this.presenter;
        androidx.databinding.ObservableBoolean configArrowIsOpen = null;

        // True when the presenter changed or on the first pass.
        if ((dirtyFlags & 0x14L) != 0) {



                // For a null presenter the local listener stays null, and the four views get a
                // null click listener. Otherwise the one cached OnClickListenerImpl is re-pointed
                // at the new presenter.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListenerImpl = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0x1b is the union of the two inner masks, so this block is entered when either the title
        // part or the arrow part needs work.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (config != null) {
                        // read config.titleName
                        configTitleName = config.getName();
                    }
                    // Registering even a null value drops the listener on the previous observable,
                    // so an old config's title stops triggering rebinds.
                    updateRegistration(0, configTitleName);


                    if (configTitleName != null) {
                        // read config.titleName.get()
                        configTitleNameGet = configTitleName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (config != null) {
                        // read config.arrowIsOpen
                        configArrowIsOpen = config.getArrowIsOpen();
                    }
                    // Same re-registration for the arrow observable at local field 1.
                    updateRegistration(1, configArrowIsOpen);


                    if (configArrowIsOpen != null) {
                        // read config.arrowIsOpen.isOpen
                        configArrowIsOpenIsOpen = configArrowIsOpen.get();
                    }
                // Bits 0x20 and 0x40 record which branch of the arrow condition was taken, and are
                // set only in the local copy.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(configArrowIsOpenIsOpen) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read config.arrowIsOpen.isOpen ? @drawable/ic_navi_shrink : @drawable/ic_navi_open
                    configArrowIsOpenIsOpenExpandIconAndroidDrawableIcNaviShrinkConfigArrowIsOpenIsOpenExpandIconAndroidDrawableIcNaviOpen = getDrawableFromResource(this.expandIcon, configArrowIsOpenIsOpen ? R.drawable.ic_navi_shrink : R.drawable.ic_navi_open);
            }
        }
        // Example: arrowIsOpen true gives ic_navi_shrink. False, a null config or a null
        // observable gives ic_navi_open, because the boolean starts as false.
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.expandIcon, configArrowIsOpenIsOpenExpandIconAndroidDrawableIcNaviShrinkConfigArrowIsOpenIsOpenExpandIconAndroidDrawableIcNaviOpen);
        }
        // A null config or a null title field passes null text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, configTitleNameGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All four views share one listener instance, so each forwards to the same presenter.
            this.toggleIcon.setOnClickListener(presenterOnClickAndroidViewViewOnClickListenerImpl);
            this.filterFrame.setOnClickListener(presenterOnClickAndroidViewViewOnClickListenerImpl);
            this.countText.setOnClickListener(presenterOnClickAndroidViewViewOnClickListenerImpl);
            this.filterItemLayout.setOnClickListener(presenterOnClickAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to. The binding keeps one instance and re-points it
         * through setValue.
         */
        public ClickHandler value;
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener to clear clicks.
            return value == null ? null : this;
        }
        public static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            // Builds the static join point descriptor once, when the class loads and before any
            // onClick call.
            ajc$preClinit();
        }

        public static void ajc$preClinit() {
            Factory factory = new Factory("FilterLayoutFilterviewBindingImpl.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalrotia.cp_navigation.databinding.FilterLayoutFilterviewBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 235);
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The join point records this listener and the clicked view.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, (Object) arg0);
            try {
                // value is non-null whenever this listener was installed from executeBindings,
                // because setValue returns null otherwise.
                this.value.onClick(arg0);
            } finally {
                // Runs in finally, so the aspect is told of the click even when the handler
                // throws; the exception still propagates afterward.
                ViewOnClickAspect.aspectOf().onViewClickAOP(makeJP);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config.titleName
        flag 1 (0x2L): config.arrowIsOpen
        flag 2 (0x4L): presenter
        flag 3 (0x8L): config
        flag 4 (0x10L): null
        flag 5 (0x20L): config.arrowIsOpen.isOpen is false
        flag 6 (0x40L): config.arrowIsOpen.isOpen is true
    flag mapping end*/
}
