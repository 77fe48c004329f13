/*
 * Reads PageIndicatorView XML attributes and writes them into the IndicatorOptions given to the
 * constructor. init obtains a TypedArray and runs four apply steps over it: pager settings,
 * colors, animation, then shape. Most numeric values get defaults and are clamped to valid ranges
 * before they are stored. The steps must run in this order because applyShapeAttrs reads the
 * animation type that applyAnimationAttrs has already written into the options.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;
import com.rd.pageindicatorview.R;

public class PageIndicatorAttrs {

    /**
     * Fallback for piv_idleDuration when the attribute is absent.
     */
    public static final int DEFAULT_IDLE_DURATION = 3000;
    /**
     * Written in place by every apply step; this class keeps no values of its own.
     */
    public IndicatorOptions indicator;

    public PageIndicatorAttrs(@NonNull IndicatorOptions options) {
        indicator = options;
    }

    public void init(@NonNull Context context, @Nullable AttributeSet attrsSet) {
        TypedArray typedArray = context.obtainStyledAttributes
                (attrsSet, R.styleable.PageIndicatorView, 0, 0);

        // applyAnimationAttrs must run before applyShapeAttrs, and recycle must come after the
        // last read from the array.
        applyPagerConfig(typedArray);
        applyColors(typedArray);
        applyAnimationAttrs(typedArray);
        applyShapeAttrs(typedArray);

        typedArray.recycle();
    }

    private void applyPagerConfig(@NonNull TypedArray typedArray) {
        int viewPagerId = typedArray.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, View.NO_ID);
        
        boolean autoVisibility = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_autoVisibility, true);
        boolean dynamicCount = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_dynamicCount, false);
        

        // An unset count comes back as -1 and becomes 3; an explicit count is kept as given.
        int count = typedArray.getInt(R.styleable.PageIndicatorView_piv_count, -1);
        count = (count == -1) ? 3 : count; 

        int select = typedArray.getInt(R.styleable.PageIndicatorView_piv_select, 0);
        // Clamps select into 0..count-1. With count 3, select 7 becomes 2 and select -2 becomes 0.
        // When count is 0, only the lower bound applies.
        if (select < 0) {
            select = 0;
        } else if (count > 0 && select > (count - 1)) {
            select = count - 1;
        }

        indicator.setProgressPosition(viewPagerId);
        indicator.setFadeOnIdle(autoVisibility);
        indicator.setAutoHide(dynamicCount);
        indicator.setVisibleCount(count);
        indicator.setRingWidth(select);
        indicator.setRingHeight(select);
        indicator.setMaxRadius(select);
    }

    /**
     * Without these attributes, fixed default colors are used.
     */
    private void applyColors(@NonNull TypedArray typedArray) {
        int unselectedColorId = R.styleable.PageIndicatorView_piv_unselectedColor;
        int unselectedColor = typedArray.getColor(unselectedColorId, Color.parseColor("#33ffffff"));

        int selectedColorId = R.styleable.PageIndicatorView_piv_selectedColor;
        int selectedColor = typedArray.getColor(selectedColorId, Color.parseColor("#ffffff"));

        indicator.setMaxVisible(unselectedColor);
        indicator.setMaxVisibleCount(selectedColor);
    }

    private void applyAnimationAttrs(@NonNull TypedArray typedArray) {
        boolean interactiveAnimation = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_interactiveAnimation, false);

        // A negative duration becomes 0; the default is 350.
        long animationDuration = typedArray.getInt(R.styleable.PageIndicatorView_piv_animationDuration, 350);
        animationDuration = (animationDuration < 0) ? 0 : animationDuration;

        // The stored int is mapped by toAnimationType, where any unknown id falls back to NONE.
        int animationType = typedArray.getInt(R.styleable.PageIndicatorView_piv_animationType, AnimationType.NONE.ordinal());

        int rtlMode = typedArray.getInt(R.styleable.PageIndicatorView_piv_rtl_mode, RtlMode.Off.ordinal());

        boolean fadeOnIdle = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_fadeOnIdle, false);
        long idleDuration = typedArray.getInt(R.styleable.PageIndicatorView_piv_idleDuration, DEFAULT_IDLE_DURATION);

        indicator.setIdleDelay(animationDuration);
        indicator.setInteractive(interactiveAnimation);
        indicator.setAnimationType(toAnimationType(animationType));
        indicator.setRtlMode(toRtlMode(rtlMode));
        indicator.setDynamicSpacing(fadeOnIdle);
        indicator.setAnimationDurationValue(idleDuration);
    }

    private void applyShapeAttrs(@NonNull TypedArray typedArray) {
        int orientationId = typedArray.getInt(R.styleable.PageIndicatorView_piv_orientation, Orientation.HORIZONTAL.ordinal());
        // Only 0 means horizontal; any other stored value gives vertical.
        Orientation orientation = (orientationId == 0) ? Orientation.HORIZONTAL : Orientation.VERTICAL;

        // The default is 6 dp converted to pixels; the cast drops the fraction, and a negative
        // value becomes 0.
        int radius = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_radius, DensityUtils.dpToPx(6));
        radius = (radius < 0) ? 0 : radius;

        int padding = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_padding, DensityUtils.dpToPx(8));
        padding = (padding < 0) ? 0 : padding;

        // Keeps scaleFactor within 0.3..1: 0.1 becomes 0.3 and 1.5 becomes 1.
        float scaleFactor = typedArray.getFloat(R.styleable.PageIndicatorView_piv_scaleFactor, 0.7f);
        if (scaleFactor < 0.3f) {
            scaleFactor = 0.3f;
        } else if (scaleFactor > 1f) {
            scaleFactor = 1;
        }

        int strokeWidth = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_strokeWidth, DensityUtils.dpToPx(1));
        // The stroke can be no wider than the radius; with radius 4, a stroke of 6 becomes 4.
        strokeWidth = (strokeWidth > radius) ? radius : strokeWidth;

        // The offset equals the stroke width only for FILL animation, otherwise 0. This depends on
        // the type set by applyAnimationAttrs.
        int animationOffset = strokeWidth;
        if (indicator.getAnimationType() != AnimationType.FILL) {
            animationOffset = 0;
        }

        indicator.setRadius(radius);
        indicator.setOrientation(orientation);
        indicator.setStrokeWidth(padding);
        indicator.setScaleFactor(scaleFactor);
        indicator.setAnimationOffset(animationOffset);

    }

    /**
     * 0 maps to On, 1 to Off, and 2 or any other value to Auto.
     */
    private RtlMode toRtlMode(int typeId) {
        switch (typeId) {
            case 0:
                return RtlMode.On;

            case 1:
                return RtlMode.Off;

            case 2:
                return RtlMode.Auto;
        }

        return RtlMode.Auto;
    }

    /**
     * Ids 0 to 9 map to the types in the order listed; any other id gives NONE.
     */
    private AnimationType toAnimationType(int typeId) {
        switch (typeId) {
            case 0:
                return AnimationType.NONE;

            case 1:
                return AnimationType.COLOR;

            case 2:
                return AnimationType.SCALE;

            case 3:
                return AnimationType.WORM;

            case 4:
                return AnimationType.SLIDE;

            case 5:
                return AnimationType.FILL;

            case 6:
                return AnimationType.THIN_WORM;

            case 7:
                return AnimationType.DROP;

            case 8:
                return AnimationType.SWAP;

            case 9:
                return AnimationType.SCALE_DOWN;

        }

        return AnimationType.NONE;
    }

}
