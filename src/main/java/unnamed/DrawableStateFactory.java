/*
 * Builds a three-layer drawable stack from the stored resource ids: a highlight tile, a clip of
 * the ripple tile tinted with color 0, and a clip of the same tile tinted with the theme's
 * activated color. The resource ids and the tint flag are read each time getLayers runs, and each
 * call loads new drawables from the context. The ColorStateList fields are stored and exposed
 * through accessors.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.appcompat.content.res.AppCompatResources;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.weiget.andratingbar.TileDrawable;

public class DrawableStateFactory {

    public Context context;

    public int backgroundRes;

    public int highlightRes;

    public int rippleRes;

    public boolean tintEnabled;

    public ColorStateList rippleColor;

    public ColorStateList backgroundColor;

    public ColorStateList highlightColor;

    public DrawableStateFactory(Context context, int backgroundRes,
                                int highlightRes,
                                int rippleRes,
                                ColorStateList rippleColor,
                                ColorStateList backgroundColor,
                                ColorStateList highlightColor, boolean tintEnabled) {
        this.context = context;
        this.backgroundRes = backgroundRes;
        this.highlightRes = highlightRes;
        this.rippleRes = rippleRes;
        this.tintEnabled = tintEnabled;
        this.rippleColor = rippleColor;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;

    }

    @SuppressLint("RtlHardcoded")
    private Drawable createClipDrawable(int iconRes, int color) {
        // Horizontal clip anchored left: the drawable's level, from 0 to 10000, sets how much of
        // the tile shows from the left edge; level 5000, for example, reveals the left half.
        return new ClipDrawable(createTileDrawable(iconRes, color), Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    // Color.WHITE (-1) marks a tile that is left untinted
    private Drawable createTintedTileDrawable(int iconRes, int themeAttr, boolean tintEnabled) {
        // When tintEnabled is true, the white sentinel leaves the tile untinted; only when it is
        // false is the theme color looked up and applied.
        return createTileDrawable( iconRes, tintEnabled ? Color.WHITE : resolveThemeColor( themeAttr));
    }

    private int resolveThemeColor(int themeAttr) {

        // Reads one attribute from the context's theme; if the theme does not define it, getColor
        // falls back to Color.TRANSPARENT (0). The finally block recycles the TypedArray even if
        // getColor throws.
        TypedArray a = this.context.obtainStyledAttributes(new int[] { themeAttr });

        try {
            return a.getColor(0, Color.TRANSPARENT);
        } finally {
            a.recycle();
        }
    }

    public Drawable[] getLayers() {
        return new Drawable[] {
                createTintedTileDrawable(highlightRes, R.attr.colorControlHighlight, tintEnabled),
                createClipDrawable(rippleRes, 0),
                createClipDrawableWithTint(rippleRes, R.attr.colorControlActivated, tintEnabled)
        };
    }

    public ColorStateList getHighlightColor() {
        return highlightColor;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getRippleRes() {
        return rippleRes;
    }

    public boolean isTintEnabled() {
        return tintEnabled;
    }

    @SuppressLint("RtlHardcoded")
    private Drawable createClipDrawableWithTint(int iconRes, int themeAttr, boolean useTheme) {
        return new ClipDrawable(createTintedTileDrawable(iconRes, themeAttr, useTheme),
                Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    private Drawable createTileDrawable(int resId, int color) {
        final TileDrawable tile;
        tile = new TileDrawable(AppCompatResources.getDrawable(context, resId));

        // Mutated before any tint, per the Drawable contract, so tinting this tile does not change
        // other drawables loaded from the same resource.
        tile.mutate();

        // Because white is the no-tint sentinel, requesting a pure white tint leaves the tile in
        // its own colors.
        if (color != Color.WHITE) {
            tile.setTint(color);
        }

        return tile;
    }

    /**
     * Setters change only what the next getLayers call builds; drawables already returned keep
     * their old resources and tint.
     */
    public void setHighlightRes(int highlightRes) {
        this.highlightRes = highlightRes;
    }

    public void setTintEnabled(boolean tintEnabled) {
        this.tintEnabled = tintEnabled;
    }

    public void setRippleRes(int rippleRes) {
        this.rippleRes = rippleRes;
    }

    public ColorStateList getRippleColor() {
        return rippleColor;
    }

    public void setHighlightColor(ColorStateList highlightColor) {
        this.highlightColor = highlightColor;
    }

    public ColorStateList getBackgroundColor() {
        return backgroundColor;
    }

    public void setRippleColor(ColorStateList rippleColor) {
        this.rippleColor = rippleColor;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public int getHighlightRes() {
        return highlightRes;
    }

    public void setBackgroundColor(ColorStateList backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

}
