/*
 * Shows text cut down to a set number of lines and ends it with "...", then colors and bolds
 * everything from the first '#' to the end. Text that callers set is saved in fullText and marks
 * the view stale, as does a new line limit. The next onDraw rebuilds the shown text with
 * resetText. While it sets the cut text, programmaticChange is raised so onTextChanged does not
 * take it as a new full text. Registered listeners hear only when the ellipsized state flips.
 */
package com.pelvavex.mini.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EllipsizingTextView extends TextView {
   /**
    * Set by outside text changes and setMaxLines; cleared in resetText.
    */
   public boolean isStale;
   /**
    * True only while resetText calls setText.
    */
   public boolean programmaticChange;
   @Nullable
   public String fullText;
   /**
    * Kept here because StaticLayout needs the same extra spacing the TextView uses; it is filled
    * in by the setLineSpacing override.
    */
   public float lineAdditionalVerticalPadding;
   /**
    * -1 means no limit; each constructor starts from -1.
    */
   public int maxLine;
   @NotNull
   public final ArrayList<EllipsizeListener> ellipsizeListeners;
   public boolean isEllipsized;
   /**
    * Color resource id, resolved through ContextCompat.getColor in generateSp.
    */
   public int spColor;
   @NotNull
   public static final String ELLIPSIS = "...";
   @NotNull
   public static final EllipsizingTextView.Companion companion = new EllipsizingTextView.Companion();

   public final boolean isEllipsized() {
      return this.isEllipsized;
   }

   public final int getMaxLine() {
      return this.maxLine;
   }

   public final int getSpColor() {
      return this.spColor;
   }

   public final void setSpColor(int spColor) {
      this.spColor = spColor;
   }

   public void onEllipsizeReset() {
   }

   private final void resetText() {
      int maxLine = this.maxLine;
      String workingText = this.fullText;
      boolean ellipsized = true;
      Layout layout;
      // With no limit, no layout is built and the full text is shown as is.
      if (maxLine != -1 && (layout = this.createWorkingLayout(workingText)).getLineCount() > maxLine) {
         String text = this.fullText;
         // getLineEnd(maxLine - 1) is the offset just past the last allowed line; with maxLine 2
         // it is the end of line index 1.
         CharSequence visible = text.substring(0, layout.getLineEnd(maxLine - 1));

         // Trim leading and trailing whitespace and control characters
         int end = visible.length() - 1;
         int start = 0;
         boolean startFound = false;
         while (start <= end) {
            // The loop first moves start forward over characters at or below a space, then moves
            // end backward, so both ends are trimmed.
            boolean isBlank = visible.charAt(startFound ? end : start) <= ' ';
            if (!startFound) {
               if (!isBlank) {
                  startFound = true;
                  continue;
               }
               start++;
               continue;
            }
            if (!isBlank) {
               break;
            }
            end--;
         }

         String trimmed = visible.subSequence(start, end + 1).toString();
         // Shorten the text until it fits into maxLine lines together with the ellipsis
         for (Layout working = this.createWorkingLayout(trimmed + ELLIPSIS); working.getLineCount() > maxLine; working = this.createWorkingLayout(trimmed + ELLIPSIS)) {
            // Stops once two or fewer characters remain, so a width too narrow for even the
            // ellipsis still ends the loop.
            if (trimmed.length() <= 2) {
               break;
            }
            // Drops two characters per pass, for example "abcdef" becomes "abcd".
            trimmed = trimmed.substring(0, trimmed.length() - 1 - 1);
         }
         workingText = trimmed + ELLIPSIS;
      } else {
         ellipsized = false;
      }

      // Null only when fullText is null and no limit is set.
      if (workingText != null) {
         // The highlight runs from the first '#' to the end, so it also covers an appended
         // ellipsis.
         int highlightStart = StringsKt.indexOf(workingText, "#", 0, false);
         this.programmaticChange = true;
         try {
            if (highlightStart >= 0) {
               Context context = this.getContext();
               this.setText(this.generateSp(context, workingText, highlightStart, this.getSpColor()));
            } else {
               this.setText(workingText);
            }
         } finally {
            // Reset in finally so a failing setText cannot leave later outside changes ignored.
            this.programmaticChange = false;
         }
      }

      // Cleared before listeners run, so a draw they trigger does not rebuild again.
      this.isStale = false;
      if (ellipsized != this.isEllipsized) {
         this.isEllipsized = ellipsized;
         for (EllipsizeListener listener : this.ellipsizeListeners) {
            listener.onEllipsizeStateChanged(ellipsized);
         }
      }
   }

   public final void addEllipsizeListener(@Nullable EllipsizingTextView.EllipsizeListener listener) {
      if (listener == null) {
         // A null listener is refused at once, so the notify loop never meets null.
         throw new NullPointerException();
      }
      this.ellipsizeListeners.add(listener);
   }

   public final void removeEllipsizeListener(@NotNull EllipsizingTextView.EllipsizeListener listener) {
      this.ellipsizeListeners.remove(listener);
   }

   private final Layout createWorkingLayout(String workingText) {
      // Wraps at the content width (view width minus left and right padding) with normal alignment
      // and without font padding.
      return new StaticLayout(workingText, this.getPaint(), this.getWidth() - this.getPaddingLeft() - this.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, this.getLineSpacingMultiplier(), this.lineAdditionalVerticalPadding, false);
   }

   @Override
   public void setEllipsize(@NotNull TextUtils.TruncateAt where) {
      // Ellipsizing is done by this view itself
   }

   @Override
   public void onDraw(@NotNull Canvas canvas) {
      if (this.isStale) {
         // Turns off the built-in ellipsis so it does not cut the text a second time.
         super.setEllipsize(null);
         this.resetText();
      }

      super.onDraw(canvas);
   }

   @Override
   public void onTextChanged(@NotNull CharSequence text, int start, int before, int after) {
      super.onTextChanged(text, start, before, after);
      if (!this.programmaticChange) {
         this.fullText = text.toString();
         this.isStale = true;
      }

   }

   @Override
   public void setLineSpacing(float add, float mult) {
      this.lineAdditionalVerticalPadding = add;
      super.setLineSpacing(add, mult);
   }

   public final int getTextLines() {
      // Counts the lines the uncut text would take at the current width.
      return this.createWorkingLayout(this.fullText).getLineCount();
   }

   @Override
   public void setMaxLines(int maxLines) {
      super.setMaxLines(maxLines);
      // Also stored so resetText uses the same limit as the TextView.
      this.maxLine = maxLines;
      this.isStale = true;
   }

   private final SpannableString generateSp(Context context, String text, int start, int spColor) {
      SpannableString spannable = new SpannableString(text);
      int end = text.length();
      spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, spColor)), start, end, 17);
      // StyleSpan(1) is bold; both spans cover from the '#' to the end.
      spannable.setSpan(new StyleSpan(1), start, end, 33);
      return spannable;
   }

   public EllipsizingTextView(@NotNull Context context) {
      super(context);
      this.ellipsizeListeners = new ArrayList<>();
      this.maxLine = -1;
   }

   public EllipsizingTextView(@NotNull Context context, @NotNull AttributeSet attrs) {
      super(context, attrs);
      this.ellipsizeListeners = new ArrayList<>();
      this.maxLine = -1;
      TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines});
      // A missing maxLines attribute defaults to 2; going through setMaxLines also marks the view
      // stale.
      this.setMaxLines(array.getInt(0, 2));
      array.recycle();
   }

   public EllipsizingTextView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.ellipsizeListeners = new ArrayList<>();
      this.maxLine = -1;
      TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines});
      this.setMaxLines(array.getInt(0, 2));
      array.recycle();
   }

   public static final class Companion {

      public Companion() {
      }
   }

   /**
    * Called with the new state only when ellipsizing turns on or off.
    */
   public interface EllipsizeListener {

      void onEllipsizeStateChanged(boolean ellipsized);
   }
}
