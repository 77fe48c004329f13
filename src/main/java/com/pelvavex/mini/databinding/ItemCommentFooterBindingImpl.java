/*
 * Binds a footer model to its text view and forwards clicks. mDirtyFlags uses 0x1 for the title
 * observable, 0x2 for the handler, 0x4 for the footer and 0x8 for a full refresh. Setters and the
 * title observable set these bits under a lock. executeBindings takes them, registers the footer's
 * title field in slot 0 again and writes its current value to footerText. The click listener is
 * attached on a full refresh and hands the current footer to the handler.
 */
package com.pelvavex.mini.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import unnamed.AddressClickHandler;
import unnamed.BindingClickListener;
import unnamed.ItemViewModel;

public class ItemCommentFooterBindingImpl extends ItemCommentFooterBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * This is the root LinearLayout at index 0. Only its tag is touched.
     */
    @NonNull
    public final LinearLayout container;
    @Nullable
    public final View.OnClickListener rootClickListener;
    public long mDirtyFlags = -1L;
    public ItemCommentFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 tagged views: index 0 is the container and index 1 the footer
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemCommentFooterBindingImpl(DataBindingComponent bindingComponent,
                                        View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the footer's title field.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                );
        this.footerText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks of executeBindings, so a full refresh sets both the
                // listener and the text.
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
        // These are the same ids as the child row, 1 for the item and 2 for the handler. Any other
        // id returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setHandler((AddressClickHandler) variable);
        }
        else if (1 == variableId) {
            setFooter((ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable AddressClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x2 is in no mask below, so a handler change writes nothing. The click path
            // reads handler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable ItemViewModel Footer) {
        this.footer = Footer;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so the new footer's title field gets registered and its
            // value shown.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterFooterText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterFooterText(ObservableField<String> FooterFooterText, int fieldId) {
        // Only a whole-value change of the title (fieldId 0) sets 0x1. Mask 0xd then refreshes the
        // text.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String footerFooterText = null;
        ObservableField<String> footerFooterText1 = null;
        ItemViewModel footer = this.footer;

        // Mask 0xd covers a title change, a footer change or a full refresh. With a null footer or
        // a null title field, the text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {
                footerFooterText1 = (footer != null) ? footer.getTitleField() : null;
                updateRegistration(0, footerFooterText1);

                if (footerFooterText1 != null) {
                    footerFooterText = footerFooterText1.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.footerText.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footerFooterText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId is not checked because only one listener, id 1, exists. The footer passed on
        // may be null.
        AddressClickHandler interaction = handler;
        ItemViewModel footer = this.footer;
        boolean interactionJavaLangObject = false;
        interactionJavaLangObject = (interaction) != (null);
        if (interactionJavaLangObject) {
            interaction.onItemClick(callbackArg, footer);
        }
    }
}
