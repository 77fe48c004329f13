/*
 * Keeps a category card in step with a CategoryItem2 and a click handler. The card's icon and name
 * come from the item. The follow button's label, text colour and stroke colour switch on the
 * item's ObservableBoolean follow state. Setters and the follow-state listener only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later copies and clears those bits under the
 * lock, and touches only the views whose inputs changed. Clicks on the card and on the button both
 * reach _internalCallbackOnClick, which passes the current item to the presenter.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.widget.ButtonStyle;

import unnamed.AddressClickHandler;
import unnamed.BindingAdapters;
import unnamed.BindingClickListener;
import unnamed.CategoryItem2;

public class ItemCategoryColumnBindingImpl extends ItemCategoryColumnBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView mboundView2;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemCategoryColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's four views into an array, and the next constructor
        // reads them back from slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCategoryColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots watched, matching slot 0, which
        // updateRegistration and onFieldChange use for the follow state.
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            , (ButtonStyle) bindings[3]
            , (ImageView) bindings[1]
            );
        this.cardView.setTag(null);
        this.buttonStyle.setTag(null);
        this.iconView.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        // Schedules the first bind, so the views get listeners and data before they are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Flag 3 alone passes the 0xb, 0xa and 0x8 tests in
                // executeBindings, so every view is refreshed and the listeners are attached.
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
        // Ids 1 and 2 are the only variables this layout accepts. Any other id leaves the binding
        // unchanged and returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setCategoryItem((CategoryItem2) variable);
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
    public void setCategoryItem(@Nullable CategoryItem2 CategoryItem) {
        this.mCategoryItem = CategoryItem;
        synchronized(this) {
            // Flag 1 passes the 0xb and 0xa tests, so a new item refreshes the follow button, icon
            // and name, but not the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable AddressClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 2 matches none of the masks tested in executeBindings, so a new presenter
            // redraws nothing. Clicks read mPresenter at the moment they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFollowStateChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFollowStateChange(ObservableBoolean FollowState, int fieldId) {
        // Field id 0 is treated as a change of the whole value. Only then is flag 0 set and true
        // returned so that a rebind follows.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setter that runs during binding
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int followStateColor = 0;
        CategoryItem2 categoryItem = mCategoryItem;
        String categoryItemName = null;
        ObservableBoolean followState = null;
        String followStateText = null;
        String categoryItemImage = null;
        boolean followStateGet = false;

        // 0xb covers flags 0, 1 and 3: a follow-state change, a new item or a full invalidate each
        // recompute the button values.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                if (categoryItem != null) {
                    categoryItemImage = categoryItem.getImage();
                    categoryItemName = categoryItem.getName();
                }
            }


                if (categoryItem != null) {
                    followState = categoryItem.getFollowState();
                }
            // Registers slot 0 again on each pass, so the listener follows whichever
            // ObservableBoolean the current item now returns.
            updateRegistration(0, followState);


                // A missing item or follow state counts as not followed.
                if (followState != null) {
                    followStateGet = followState.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(followStateGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                followStateText = ((followStateGet) ? ("\u5df2\u5173\u6ce8") : ("\u5173  \u6ce8"));
                // The colour chosen here is used for both the button text and its stroke.
                followStateColor = ((followStateGet) ? (getColorFromResource(buttonStyle, R.color.text_cate_attend)) : (getColorFromResource(buttonStyle, R.color.color_theme)));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full invalidate (flag 3). Later item or state
            // changes leave them as they are.
            this.cardView.setOnClickListener(mCallback1);
            this.buttonStyle.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: a true follow state gives the first label and the text_cate_attend colour.
            // A false state, a null state or a null item give the second label and color_theme.
            TextViewBindingAdapter.setText(this.buttonStyle, followStateText);
            this.buttonStyle.setTextColor(followStateColor);
            this.buttonStyle.setStroke_color(followStateColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only for flags 1 or 3, so toggling the follow state does not reload the icon.
            BindingAdapters.loadImage(this.iconView, categoryItemImage, null, null, null, false);
            TextViewBindingAdapter.setText(this.mboundView2, categoryItemName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The card (id 1) and the button (id 2) make the same call. The presenter can tell them
        // apart only by the clicked view it receives.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // Item and presenter are read at click time. With no presenter the click is
                // ignored, and a null item is passed on as is.
                CategoryItem2 categoryItem = mCategoryItem;
                AddressClickHandler presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, categoryItem);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                CategoryItem2 categoryItem = mCategoryItem;
                AddressClickHandler presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onItemClick(callbackArg_0, categoryItem);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryItem follow state
        flag 1 (0x2L): categoryItem
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branch taken on the follow state
    flag mapping end*/
}
