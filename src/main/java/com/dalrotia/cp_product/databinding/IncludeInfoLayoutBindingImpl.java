/*
 * Keeps the include_info_layout views in step with a ProductItemWraper, an Integer type and a
 * click listener. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind,
 * while changes inside the item's tag list set their own bit through onFieldChange.
 * executeBindings takes and clears the flags under the lock, recomputes only the values whose
 * inputs changed and pushes them into the views. Clicks on the container come back through
 * onItemClick, which forwards the current item to the current listener.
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

import unnamed.BindingAdapters;
import unnamed.BindingIds3;
import unnamed.ClickListenerWrapper;
import unnamed.ItemClickListener2;
import com.dalrotia.cp_product.data.ProductItemWraper;

public class IncludeInfoLayoutBindingImpl extends IncludeInfoLayoutBinding implements ClickListenerWrapper.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // nameLL is the only id-mapped view here; it lands in slot 5 of the binding array and becomes
    // nameLayout.
    sViewsWithIds.put(R.id.nameLL, 5);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final LinearLayout mboundView0;
  /**
   * Slot 4 of the binding array, the TextView that shows the item's date text with a leading
   * drawable.
   */
  @NonNull
  public final TextView mboundView4;
  @Nullable
  public final View.OnClickListener mCallback1;

  public IncludeInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public IncludeInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means the item's tag list is the single watched observable, at slot
    // 0. Array slots: 0 root, 1 title text, 2 container, 3 list, 4 date text.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[5]
        );
    // Clears the tags the mapping step used to locate each view.
    this.container.setTag(null);
    this.list.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListenerWrapper(this, 1);
    // Replaces the all-ones initial flag value with 0x10 and schedules the first pass, so every
    // view is set once before any variable arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit layout: 0x1 tag list contents, 0x2 item, 0x4 listener, 0x8 type, 0x10 full refresh.
        // The view masks 0x12, 0x13 and 0x18 and the click listener step all include 0x10, so this
        // bit alone re-runs every block.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit means a pass is still owed; executeBindings resets the field to 0 at
        // its start.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns false for an id this layout does not declare, so the caller can tell the variable
      // was ignored.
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
        // 0x2 drives every item-derived view through the masks 0x12 and 0x13. requestRebind then
        // schedules executeBindings.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds3.item);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable ItemClickListener2 Listener) {
    this.mListener = Listener;
    synchronized(this) {
        // 0x4 belongs to no update mask, so a new listener changes no view; onItemClick reads
        // mListener at click time instead.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds3.listener);
    super.requestRebind();
  }
  @Override
  public void setType(@Nullable Integer Type) {
    this.mType = Type;
    synchronized(this) {
        // 0x8 feeds only mask 0x18, which controls the date line's max lines and the title's top
        // padding.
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
      // Only the _all id counts. After 0x1 marks the tag list dirty, returning true tells the base
      // class a rebind is needed.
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
    // Taking and resetting the flags under the lock means a setter that runs during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ProductItemWraper item = mItem;
    Integer type = mType;
    String itemDateText;
    float textPaddingRight;
    int containerVisibility;
    int itemExtraTextNotEmpty;
    int listVisibility;
    boolean itemDateTextIsEmpty;
    String itemTitle;

    // 0x13 means tag list, item or full refresh, and the nested 0x12 narrows it to item or full
    // refresh. A tag list change alone therefore recomputes only list visibility. The item values
    // then take zero defaults, which are never applied because their setters also require 0x12.
    if ((dirtyFlags & 0x13L) != 0) {
        if ((dirtyFlags & 0x12L) != 0) {
            boolean itemShowConsult;
            String itemExtraText;
            if (item != null) {
                itemShowConsult = item.isShowConsult();
                itemDateText = item.getDateText();
                itemExtraText = item.getExtraText();
                itemTitle = item.getTitle();
            } else {
                itemShowConsult = false;
                itemDateText = null;
                itemExtraText = null;
                itemTitle = null;
            }
            // The bits set from here mark on the local copy which branch was taken. Only 0x800
            // (date text not empty) is read again, to decide whether isShowSubInfo is consulted.
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemShowConsult) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
            }
            // When consult is shown, the title gets dp_5 right padding and the container is
            // visible; otherwise the title gets margin_size and the container is GONE.
            textPaddingRight = itemShowConsult ? text.getResources().getDimension(R.dimen.dp_5) : text.getResources().getDimension(R.dimen.margin_size);
            containerVisibility = itemShowConsult ? View.VISIBLE : View.GONE;

            // A null date text counts as not empty. Example: a null item gives a null date text,
            // so 0x800 is set, isShowSubInfo is taken as false and the date line ends up GONE.
            itemDateTextIsEmpty = itemDateText != null ? itemDateText.isEmpty() : false;
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemDateTextIsEmpty) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }

            boolean itemExtraTextIsEmpty = itemExtraText != null ? itemExtraText.isEmpty() : false;
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemExtraTextIsEmpty) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // This is 1 when the extra text is non-empty or null and 0 only for an empty string;
            // it is passed as the last argument of setCenterDrawableText.
            itemExtraTextNotEmpty = itemExtraTextIsEmpty ? 0 : 1;
        } else {
            textPaddingRight = 0f;
            containerVisibility = 0;
            itemDateTextIsEmpty = false;
            itemDateText = null;
            itemExtraTextNotEmpty = 0;
            itemTitle = null;
        }

        ObservableArrayList<String> itemTagList = item != null ? item.getTagList() : null;
        // Re-registers slot 0 on the current list on each pass, so replacing the item moves the
        // watch to the new list, and a null list leaves nothing watched.
        updateRegistration(0, itemTagList);
        // the tag list is shown only when it has entries
        boolean itemTagListNotEmpty = (itemTagList != null ? itemTagList.size() : 0) > 0;
        if ((dirtyFlags & 0x13L) != 0) {
            if (itemTagListNotEmpty) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        listVisibility = itemTagListNotEmpty ? View.VISIBLE : View.GONE;
    } else {
        textPaddingRight = 0f;
        containerVisibility = 0;
        itemTitle = null;
        itemDateText = null;
        listVisibility = 0;
        itemDateTextIsEmpty = false;
        itemExtraTextNotEmpty = 0;
    }

    int mboundView4MaxLines;
    float textPaddingTop;
    if ((dirtyFlags & 0x18L) != 0) {
        // safeUnbox maps a null type to 0, so a null type gets two max lines and dp_0 top padding.
        int safeUnboxType = ViewDataBinding.safeUnbox(type);
        boolean typeIs3 = safeUnboxType == 3;
        boolean typeIs1 = safeUnboxType == 1;
        if ((dirtyFlags & 0x18L) != 0) {
            if (typeIs3) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (typeIs1) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
        }
        // Type 3 limits the date line to one line and any other type allows two; type 1 lifts the
        // title with dp_3_neg padding.
        mboundView4MaxLines = typeIs3 ? 1 : 2;
        textPaddingTop = typeIs1 ? text.getResources().getDimension(R.dimen.dp_3_neg) : text.getResources().getDimension(R.dimen.dp_0);
    } else {
        textPaddingTop = 0f;
        mboundView4MaxLines = 0;
    }

    boolean hideDateText;
    if ((dirtyFlags & 0x800L) != 0) {
        hideDateText = !(item != null ? item.isShowSubInfo() : false);
    } else {
        hideDateText = false;
    }
    int mboundView4Visibility;
    if ((dirtyFlags & 0x12L) != 0) {
        // An empty date text hides the line whatever isShowSubInfo says. Example: "" gives GONE,
        // while "x" with isShowSubInfo true gives VISIBLE.
        if (itemDateTextIsEmpty) {
            hideDateText = true;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (hideDateText) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
        }
        mboundView4Visibility = hideDateText ? View.GONE : View.VISIBLE;
    } else {
        mboundView4Visibility = 0;
    }

    // Only a full refresh assigns the click listener; mCallback1 never changes, so later passes
    // need not repeat this.
    if ((dirtyFlags & 0x10L) != 0) {
        this.container.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.container.setVisibility(containerVisibility);
        this.mboundView4.setVisibility(mboundView4Visibility);
        // The date drawable is resolved again on every item pass, and true and
        // itemExtraTextNotEmpty are handed to the adapter as they are.
        BindingAdapters.setCenterDrawableText(this.mboundView4, itemDateText, getDrawableFromResource(this.mboundView4, R.drawable.ic_product_date), true, itemExtraTextNotEmpty);
        ViewBindingAdapter.setPaddingRight(this.text, textPaddingRight);
        TextViewBindingAdapter.setText(this.text, itemTitle);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        this.list.setVisibility(listVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.mboundView4.setMaxLines(mboundView4MaxLines);
        ViewBindingAdapter.setPaddingTop(this.text, textPaddingTop);
    }
  }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View clickedView) {
        // localize variables for thread safety
        ItemClickListener2 listener = mListener;
        // The click id and position are ignored. A null item is still passed to onConsultClick,
        // and with no listener the click is dropped.
        ProductItemWraper item = mItem;

        if (listener != null) {
            listener.onConsultClick(clickedView, item);
        }
    }
}
