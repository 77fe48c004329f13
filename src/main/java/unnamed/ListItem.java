package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Mutable display row whose fields are public, so the setters and direct field writes are
 * interchangeable. Every setter returns this so calls can be chained.
 */
public class ListItem {
    public CharSequence title;
    /**
     * This default never survives construction, because the only constructor always overwrites
     * value, even with null.
     */
    public Object value = "";
    public int flags = 0;
    public int textColor = 0;
    public int subtextColor = 0;
    public Drawable icon = null;
    /**
     * Numeric fields default to 0. How a 0 is rendered is left to whoever reads them.
     */
    public int iconSize = 0;
    public int rightIconSize = 0;
    public int gravity = 0;
    public int tint = 0;
    public Typeface typeface;
    public Drawable rightIcon = null;

    /**
     * Both arguments are stored as given, and nothing here rejects null.
     */
    public ListItem(CharSequence title, Object value) {
        this.title = title;
        this.value = value;
    }

    public ListItem setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public ListItem setRightIcon(Drawable icon) {
        this.rightIcon = icon;
        return this;
    }

    public ListItem setTint(int c) {
        this.tint = c;
        return this;
    }

    public ListItem setGravity(int c) {
        this.gravity = c;
        return this;
    }

    public ListItem setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public ListItem setIconSize(int size) {
        this.iconSize = size;
        return this;
    }

    public ListItem setRightIconSize(int size) {
        this.rightIconSize = size;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    public Object getValue() {
        return value;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getIconSize() {
        return this.iconSize;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public ListItem setTextColor(int c) {
        this.textColor = c;
        return this;
    }

    public ListItem setSubtextColor(int c) {
        this.subtextColor = c;
        return this;
    }

    public int getSubtextColor() {
        return this.subtextColor;
    }

    public int getTint() {
        return tint;
    }

    public Drawable getRightIcon() {
        return this.rightIcon;
    }

    public int getRightIconSize() {
        return this.rightIconSize;
    }

    public int getGravity() {
        return this.gravity;
    }

    public ListItem setTypeface(Typeface tf) {
        typeface = tf;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public Drawable getIcon() {
        return icon;
    }
}
