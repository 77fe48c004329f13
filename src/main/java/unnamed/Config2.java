/*
 * Collects optional display settings through a chained Builder, cleans invalid values in build(),
 * and exposes them read-only through Config2. Builder setters store a value and return the
 * builder. build() first runs normalize, which nulls out non-positive sizes, out-of-range modes
 * and style fields that do not apply, and then wraps the builder itself. Config2 keeps that
 * builder by reference, and each of its getters reads through a static Builder accessor, so a null
 * result means the setting was never given or was cleared. Style is a nested value holder whose
 * setters mark it changed, and that flag decides whether it survives build().
 */
package unnamed;

public class Config2 {
    /**
     * The same Builder that built this object, not a copy, so any setter call made on it after
     * build() is seen by every getter here without passing through normalize unless build() runs
     * again.
     */
    public Builder builder;


    /**
     * Allowed values for Builder.mode; normalize keeps only values from MODE_NONE to MODE_DOUBLE
     * inclusive, so 0, 1 and 2 survive while 3 or -1 become null.
     */
    public static class Mode {
        public static final int MODE_NONE = 0;
        public static final int MODE_SINGLE = 1;
        public static final int MODE_DOUBLE = 2;
    }

    /**
     * Stores the builder as given; values are normalized only when Builder.build() creates the
     * object, not when this constructor is called directly.
     */
    public Config2(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        /**
         * Boxed fields stay null until their setter is called, which lets readers tell an unset
         * option from an explicit zero or false.
         */
        public Float marginTop;
        public Integer lineLimit;
        public Boolean clickable;
        public String caption;
        public String prefix;
        public String suffix;
        public Float leftInset;
        public Float rightInset;
        public Float topInset;
        public Float bottomInset;
        public Float spacing;
        public Float startOffset;
        public Float endOffset;
        public Float lineSpacing;
        public Float iconSize;
        public Float scale;
        public Float letterSpacing;
        public Integer mode;
        public Integer gravity;
        public Boolean visible;
        /**
         * Unlike its neighbours this flag is a primitive, so it defaults to false and can never
         * read back as null.
         */
        public boolean strict;
        public Boolean enabled;
        public Boolean showIcon;
        public Style style;
        public String title;
        public String subtitle;
        public String hint;
        public Boolean bold;
        public Boolean italic;
        public Boolean underline;

        public Builder() {
        }

        /**
         * The primitive argument is boxed on assignment, so this setter and the other int and
         * float setters can never store null.
         */
        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        public Builder setBold(Boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder setItalic(Boolean italic) {
            this.italic = italic;
            return this;
        }

        public Builder setUnderline(Boolean underline) {
            this.underline = underline;
            return this;
        }

        /**
         * lineLimit is stored as given; unlike mode, it gets no range check in normalize.
         */
        public Builder setLineLimit(int lineLimit) {
            this.lineLimit = lineLimit;
            return this;
        }

        public Builder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public Builder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder setEndOffset(float endOffset) {
            this.endOffset = endOffset;
            return this;
        }

        public Builder setLineSpacing(float lineSpacing) {
            this.lineSpacing = lineSpacing;
            return this;
        }

        public Builder setBottomInset(float bottomInset) {
            this.bottomInset = bottomInset;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setIconSize(float iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        public Builder setMarginTop(float marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setRightInset(float rightInset) {
            this.rightInset = rightInset;
            return this;
        }

        public Builder setTopInset(float topInset) {
            this.topInset = topInset;
            return this;
        }

        public Builder setSpacing(float spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder setStartOffset(float startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public Builder setLeftInset(float leftInset) {
            this.leftInset = leftInset;
            return this;
        }

        public Builder setLetterSpacing(float letterSpacing) {
            this.letterSpacing = letterSpacing;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setVisible(Boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * The Boolean argument is unboxed into the primitive strict field, so it must not be null.
         */
        public Builder setStrict(Boolean strict) {
            this.strict = strict;
            return this;
        }

        public Builder setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        // 清除无效的取值
        private void normalize() {
            // A top margin of zero or below counts as unset: 0f or -4f becomes null, while 0.5f is
            // kept. The icon size check below follows the same rule.
            if (this.marginTop != null && this.marginTop <= 0)
                this.marginTop = null;
            if (this.iconSize != null && this.iconSize <= 0)
                this.iconSize = null;
            // A style whose setters were never called is dropped whole. Writes made straight to
            // its public fields do not set changed, so such a style is dropped too.
            if (this.style != null && !Style.isChanged(style)) {
                this.style = null;
            }
            // The clearing below changes the Style object the caller passed to setStyle, since the
            // builder holds that same reference.
            if (this.style != null) {
                // Alpha and opacity survive only when dashed is exactly true; null and false both
                // clear them. For example, a style with dashed unset and alpha 128 ends with alpha
                // null.
                if (this.style.getDashed() == null || !style.getDashed()) {
                    this.style.setAlpha(null);
                    this.style.setOpacity(null);
                }
                // Tint, blur and spacing likewise need filled to be true; otherwise all three are
                // cleared.
                if (style.getFilled() == null || !style.getFilled()) {
                    this.style.setTint(null);
                    this.style.setBlur(null);
                    this.style.setSpacing(null);
                }
                // A non-positive radius is treated as no radius, so -1f or 0f becomes null.
                if (style.getRadius() != null && style.getRadius() <= 0) {
                    style.setRadius(null);
                }
            }

            // Mode must lie in the range set by Mode; gravity and the other integers are not
            // checked.
            if (mode != null && (mode < Mode.MODE_NONE || mode > Mode.MODE_DOUBLE)) {
                mode = null;
            }

        }

        /**
         * Stores the reference without copying it, so normalize edits the caller's object during
         * build().
         */
        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        /**
         * Each call normalizes again and returns a new Config2 over the same builder, so two
         * configs built from one builder share state.
         */
        public Config2 build() {
            normalize();
            return new Config2(this);
        }

        /**
         * These static accessors read the builder's fields with no checks; every Config2 getter
         * goes through one of them.
         */
        public static Float getMarginTop(Builder builder) {
            return builder.marginTop;
        }

        public static Float getBottomInset(Builder builder) {
            return builder.bottomInset;
        }

        public static Integer getLineLimit(Builder builder) {
            return builder.lineLimit;
        }

        public static Boolean isClickable(Builder builder) {
            return builder.clickable;
        }

        public static String getCaption(Builder builder) {
            return builder.caption;
        }

        public static String getPrefix(Builder builder) {
            return builder.prefix;
        }

        public static String getSuffix(Builder builder) {
            return builder.suffix;
        }

        public static Float getLeftInset(Builder builder) {
            return builder.leftInset;
        }

        public static Float getRightInset(Builder builder) {
            return builder.rightInset;
        }

        public static Float getTopInset(Builder builder) {
            return builder.topInset;
        }

        public static Float getSpacing(Builder builder) {
            return builder.spacing;
        }

        public static Float getStartOffset(Builder builder) {
            return builder.startOffset;
        }

        public static Float getEndOffset(Builder builder) {
            return builder.endOffset;
        }

        public static Float getLineSpacing(Builder builder) {
            return builder.lineSpacing;
        }

        public static Float getScale(Builder builder) {
            return builder.scale;
        }

        public static Float getIconSize(Builder builder) {
            return builder.iconSize;
        }

        public static Float getLetterSpacing(Builder builder) {
            return builder.letterSpacing;
        }

        public static Integer getMode(Builder builder) {
            return builder.mode;
        }

        public static Integer getGravity(Builder builder) {
            return builder.gravity;
        }

        public static Boolean isVisible(Builder builder) {
            return builder.visible;
        }

        /**
         * Returns the primitive, so it reads false when the flag was never set.
         */
        public static boolean isStrict(Builder builder) {
            return builder.strict;
        }

        public static Boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static Boolean getShowIcon(Builder builder) {
            return builder.showIcon;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getSubtitle(Builder builder) {
            return builder.subtitle;
        }

        public static String getHint(Builder builder) {
            return builder.hint;
        }

        public static Boolean isBold(Builder builder) {
            return builder.bold;
        }

        public static Boolean isItalic(Builder builder) {
            return builder.italic;
        }

        public static Boolean isUnderline(Builder builder) {
            return builder.underline;
        }

        public static Style getStyle(Builder builder) {
            return builder.style;
        }
    }

    /**
     * Holds optional drawing values; every setter marks the style as changed, even when it stores
     * null, and getters leave the flag alone.
     */
    public static class Style {

        /**
         * Starts false and no method in Style sets it back; Builder.normalize drops a style that
         * still has it false.
         */
        public boolean changed = false;
        public Integer color;
        public Float opacity;
        public Float width;
        public Float radius;
        public Boolean filled;
        public Boolean dashed;
        public Integer alpha;
        public Integer tint;
        public Float blur;
        public Float spacing;

        /**
         * Reads the flag of the given style; the style must be non-null, which normalize ensures
         * by checking for null first.
         */
        public static boolean isChanged(Style n) {
            return n.changed;
        }


        public Style setColor(Integer color) {
            changed = true;
            this.color = color;
            return this;
        }

        public Style setOpacity(Float opacity) {
            changed = true;
            this.opacity = opacity;
            return this;
        }

        public Style setWidth(Float width) {
            changed = true;
            this.width = width;
            return this;
        }

        public Style setRadius(Float radius) {
            changed = true;
            this.radius = radius;
            return this;
        }

        public Float getOpacity() {
            return opacity;
        }

        public Float getWidth() {
            return width;
        }

        public Float getRadius() {
            return radius;
        }

        public Boolean getFilled() {
            return filled;
        }

        public Boolean getDashed() {
            return dashed;
        }

        public Style setFilled(Boolean filled) {
            changed = true;
            this.filled = filled;
            return this;
        }

        public Style setDashed(Boolean dashed) {
            changed = true;
            this.dashed = dashed;
            return this;
        }

        public Style setAlpha(Integer alpha) {
            changed = true;
            this.alpha = alpha;
            return this;
        }

        public Integer getColor() {
            return color;
        }

        public Integer getAlpha() {
            return alpha;
        }

        public Style setTint(Integer tint) {
            changed = true;
            this.tint = tint;
            return this;
        }

        public Style setSpacing(Float spacing) {
            changed = true;
            this.spacing = spacing;
            return this;
        }

        public Float getSpacing() {
            return spacing;
        }

        public Style setBlur(Float blur) {
            changed = true;
            this.blur = blur;
            return this;
        }

        public Float getBlur() {
            return blur;
        }

        public Integer getTint() {
            return tint;
        }

        public Style() {
        }
    }


    /**
     * Config2 getters return whatever the builder holds now, including null for options never set
     * or cleared by normalize.
     */
    public Boolean isBold() {
        return Builder.isBold(builder);
    }

    public Boolean isItalic() {
        return Builder.isItalic(builder);
    }

    public Boolean isClickable() {
        return Builder.isClickable(builder);
    }

    public Boolean getShowIcon() {
        return Builder.getShowIcon(builder);
    }

    public Style getStyle() {
        return Builder.getStyle(builder);
    }

    public String getTitle() {
        return Builder.getTitle(builder);
    }

    public String getSubtitle() {
        return Builder.getSubtitle(builder);
    }

    public Float getRightInset() {
        return Builder.getRightInset(builder);
    }

    public Float getTopInset() {
        return Builder.getTopInset(builder);
    }

    public Integer getMode() {
        return Builder.getMode(builder);
    }

    public String getHint() {
        return Builder.getHint(builder);
    }

    public Float getSpacing() {
        return Builder.getSpacing(builder);
    }

    public Float getStartOffset() {
        return Builder.getStartOffset(builder);
    }

    public Float getLeftInset() {
        return Builder.getLeftInset(builder);
    }

    public String getSuffix() {
        return Builder.getSuffix(builder);
    }

    public Float getLetterSpacing() {
        return Builder.getLetterSpacing(builder);
    }

    public String getCaption() {
        return Builder.getCaption(builder);
    }

    public Float getEndOffset() {
        return Builder.getEndOffset(builder);
    }

    public Float getLineSpacing() {
        return Builder.getLineSpacing(builder);
    }

    public String getPrefix() {
        return Builder.getPrefix(builder);
    }

    public Float getBottomInset() {
        return Builder.getBottomInset(builder);
    }

    public Float getScale() {
        return Builder.getScale(builder);
    }

    public Integer getGravity() {
        return Builder.getGravity(builder);
    }

    public Float getIconSize() {
        return Builder.getIconSize(builder);
    }

    public Integer getLineLimit() {
        return Builder.getLineLimit(builder);
    }

    public Float getMarginTop() {
        return Builder.getMarginTop(builder);
    }

    /**
     * Boxes the builder's primitive flag, so unlike the other Boolean getters this one never
     * returns null.
     */
    public Boolean isStrict() {
        return Builder.isStrict(builder);
    }

    public Boolean isEnabled() {
        return Builder.isEnabled(builder);
    }

    public Boolean isVisible() {
        return Builder.isVisible(builder);
    }

    public Boolean isUnderline() {
        return Builder.isUnderline(builder);
    }
}
