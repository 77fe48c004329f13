/*
 * Keeps the include_info_layout_min_height views in step with a ProductItemWraper and an Integer
 * type. setItem and setType store their value, set a dirty bit and request a rebind, and changes
 * in the item's tag list set a bit through onFieldChange. executeBindings snapshots and clears the
 * flags, then updates the title, the sub info line, the tag list visibility and the title's top
 * padding. setListener only stores its value and schedules nothing.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.R;

import unnamed.BindingIds3;
import unnamed.ItemClickListener2;
import com.dalrotia.cp_product.data.ProductItemWraper;

public class IncludeInfoLayoutMinHeightBindingImpl extends IncludeInfoLayoutMinHeightBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // nameLL sits in slot 4 and is passed to the base class as container.
    sViewsWithIds.put(R.id.nameLL, 4);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final TextView mboundView3;

  public IncludeInfoLayoutMinHeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public IncludeInfoLayoutMinHeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, for the tag list. Array slots: 0 root, 1 title, 2 list, 3 sub info
    // text, 4 container.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[4]
        );
    this.list.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with 0x10 so the first pass sets every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 marks a full refresh; the other bits are 0x1 tag list, 0x2 item and 0x8 type. Each
        // update mask (0x12, 0x13, 0x18) contains 0x10.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A leftover bit means executeBindings still has work; it zeroes the field when it starts.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns false for any id other than item, listener or type.
      if (BindingIds3.item == variableId) {
        setItem((ProductItemWraper) variable);
      }
      else if (BindingIds3.listener == variableId) {
        setListener((ItemClickListener2) variable);
      }
      else if (BindingIds3.type == variableId) {
        setType((Integer) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ProductItemWraper Item) {
    this.mItem = Item;
    synchronized(this) {
        // 0x2 reaches the title, the sub info line and the list visibility through masks 0x12 and
        // 0x13.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds3.item);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable ItemClickListener2 Listener) {
    // Stores the listener without setting a dirty bit, sending a property notification or
    // requesting a rebind.
    this.mListener = Listener;
  }
  @Override
  public void setType(@Nullable Integer Type) {
    this.mType = Type;
    synchronized(this) {
        // 0x8 feeds only mask 0x18, the title's top padding.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds3.type);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeItemGoodsPageName((ObservableArrayList<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemGoodsPageName(ObservableArrayList<String> ItemGooodsPageName, int fieldId) {
      // Only _all sets the tag list bit 0x1; returning true asks the base class to schedule a
      // rebind.
      if (fieldId == BindingIds3._all) {
          synchronized (this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags out under the lock makes a setter that runs mid-pass queue its bits for
    // the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ProductItemWraper item = mItem;
    Integer type = mType;
    String itemSubInfo = null;
    boolean itemSubInfoIsEmpty;
    int listVisibility;
    String itemTitle;

    // Item fields are read only under 0x12, nested inside 0x13, so a tag list change alone
    // refreshes just the list visibility.
    if ((dirtyFlags & 0x13L) != 0) {
        ObservableArrayList<String> itemTagList = item != null ? item.getTagList() : null;
        // Moves the slot 0 watch to the current item's list on each pass; a null item leaves slot
        // 0 watching nothing.
        updateRegistration(0, itemTagList);
        // the tag list is shown only when it has entries
        boolean itemTagListNotEmpty = (itemTagList != null ? itemTagList.size() : 0) > 0;
        if ((dirtyFlags & 0x13L) != 0) {
            if (itemTagListNotEmpty) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        listVisibility = itemTagListNotEmpty ? View.VISIBLE : View.GONE;

        if ((dirtyFlags & 0x12L) != 0) {
            if (item != null) {
                itemSubInfo = item.getSubInfo();
                itemTitle = item.getTitle();
            } else {
                itemTitle = null;
            }
            // A null sub info counts as not empty. With a null item, the sub info stays null, 0x80
            // is set, isShowSubInfo is taken as false and the line is hidden.
            itemSubInfoIsEmpty = itemSubInfo != null ? itemSubInfo.isEmpty() : false;
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemSubInfoIsEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            itemSubInfo = null;
            itemTitle = null;
            itemSubInfoIsEmpty = false;
        }
    } else {
        itemSubInfo = null;
        itemTitle = null;
        listVisibility = 0;
        itemSubInfoIsEmpty = false;
    }

    float textPaddingTop;
    if ((dirtyFlags & 0x18L) != 0) {
        // A null type unboxes to 0 and gets dp_0 padding; only type 1 gets dp_3_neg.
        boolean typeIs1 = ViewDataBinding.safeUnbox(type) == 1;
        if ((dirtyFlags & 0x18L) != 0) {
            if (typeIs1) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }
        textPaddingTop = typeIs1 ? text.getResources().getDimension(R.dimen.dp_3_neg) : text.getResources().getDimension(R.dimen.dp_0);
    } else {
        textPaddingTop = 0f;
    }

    boolean hideSubInfo;
    // 0x80 (sub info not empty) is the only branch bit read back; it decides whether isShowSubInfo
    // is consulted.
    if ((dirtyFlags & 0x80L) != 0) {
        hideSubInfo = !(item != null ? item.isShowSubInfo() : false);
    } else {
        hideSubInfo = false;
    }
    int mboundView3Visibility;
    if ((dirtyFlags & 0x12L) != 0) {
        // An empty sub info always hides the line. Example: "" hides it, while "a" with
        // isShowSubInfo true shows it.
        if (itemSubInfoIsEmpty) {
            hideSubInfo = true;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (hideSubInfo) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        mboundView3Visibility = hideSubInfo ? View.GONE : View.VISIBLE;
    } else {
        mboundView3Visibility = 0;
    }

    if ((dirtyFlags & 0x13L) != 0) {
        this.list.setVisibility(listVisibility);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // Text and visibility change only under 0x12, so the null and 0 defaults from other paths
        // never reach these views.
        TextViewBindingAdapter.setText(this.mboundView3, itemSubInfo);
        this.mboundView3.setVisibility(mboundView3Visibility);
        TextViewBindingAdapter.setText(this.text, itemTitle);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        ViewBindingAdapter.setPaddingTop(this.text, textPaddingTop);
    }
  }
}
