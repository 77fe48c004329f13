/*
 * Binds a ProductsViewConfig to the product list header and list. On a config change or a full
 * refresh it computes the visibility of the filter row, the more link, the title bar, subtitle and
 * section title, as well as the more link's text and the list's horizontal padding, then writes
 * them to the views. Changes are tracked in the long mDirtyFlags bitmask: setters OR in a bit
 * under the object lock and request a rebind, and executeBindings takes and clears the mask under
 * that lock before working from its copy. Clicks on moreTv reach onItemClick, which forwards them
 * to whatever ClickHandler is set at click time. The included loading binding is rebound at the
 * end of each pass, and so is each stub binding that has been inflated.
 */
package com.dalrotia.cp_product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_filter.DropDownMenu;
import com.pelvavex.base.lib.R;
import com.pelvavex.base.lib.databinding.BaseLayoutLoadingBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.BindingIds3;
import unnamed.ClickHandler;
import unnamed.ClickListenerWrapper;
import unnamed.ProductsViewConfig;

import landaria.zjwidget.emptyview.CommonViewErrorView;

/**
 * Concrete binding that shows or hides header parts based on ProductsViewConfig and forwards
 * clicks on moreTv to the current ClickHandler.
 */
public class LayoutProductListBindingImpl extends LayoutProductListBinding implements ClickListenerWrapper.ClickCallback{

    /**
     * Sixteen binding slots; slot 7 holds an include of base_layout_loading whose binding is
     * placed in slot 8.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(7, new String[] {"base_layout_loading"}, new int[] {8}, new int[] {R.layout.base_layout_loading});
        // Views looked up by resource id go to slots 9 to 15; the constructor casts each slot to a
        // fixed view type, so these numbers must match those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrotia.cp_product.R.id.line_bg, 9);
        sViewsWithIds.put(com.dalrotia.cp_product.R.id.first_row_new, 10);
        sViewsWithIds.put(com.dalrotia.cp_product.R.id.sencond_row_new, 11);
        sViewsWithIds.put(com.dalrotia.cp_product.R.id.dropDownMenu, 12);
        sViewsWithIds.put(com.dalrotia.cp_product.R.id.mDateFilterRV, 13);
        sViewsWithIds.put(com.dalrotia.cp_product.R.id.productRefreshLayout, 14);
        sViewsWithIds.put(com.dalrotia.cp_product.R.id.emptyView, 15);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public LayoutProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 16-element array according to the
        // two slot tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LayoutProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, index 0, which onFieldChange maps to the
        // loading binding; the ViewStubs in slots 10 and 11 are wrapped in proxies here.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (DropDownMenu) bindings[12]
            , (CommonViewErrorView) bindings[15]
            , new ViewStubProxy((ViewStub) bindings[10])
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (BaseLayoutLoadingBinding) bindings[8]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (SmartRefreshLayout) bindings[14]
            , (RecyclerView) bindings[6]
            , new ViewStubProxy((ViewStub) bindings[11])
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            );
        // Clearing each tag drops the marker mapBindings used to locate that view.
        this.contentLayout.setTag(null);
        // Ties the stub proxy to this binding, so a binding inflated later from the stub is linked
        // to this one.
        this.firstRowNew.setContainingBinding(this);
        this.frRoot.setTag(null);
        // Slot 7 is the container of the included loading layout, kept apart from frRoot in slot
        // 0.
        this.mboundView0 = (FrameLayout) bindings[7];
        this.mboundView0.setTag(null);
        this.moreTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.productRv.setTag(null);
        this.sencondRowNew.setContainingBinding(this);
        this.titleTv.setTag(null);
        this.titleRL.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerWrapper(this, 1);
        // Starts with a full refresh so the first executeBindings applies the config and installs
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value; 0x10 is the
                // full-refresh bit, which executeBindings treats like a config change and which
                // alone installs the moreTv listener.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own pending state apart from this mask, so it is invalidated
        // separately.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding counts as pending here too.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Routes a variable id to its setter; an unknown id returns false so the caller can
            // tell the variable does not belong to this layout.
            if (BindingIds3.title == variableId) {
                setTitle((String) variable);
            }
            else if (BindingIds3.clickHandler == variableId) {
                setPresenter((ClickHandler) variable);
            }
            else if (BindingIds3.config == variableId) {
                setConfig((ProductsViewConfig) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Only the field is stored; no dirty bit is set, and executeBindings never reads mTitle,
        // because titleTv takes its text from the config's title.
        this.mTitle = Title;
    }
    @Override
    public void setPresenter(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 marks the handler as changed; executeBindings has no step keyed to it,
            // because onItemClick reads mClickHandler at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds3.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable ProductsViewConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x8 marks the config as changed; together with 0x10 it forms the 0x18 mask that
            // gates all config-driven work.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds3.config);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it can observe LiveData on that lifecycle as
        // well.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewNeedOfUtils((BaseLayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewNeedOfUtils(BaseLayoutLoadingBinding MViewNeedOfUtils, int fieldId) {
        // Only a change of all properties dirties bit 0x1; a change to a single named property
        // returns false and is not treated as a change here.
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
        // The mask is copied and reset in one locked step, so a setter running during this pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // config is read once into a local, and every getter below runs against that snapshot.
        ProductsViewConfig config = mConfig;
        int viewTopProductVisibility = 0;
        String customTextMConfigCustomText = null;
        boolean mConfigShowMore = false;
        boolean mConfigShowFilter = false;
        boolean mConfigShowTop = false;
        String subtitleMConfigSubtitle = null;
        int mConfigCustomListSort = 0;
        String mConfigCustomListSectionTitle = null;
        int moreTextVisibility = 0;
        int contentLayoutVisibility = 0;
        int subtitleTextVisibility = 0;
        int sectionTextVisibility = 0;
        boolean customTextIsEmpty = false;
        boolean subtitleIsEmpty = false;
        boolean sectionTitleIsEmpty = false;
        boolean listSortIsOne = false;
        boolean listSortIsOneOrFour = false;
        String moreTextText = null;
        float rvProductPadding = 0f;

        // 0x18 means config changed or a full refresh. With a null config every switch stays false
        // and the type stays 0, so moreTv, the filter row and the top view become GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            if (config != null) {
                mConfigShowMore = config.isShowMore();
                mConfigCustomListSort = config.getType();
                mConfigShowFilter = config.isShowFilter();
                mConfigCustomListSectionTitle = config.getTitle();
                subtitleMConfigSubtitle = config.getSubtitle();
                customTextMConfigCustomText = config.getCustomText();
                mConfigShowTop = config.getShowTitle();
            }
            // The bits OR-ed into the local copy record which branch each condition took; later
            // steps test 0x80000 and 0x80 to chain the list type checks.
            if((dirtyFlags & 0x18L) != 0) {
                if(mConfigShowMore) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(mConfigShowFilter) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(mConfigShowTop) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            moreTextVisibility = mConfigShowMore ? View.VISIBLE : View.GONE;
            listSortIsOne = mConfigCustomListSort == 1;
            contentLayoutVisibility = mConfigShowFilter ? View.VISIBLE : View.GONE;
            viewTopProductVisibility = mConfigShowTop ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x18L) != 0) {
                if(listSortIsOne) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // A null title or subtitle counts as not empty, so the view stays VISIBLE with null
            // text; only an empty string hides it.
            sectionTitleIsEmpty = (mConfigCustomListSectionTitle != null) ? mConfigCustomListSectionTitle.isEmpty() : false;
            if((dirtyFlags & 0x18L) != 0) {
                if(sectionTitleIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            subtitleIsEmpty = (subtitleMConfigSubtitle != null) ? subtitleMConfigSubtitle.isEmpty() : false;
            if((dirtyFlags & 0x18L) != 0) {
                if(subtitleIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // A null custom text also counts as not empty, so moreTv gets null text rather than
            // the default label below.
            customTextIsEmpty = (customTextMConfigCustomText != null) ? customTextMConfigCustomText.isEmpty() : false;
            if((dirtyFlags & 0x18L) != 0) {
                if(customTextIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            subtitleTextVisibility = subtitleIsEmpty ? View.GONE : View.VISIBLE;
            sectionTextVisibility = sectionTitleIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // An empty custom text falls back to the default label, and a non-empty one is shown
            // as given.
            moreTextText = customTextIsEmpty ? "\u66f4\u591a" : customTextMConfigCustomText;
        }
        // list types 1, 4 and 7 show the product list without horizontal padding
        boolean listSortIsFour = (dirtyFlags & 0x80000L) != 0 && mConfigCustomListSort == 4;
        if ((dirtyFlags & 0x18L) != 0) {
            // Type 4 traced: it is not 1, so 0x80000 was set above and listSortIsFour is true,
            // which makes this true and sets bit 0x100.
            listSortIsOneOrFour = listSortIsOne || listSortIsFour;
            if((dirtyFlags & 0x18L) != 0) {
                if(listSortIsOneOrFour) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // This can only be true when 0x80 was set, meaning neither 1 nor 4 matched; type 2 also
        // sets 0x80 but fails the test, so listWithoutPadding is false and dp_10 is used.
        boolean listSortIsSeven = (dirtyFlags & 0x80L) != 0 && mConfigCustomListSort == 7;
        if ((dirtyFlags & 0x18L) != 0) {
            boolean listWithoutPadding = listSortIsOneOrFour || listSortIsSeven;
            if((dirtyFlags & 0x18L) != 0) {
                if(listWithoutPadding) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // getDimension converts the dp resource to pixels, and the same value is applied to
            // both the left and right padding below.
            rvProductPadding = productRv.getResources().getDimension(listWithoutPadding ? com.dalrotia.cp_product.R.dimen.dp_0 : com.dalrotia.cp_product.R.dimen.dp_10);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Views are written only after every value is computed, and only when the config
            // changed or a full refresh is pending; a handler-only change leaves them alone.
            this.contentLayout.setVisibility(contentLayoutVisibility);
            TextViewBindingAdapter.setText(this.moreTv, moreTextText);
            this.moreTv.setVisibility(moreTextVisibility);
            TextViewBindingAdapter.setText(this.subtitleTv, subtitleMConfigSubtitle);
            this.subtitleTv.setVisibility(subtitleTextVisibility);
            ViewBindingAdapter.setPaddingLeft(this.productRv, rvProductPadding);
            ViewBindingAdapter.setPaddingRight(this.productRv, rvProductPadding);
            TextViewBindingAdapter.setText(this.titleTv, mConfigCustomListSectionTitle);
            this.titleTv.setVisibility(sectionTextVisibility);
            this.titleRL.setVisibility(viewTopProductVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set once per full refresh; it need not be replaced when the handler changes, because
            // it calls back into this binding.
            this.moreTv.setOnClickListener(mCallback1);
        }
        // The include is rebound after this binding's own views.
        ViewDataBinding.executeBindingsOn(loadingLayout);
        // A stub binding exists only after its stub has been inflated, so each one is checked for
        // null first.
        if (this.firstRowNew.getBinding() != null) {
            executeBindingsOn(this.firstRowNew.getBinding());
        }
        if (this.sencondRowNew.getBinding() != null) {
            executeBindingsOn(this.sencondRowNew.getBinding());
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        boolean clickHandlerJavaLangObjectNull = false;
        // Read once into a local so a concurrent setPresenter(null) cannot clear it between the
        // check and the call. A null handler makes the click a no-op.
        ClickHandler clickHandler = mClickHandler;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            // The clicked view is passed on; the callback id is not.
            clickHandler.onClick(callbackArg_1);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
