/*
 * Models one node of a category tree for a selection list. It wraps a CategoryEntry, links to a
 * parent and a list of children, records its depth as one of four level constants, and carries
 * flags about whether it or its children can be added or already were. Each node owns a
 * CategoryViewData whose observable fields a data-binding layout can watch, so changing one of
 * their values updates the bound view. Links, level and flags are plain fields set by callers, and
 * nothing here keeps parent and child links in step.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import com.dalrotia.cp_product.data.CategoryEntry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryData {
  /**
   * Exposes the level constants through getters; they return the same values as the static fields.
   */
  @NotNull public static final Companion Companion = new Companion();
  /**
   * Depth values for tree nodes; the constructor starts every node at LEVEL_ONE and only setLevel
   * changes it.
   */
  public static final int LEVEL_ONE = 1;
  public static final int LEVEL_TWO = 2;
  public static final int LEVEL_THREE = 3;
  public static final int LEVEL_FOUR = 4;

  /**
   * Enclosing node, null for a root or until setParent is called; adding this node to another
   * node's childList does not set it.
   */
  @Nullable public CategoryData parent;
  /**
   * Child nodes; haveChild treats both null and an empty list as a leaf.
   */
  @Nullable public List<CategoryData> childList;

  /**
   * 自身是否可以被添加
   */
  public boolean canAdd;

  /**
   * 是否存在可以添加的子项目
   */
  public boolean childHaveAdd;

  /**
   * 子项是否已经被添加过了
   */
  public boolean selfAlreadyAdd;

  @NotNull public CategoryEntry itemData;
  public int level;
  /**
   * Created fresh in the constructor, so each node starts with its own observables, all in their
   * default state.
   */
  @NotNull public CategoryViewData viewData;

  public CategoryData(@NotNull CategoryEntry itemData) {
    this.itemData = itemData;
    level = LEVEL_ONE;
    viewData = new CategoryViewData();
  }

  public final void setItemData(@NotNull CategoryEntry itemData) {
    this.itemData = itemData;
  }

  public final boolean getChildHaveAdd() {
    return childHaveAdd;
  }

  @Nullable public final List<CategoryData> getChildList() {
    return childList;
  }

  @NotNull public final CategoryEntry getItemData() {
    return itemData;
  }

  public final int getLevel() {
    return level;
  }

  @Nullable public final CategoryData getParent() {
    return parent;
  }

  public final boolean getSelfAlreadyAdd() {
    return selfAlreadyAdd;
  }

  @NotNull public final CategoryViewData getViewData() {
    return viewData;
  }

  /**
   * Gives true only when childList is non-null and holds at least one element.
   */
  public final boolean haveChild() {
    Collection<CategoryData> children = childList;
    return children != null && !children.isEmpty();
  }

  public final void setParent(@Nullable CategoryData parent) {
    this.parent = parent;
  }

  public final void setChildHaveAdd(boolean childHaveAdd) {
    this.childHaveAdd = childHaveAdd;
  }

  public final void setSelfAlreadyAdd(boolean selfAlreadyAdd) {
    this.selfAlreadyAdd = selfAlreadyAdd;
  }

  public final void setChildList(@Nullable List<CategoryData> childList) {
    this.childList = childList;
  }

  public final void setLevel(int level) {
    this.level = level;
  }

  public final boolean getCanAdd() {
    return canAdd;
  }

  public final void setCanAdd(boolean canAdd) {
    this.canAdd = canAdd;
  }

  public final void setViewData(@NotNull CategoryViewData viewData) {
    this.viewData = viewData;
  }

  /**
   * Groups the observables a layout binds to; its setters swap the observable objects themselves
   * rather than changing their values.
   */
  public static final class CategoryViewData {
    /**
     * 是否已经被选过
     */
    @NotNull public ObservableBoolean alreadyAddSelect;

    /**
     * 选择按钮是否显示
     */
    @NotNull public ObservableInt checkBtnVisiable;

    /**
     * Starts false in the default constructor.
     */
    @NotNull public ObservableBoolean fontSelectStatus;

    /**
     * item的选中状态
     */
    @NotNull public ObservableBoolean itemSelect;

    public CategoryViewData(@NotNull ObservableBoolean alreadyAddSelect,
        @NotNull ObservableInt checkBtnVisiable, @NotNull ObservableBoolean fontSelectStatus,
        @NotNull ObservableBoolean itemSelect) {
      this.alreadyAddSelect = alreadyAddSelect;
      this.checkBtnVisiable = checkBtnVisiable;
      this.fontSelectStatus = fontSelectStatus;
      this.itemSelect = itemSelect;
    }

    /**
     * All three flags start false and the check button starts as View.GONE, so it is hidden and
     * takes no layout space.
     */
    public CategoryViewData() {
      this(new ObservableBoolean(false), new ObservableInt(View.GONE),
          new ObservableBoolean(false), new ObservableBoolean(false));
    }

    public final void setAlreadyAddSelect(@NotNull ObservableBoolean alreadyAddSelect) {
      this.alreadyAddSelect = alreadyAddSelect;
    }

    public final void setFontSelectStatus(@NotNull ObservableBoolean fontSelectStatus) {
      this.fontSelectStatus = fontSelectStatus;
    }

    public final void setItemSelect(@NotNull ObservableBoolean itemSelect) {
      this.itemSelect = itemSelect;
    }

    @NotNull public final ObservableBoolean getAlreadyAddSelect() {
      return alreadyAddSelect;
    }

    @NotNull public final ObservableInt getCheckBtnVisiable() {
      return checkBtnVisiable;
    }

    @NotNull public final ObservableBoolean getFontSelectStatus() {
      return fontSelectStatus;
    }

    @NotNull public final ObservableBoolean getItemSelect() {
      return itemSelect;
    }

    public final void setCheckBtnVisiable(@NotNull ObservableInt checkBtnVisiable) {
      this.checkBtnVisiable = checkBtnVisiable;
    }

    /**
     * component1 to component4 return the fields in constructor order for positional access.
     */
    @NotNull public final ObservableBoolean component1() {
      return alreadyAddSelect;
    }

    /**
     * Builds a new holder around the given observables; passing in the current ones makes both
     * holders share them, so a value set through one shows in the other.
     */
    @NotNull public final CategoryViewData copy(@NotNull ObservableBoolean alreadyAddSelect,
        @NotNull ObservableInt checkBtnVisiable, @NotNull ObservableBoolean fontSelectStatus,
        @NotNull ObservableBoolean itemSelect) {
      return new CategoryViewData(alreadyAddSelect, checkBtnVisiable, fontSelectStatus, itemSelect);
    }

    @NotNull public final ObservableInt component2() {
      return checkBtnVisiable;
    }

    @NotNull public final ObservableBoolean component3() {
      return fontSelectStatus;
    }

    @NotNull public final ObservableBoolean component4() {
      return itemSelect;
    }

    /**
     * The same reference is equal at once; otherwise the other object must be a CategoryViewData
     * whose four fields each match by Objects.equals.
     */
    @Override public boolean equals(@Nullable Object o) {
      if (this != o) {
        if (o instanceof CategoryViewData) {
          CategoryViewData other = (CategoryViewData) o;
          if (Objects.equals(alreadyAddSelect, other.alreadyAddSelect)
              && Objects.equals(checkBtnVisiable, other.checkBtnVisiable)
              && Objects.equals(fontSelectStatus, other.fontSelectStatus)
              && Objects.equals(itemSelect, other.itemSelect)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    /**
     * Folds the fields in order as ((a*31 + b)*31 + c)*31 + d, using 0 for null. If every field
     * hashed to 1 the result would be 31, then 992, then 30783, then 30784.
     */
    @Override public int hashCode() {
      int result = (alreadyAddSelect != null ? alreadyAddSelect.hashCode() : 0) * 31;
      result = (result + (checkBtnVisiable != null ? checkBtnVisiable.hashCode() : 0)) * 31;
      result = (result + (fontSelectStatus != null ? fontSelectStatus.hashCode() : 0)) * 31;
      return result + (itemSelect != null ? itemSelect.hashCode() : 0);
    }

    @Override @NotNull public String toString() {
      return "CategoryViewData(alreadyAddSelect=" + alreadyAddSelect + ", checkBtnVisiable="
          + checkBtnVisiable + ", fontSelectStatus=" + fontSelectStatus + ", itemSelect="
          + itemSelect + ")";
    }
  }

  public static final class Companion {
    public Companion() {}

    public final int getLEVEL_ONE() {
      return LEVEL_ONE;
    }

    public final int getLEVEL_FOUR() {
      return LEVEL_FOUR;
    }

    public final int getLEVEL_TWO() {
      return LEVEL_TWO;
    }

    public final int getLEVEL_THREE() {
      return LEVEL_THREE;
    }
  }
}
