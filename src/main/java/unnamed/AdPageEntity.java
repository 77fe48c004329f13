/*
 * Holds one ad page's settings: a page id, a per-day popup limit and the AdEntity shown as its
 * dialog, plus a separately settable pageIndex. equals, hashCode, toString, copy and the
 * componentN accessors use only pageId, popupMaxDayTimes and dialog. pageIndex is left out of all
 * of them, so two entities that differ only in pageIndex compare equal, and a copy starts with
 * pageIndex 0.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdPageEntity {
   /**
    * No constructor sets this field. It keeps whatever setPageIndex last stored, 0 by default.
    */
   public int pageIndex;
   public int pageId;
   public int popupMaxDayTimes;
   @NotNull
   public AdEntity dialog;

   public AdPageEntity() {
      // Mask 7 sets all three low bits, so every argument is defaulted: pageId 0, popupMaxDayTimes
      // 0, and a dialog from AdEntity's own defaulting constructor.
      this(0, 0, null, 7, null);
   }

   public AdPageEntity(int pageId, int popupMaxDayTimes, @NotNull AdEntity dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      this.pageId = pageId;
      this.popupMaxDayTimes = popupMaxDayTimes;
      this.dialog = dialog;
   }

   public final int getPageId() {
      return this.pageId;
   }

   public final void setPageId(int pageId) {
      this.pageId = pageId;
   }

   public final int getPopupMaxDayTimes() {
      return this.popupMaxDayTimes;
   }

   public final void setPopupMaxDayTimes(int popupMaxDayTimes) {
      this.popupMaxDayTimes = popupMaxDayTimes;
   }

   @NotNull
   public final AdEntity getDialog() {
      return this.dialog;
   }

   public final void setDialog(@NotNull AdEntity dialog) {
      Intrinsics.checkNotNullParameter(dialog, "<set-?>");
      this.dialog = dialog;
   }

   public final int component1() {
      return this.pageId;
   }

   public final int component2() {
      return this.popupMaxDayTimes;
   }

   @NotNull
   public final AdEntity component3() {
      return this.dialog;
   }

   @NotNull
   public final AdPageEntity copy(int pageId, int popupMaxDayTimes, @NotNull AdEntity dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      return new AdPageEntity(pageId, popupMaxDayTimes, dialog);
   }

   /**
    * Each set bit of mask keeps that field from entity: bit 1 keeps pageId, bit 2 keeps
    * popupMaxDayTimes and bit 4 keeps dialog. For example, mask 5 keeps pageId and dialog and
    * takes popupMaxDayTimes from the argument.
    */
   public static AdPageEntity copy$default(AdPageEntity entity, int pageId, int popupMaxDayTimes, AdEntity dialog, int mask, Object unused) {
      if ((mask & 1) != 0) {
         pageId = entity.pageId;
      }

      if ((mask & 2) != 0) {
         popupMaxDayTimes = entity.popupMaxDayTimes;
      }

      if ((mask & 4) != 0) {
         dialog = entity.dialog;
      }

      return entity.copy(pageId, popupMaxDayTimes, dialog);
   }

   @Override
   @NotNull
   public String toString() {
      return "AdPageEntity(pageId=" + this.pageId + ", popup_maxdaytimes=" + this.popupMaxDayTimes + ", dialog=" + this.dialog + ")";
   }

   @Override
   public int hashCode() {
      // The result is (pageId*31 + popupMaxDayTimes)*31 + dialogHash, wrapping on int overflow.
      // For example, pageId 2, limit 3 and dialog hash 5 give (62+3)*31+5 = 2020.
      int result = (this.pageId * 31 + this.popupMaxDayTimes) * 31;
      AdEntity dialog = this.dialog;
      int dialogHash;
      if (dialog != null) {
         dialogHash = dialog.hashCode();
      } else {
         dialogHash = 0;
      }

      return result + dialogHash;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof AdPageEntity) {
            AdPageEntity entity = (AdPageEntity)other;
            if (this.pageId == entity.pageId && this.popupMaxDayTimes == entity.popupMaxDayTimes && Intrinsics.areEqual(this.dialog, entity.dialog)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   /**
    * Uses the same bit layout as copy$default, but a set bit falls back to a fixed default (0, 0,
    * or a default AdEntity) instead of an existing instance's value.
    */
   public AdPageEntity(int pageId, int popupMaxDayTimes, AdEntity dialog, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0 : pageId,
            (mask & 2) != 0 ? 0 : popupMaxDayTimes,
            (mask & 4) != 0 ? new AdEntity(0, null, 0, null, 15, null) : dialog);
   }

   public final int getPageIndex() {
      return this.pageIndex;
   }

   public final void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
   }
}
