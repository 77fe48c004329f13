/*
 * Binds a row layout to a NaviRvBean config and a ClickHandler. titleView shows the config's title
 * followed by its subtitle, and clicks on itemLayout go to the handler together with the current
 * config. Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object's lock and updates only the views they affect.
 * The constructor's invalidateAll makes the first pass attach the click listener and set the text.
 */
package com.dalrotia.cp_navigation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.cp_navigation.R;

import unnamed.BR;
import unnamed.ClickCallbackListener;
import unnamed.ClickHandler;
import unnamed.NaviRvBean;

public class NaviLayoutNaviTopRvItemBindingImpl extends NaviLayoutNaviTopRvItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the arrowIV and divView ids to binding slots 3 and 4, so mapBindings places those views
     * where the second constructor reads them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrowIV, 3);
        sViewsWithIds.put(R.id.divView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public NaviLayoutNaviTopRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a five-slot array, one slot per
        // bound view, before the second constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NaviLayoutNaviTopRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallbackListener(this, 1);
        // Sets bit 0x8 so the first executeBindings both attaches the click listener and fills the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.config == variableId) {
            setConfig((NaviRvBean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else if (BR.indicatorView == variableId) {
            setIndicatorView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable NaviRvBean Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x1 marks the config as changed. executeBindings tests it through mask 0x9, so
            // only the title is rebuilt and the listener is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No step of executeBindings reads bit 0x2. handleClick fetches mClickHandler at click
            // time, so a new handler takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setIndicatorView(@Nullable android.view.View IndicatorView) {
        // Only stores the view: no flag is set and no rebind is requested.
        this.mIndicatorView = IndicatorView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configTitleName2 = null;
        NaviRvBean config = mConfig;
        java.lang.String configSubTitleName2 = null;

        // 0x9 is config (0x1) or full invalidation (0x8). For example, after setConfig the flags
        // are 0x1: 0x1 & 0x9 is nonzero, so the text is set, while 0x1 & 0x8 is zero, so the
        // listener is not reattached.
        if ((dirtyFlags & 0x9L) != 0) {



                if (config != null) {
                    // read config.titleName2
                    configTitleName2 = config.getTitleName();
                    // read config.subTitleName2
                    configSubTitleName2 = config.getSubTitleName();
                }


                // read config.titleName2 + config.subTitleName2
                configTitleName2 = configTitleName2 + configSubTitleName2;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, configTitleName2);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // config
        NaviRvBean config = mConfig;
        // clickHandler
        ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Uses the config and handler current at click time and ignores sourceId. Nothing happens
        // when no handler is set, and the config is passed even if it is null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onClickByAny(callbackArg_0, config);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
