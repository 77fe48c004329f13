/*
 * An ImageSpan that can be tinted from a skin or theme color attribute. With ALIGN_CUSTOM it is
 * drawn vertically centred on the text line, and a positive ratio sizes its width from one
 * character.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ThemedImageSpan extends ImageSpan implements ViewThemer {
    public static final int ALIGN_CUSTOM = -100;
    /**
     * Field initialisers run after the super constructor, so this holds the mutated drawable
     * passed to ImageSpan.
     */
    public Drawable drawable = getDrawable();
    public int tintColor;
    public boolean useDrawableWidth = false;
    public int width;
    /**
     * Only values above zero change the width. The two-argument constructor stores 0, which leaves
     * the normal width in place.
     */
    public float widthRatio = -1.0f;

    public ThemedImageSpan(Drawable drawable, int i) {
        this(drawable, i, 0.0f);
    }

    public void applyTint(View view, int i) {
        this.tintColor = i;
        Drawable drawable = this.drawable;
        // A zero attribute, a null drawable or a null view leaves the drawable untouched, but the
        // attribute is still stored for applyTheme.
        if (!(drawable == null || view == null || i == 0)) {
            DrawableHelper.setTintColor(drawable, SkinHelper.getSkinColor(view, i));
            view.invalidate();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, @NonNull Paint paint) {
        if (this.mVerticalAlignment == ALIGN_CUSTOM) {
            Drawable drawable = this.drawable;
            canvas.save();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int i6 = fontMetricsInt.top;
            // i4 is the baseline, so adding the ascent top gives the line top, and half the
            // leftover height is added to centre the drawable. For example, top -20, bottom 6 and
            // a drawable 16 tall give baseline - 20 + (26 - 16) / 2 = baseline - 15.
            canvas.translate(f, (float) ((i4 + i6) + (((fontMetricsInt.bottom - i6) - (drawable.getBounds().bottom - drawable.getBounds().top)) / 2)));
            drawable.draw(canvas);
            canvas.restore();
            return;
        }
        super.draw(canvas, charSequence, i, i2, f, i3, i4, i5, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        if (this.useDrawableWidth) {
            this.width = getDrawable().getBounds().right;
        } else {
            this.width = super.getSize(paint, charSequence, i, i2, fontMetricsInt);
        }
        if (this.widthRatio > 0.0f) {
            // A positive ratio overrides both earlier choices. For example, a character 14 px wide
            // with ratio 1.5 gives a width of 21.
            this.width = (int) (paint.measureText("子") * this.widthRatio);
        }
        return this.width;
    }

    public void setUseDrawableWidth(boolean z) {
        this.useDrawableWidth = z;
    }

    public ThemedImageSpan(@NonNull Drawable drawable, int i, float f) {
        super(drawable.mutate(), i);
        if (f >= 0.0f) {
            this.widthRatio = f;
        }
    }

    @Override
    public void applyTheme(View view, @NonNull ThemeAttributes themeAttributes, int i, Resources.Theme theme) {
        int i2 = this.tintColor;
        if (i2 != 0) {
            DrawableHelper.setTintColor(this.drawable, ThemeResHelper.getAttrColor(theme, i2));
        }
    }
}
