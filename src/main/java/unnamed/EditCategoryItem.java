package unnamed;

import android.view.View;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u000e\u0018\0 \u00142\u00020\u0001:\u0001\u0014B!\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bR\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u001a\u0010\u0006\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0004\u0010\u0011\"\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0015"},
   d2 = {"Lcom/dalrotia/cp_product/data/viewdata/EditCategoryData;", "", "categoryData", "Lcom/dalrotia/cp_product/data/viewdata/CategoryData;", "isEdit", "", "deleteVisiable", "Landroidx/databinding/ObservableInt;", "(Lcom/dalrotia/cp_product/data/viewdata/CategoryData;ZLandroidx/databinding/ObservableInt;)V", "getCategoryData", "()Lcom/dalrotia/cp_product/data/viewdata/CategoryData;", "setCategoryData", "(Lcom/dalrotia/cp_product/data/viewdata/CategoryData;)V", "getDeleteVisiable", "()Landroidx/databinding/ObservableInt;", "setDeleteVisiable", "(Landroidx/databinding/ObservableInt;)V", "()Z", "setEdit", "(Z)V", "Companion", "component_product_release"},
   mv = {1, 4, 2}
)
public final class EditCategoryItem {
   public boolean isEdit;
   @NotNull
   public CategoryData categoryData;
   @NotNull
   public ObservableInt deleteVisiable;
   @NotNull
   public static final EditCategoryItem.Companion Companion = new EditCategoryItem.Companion((DefaultConstructorMarker)null);

   public final boolean isEdit() {
      return this.isEdit;
   }

   public final void setEdit(boolean isEdit) {
      this.isEdit = isEdit;
   }

   @NotNull
   public final CategoryData getCategoryData() {
      return this.categoryData;
   }

   public final void setCategoryData(@NotNull CategoryData categoryData) {
      this.categoryData = categoryData;
   }

   @NotNull
   public final ObservableInt getDeleteVisiable() {
      return this.deleteVisiable;
   }

   public final void setDeleteVisiable(@NotNull ObservableInt deleteVisiable) {
      this.deleteVisiable = deleteVisiable;
   }

   public EditCategoryItem(@NotNull CategoryData categoryData, boolean isEdit, @NotNull ObservableInt deleteVisiable) {
      super();
      this.categoryData = categoryData;
      this.isEdit = isEdit;
      this.deleteVisiable = deleteVisiable;
   }

   // Applies the default arguments selected by the mask bits
   public EditCategoryItem(CategoryData categoryData, boolean isEdit, ObservableInt deleteVisiable, int mask, DefaultConstructorMarker marker) {
      this(categoryData, (mask & 2) != 0 ? false : isEdit, (mask & 4) != 0 ? new ObservableInt(View.GONE) : deleteVisiable);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @NotNull
      public final EditCategoryItem fromCategory(@NotNull CategoryData categoryData, boolean isEdit, @Nullable EditCategoryItem oldData) {
         EditCategoryItem item = oldData != null ? oldData : new EditCategoryItem(categoryData, false, (ObservableInt)null, 6, (DefaultConstructorMarker)null);
         item.setEdit(isEdit);
         item.getDeleteVisiable().set(isEdit ? View.VISIBLE : View.GONE);
         return item;
      }

      public static EditCategoryItem fromCategory$default(EditCategoryItem.Companion companion, CategoryData categoryData, boolean isEdit, EditCategoryItem oldData, int mask, Object ignored) {
         if ((mask & 4) != 0) {
            oldData = (EditCategoryItem)null;
         }

         return companion.fromCategory(categoryData, isEdit, oldData);
      }

      @NotNull
      public final List<EditCategoryItem> fromCategoryList(@NotNull List<CategoryData> list, boolean isEdit) {
         ArrayList<EditCategoryItem> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
         Iterator<CategoryData> iterator = list.iterator();

         while(iterator.hasNext()) {
            CategoryData it = iterator.next();
            result.add(fromCategory$default(EditCategoryItem.Companion, it, isEdit, (EditCategoryItem)null, 4, (Object)null));
         }

         return result;
      }

      public static List fromCategoryList$default(EditCategoryItem.Companion companion, List list, boolean isEdit, int mask, Object ignored) {
         if ((mask & 2) != 0) {
            isEdit = false;
         }

         return companion.fromCategoryList(list, isEdit);
      }
   }
}
