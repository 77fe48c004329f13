/*
 * Binds a product row's info block: the title, a sub-info line, a tag list, and a top padding on
 * the title chosen by the type value. A single dirty flag covers everything, so setting the item
 * or the type, or any change in the observed tag list, makes executeBindings redo every view. The
 * current item's tag list is the one observable field and is registered in slot 0 each time
 * bindings run.
 */
package com.dalrotia.cp_product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.R;

import unnamed.BindingIds3;
import unnamed.ItemClickListener2;
import com.dalrotia.cp_product.data.ProductItemWraper;

/**
 * Binding for include_info_layout_no_consult, in the form of IncludeInfoLayoutMinHeightBindingImpl:
 * title, sub info (shown when set and wanted), the tag list (shown when it has entries), and a
 * negative top padding on the title for type 1.
 */
public class IncludeInfoLayoutNoConsultBindingImpl extends IncludeInfoLayoutNoConsultBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // nameLL is found only by its id, lands in bindings slot 4, and is not bound to any data.
    sViewsWithIds.put(R.id.nameLL, 4);
  }
  /**
   * The flag starts with every bit set, and the constructor's invalidateAll brings it down to the
   * single bit used here.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final TextView mboundView3;

  public IncludeInfoLayoutNoConsultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  public IncludeInfoLayoutNoConsultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, for the tag list. Slot 2 is list, 1 text, 4 container.
    super(bindingComponent, root, 1, (RecyclerView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // Clears the tags that mapBindings used to find the views.
    this.list.setTag(null);
    this.text.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingIds3.item == variableId) {
      setItem((ProductItemWraper) variable);
    } else if (BindingIds3.listener == variableId) {
      setListener((ItemClickListener2) variable);
    } else if (BindingIds3.type == variableId) {
      setType((Integer) variable);
    } else {
      // An unknown variable id returns false so the caller knows this layout lacks it, and a value
      // of the wrong type fails the cast.
      return false;
    }
    return true;
  }

  @Override
  public void setItem(@Nullable ProductItemWraper item) {
    this.mItem = item;
    notifyPropertyChanged(BindingIds3.item);
    invalidateAll();
  }

  @Override
  public void setListener(@Nullable ItemClickListener2 listener) {
    // No rebind is requested because executeBindings never reads the listener.
    this.mListener = listener;
  }

  @Override
  public void setType(@Nullable Integer type) {
    this.mType = type;
    notifyPropertyChanged(BindingIds3.type);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the tag list, is observed: any change to it marks the binding dirty, and
    // returning true makes the framework schedule a rebind.
    if (localFieldId == 0 && fieldId == BindingIds3._all) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // The flag is cleared before the values are read, so a change that arrives during this pass
      // sets it again and is not lost.
      mDirtyFlags = 0L;
    }
    ProductItemWraper item = mItem;
    ObservableArrayList<String> tagList = item != null ? item.getTagList() : null;
    // Moves the observer to this item's list and drops the previous item's list, and a null item
    // leaves nothing observed.
    updateRegistration(0, tagList);
    this.list.setVisibility(tagList != null && tagList.size() > 0 ? View.VISIBLE : View.GONE);
    String subInfo = item != null ? item.getSubInfo() : null;
    // The line is hidden when there is no item, when isShowSubInfo is false, or when the text is
    // empty. Example: a classDate of "" hides it.
    boolean hideSubInfo = (subInfo != null && subInfo.isEmpty()) || !(item != null && item.isShowSubInfo());
    TextViewBindingAdapter.setText(this.mboundView3, subInfo);
    this.mboundView3.setVisibility(hideSubInfo ? View.GONE : View.VISIBLE);
    TextViewBindingAdapter.setText(this.text, item != null ? item.getTitle() : null);
    // safeUnbox turns a null type into 0, so only type 1 gets the negative padding, while type 2
    // or no type gets dp_0.
    ViewBindingAdapter.setPaddingTop(this.text, safeUnbox(mType) == 1
        ? text.getResources().getDimension(R.dimen.dp_3_neg) : text.getResources().getDimension(R.dimen.dp_0));
  }
}
