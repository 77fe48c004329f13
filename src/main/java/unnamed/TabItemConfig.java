/*
 * Mutable display settings for one tab item: text, colours, typefaces, icon and its size, badge
 * count, gravity, padding and offsets. The constructor sets the layout defaults. Icon sizes
 * resolve lazily, either from the icon or from a dimension resource. badgeCount also holds the
 * badge state, with -1 meaning hidden.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.tab.QMUITabIcon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TabItemConfig {

    /**
     * Declares no members and is kept only in source, so it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IconPosition {

    }

    /**
     * 不使用
     */
    public static final int NONE = 0;

    /**
     * 图标位于文字左侧
     */
    public static final int ICON_LEFT = 0;

    /**
     * 图标位于文字上边
     */
    public static final int ICON_TOP = 1;

    /**
     * 图标位于文字右侧
     */
    public static final int ICON_RIGHT = 2;

    /**
     * 图标位于文字下边
     */
    public static final int ICON_BOTTOM = 3;

    /**
     * 未设置的标志
     */
    public static final int UNSET = -1;
    /**
     * 未设置的标志(最小的值)
     */
    public static final int MIN_UNSET = 0x80000000;

    // ==================
    // 和显示相关的属性
    // ==================
    public int iconWidthResId;
    /**
     * Dimension resource ids for the icon; 0 means none, and resolveIconWidth/Height then return
     * the default sizes.
     */
    public int iconHeightResId;
    public int defaultIconWidth;
    public int defaultIconHeight;
    public int gravity;
    /**
     * Holds one of the ICON_ constants; the constructor sets ICON_TOP.
     */
    public int iconPosition;
    public int textIconSpacing;
    public CharSequence text;
    public int normalTextColor;
    public int selectedTextColor;
    public int normalIconColor;
    public int textPaddingTop;
    public Typeface normalTypeface;
    public Typeface selectedTypeface;
    /**
     * -1 hides the badge through hideBadge; 0 is the starting value and is what resetBadge
     * restores.
     */
    public int badgeCount;
    public QMUITabIcon icon;
    public float textSize;
    public int maxLines;

    public float offsetY;
    public float offsetX;

    // ==================
    // 可以修改的属性
    // ==================
    public boolean selected;
    public boolean bold;
    public int leftOffset;
    public int topOffset;
    /**
     * These stay UNSET (-1) until assigned, and while unset the getters substitute the icon's
     * intrinsic size.
     */
    public int iconWidth;
    public int iconHeight;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    public int getIconPosition() {
        return iconPosition;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public int getIconWidthResId() {
        return iconWidthResId;
    }

    public int getTextIconSpacing() {
        return textIconSpacing;
    }

    public int getIconWidth() {
        // The intrinsic width is returned without being stored, so a later icon change shows up;
        // with no icon the result stays -1.
        if (iconWidth == -1) {
            if (icon != null) {
                return icon.getIntrinsicWidth();
            }
        }
        return iconWidth;
    }

    public int getIconHeight() {
        // Same fallback as getIconWidth, using the icon's intrinsic height.
        if (iconHeight == -1) {
            if (icon != null) {
                return icon.getIntrinsicHeight();
            }
        }
        return iconHeight;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public Typeface getNormalTypeface() {
        return normalTypeface;
    }

    public int getIconHeightResId() {
        return iconHeightResId;
    }

    public int getTextPaddingTop() {
        return textPaddingTop;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getNormalIconColor() {
        return normalIconColor;
    }

    public Typeface getSelectedTypeface() {
        return selectedTypeface;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public QMUITabIcon getIcon() {
        return icon;
    }

    public CharSequence getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isBadgeHidden() {
        // Only -1 counts as hidden; a count of 0 is not hidden.
        return badgeCount == -1;
    }

    public void hideBadge() {
        badgeCount = -1;
    }

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * @return 当前 item 的 gravity
     */
    public int getGravity() {
        return gravity;
    }

    /**
     * Icon sizes start UNSET, textSize at 1, maxLines at 2 and badgeCount at 0, with the icon
     * above the text and centred. Fields not set here keep the Java defaults, such as 0 for
     * colours and resource ids.
     */
    public TabItemConfig(CharSequence text) {
        this.iconHeight = UNSET;
        this.iconWidth = UNSET;
        this.textSize = 1f;
        this.icon = null;
        this.paddingLeft = 0;
        this.paddingRight = 0;
        this.iconPosition = ICON_TOP;
        this.gravity = Gravity.CENTER;
        this.maxLines = 2;
        this.paddingTop = 0;
        this.paddingBottom = 0;
        this.badgeCount = 0;
        this.offsetY = 0;
        this.offsetX = 0;
        this.leftOffset = 0;
        this.topOffset = 0;
        this.text = text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setIconPosition(int newIconPosition) {
        this.iconPosition = newIconPosition;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public int resolveIconHeight(@NonNull View root) {
        // A resource id of 0 means none is set, so defaultIconHeight is used; otherwise the
        // dimension is resolved against root.
        if (iconHeightResId == 0) {
            return defaultIconHeight;
        } else {
            return ViewDimensionUtils.resolveDimension(root, iconHeightResId);
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void resetBadge() {
        // Sets 0, which also clears a hidden state left by hideBadge.
        badgeCount = 0;
    }

    public int resolveIconWidth(@NonNull View root) {
        // Width counterpart of resolveIconHeight.
        if (iconWidthResId == 0) {
            return defaultIconWidth;
        } else {
            return ViewDimensionUtils.resolveDimension(root, iconWidthResId);
        }
    }

}
