/*
 * Builds styled text one segment at a time. Builder holds a pending segment and the styles
 * requested for it. append commits that segment to the SpannableStringBuilder with one span per
 * requested style, resets every style to its unset value and makes the new text pending; build
 * commits the last segment and returns the result. Styles therefore never carry over: create("Hi
 * ").addBold().append("you").setColor(c).build() gives a bold "Hi " followed by "you" in colour c
 * only. Image spans take their context from Utils.getContext().
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.util.Utils;

public class SpanUtils2 {
    public SpanUtils2() {
        // Only the static create and the nested Builder are usable; any instance creation fails.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return a builder for the given text.
     *
     * @param text The text.
     * @return the builder
     */
    public static Builder create(@NonNull CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Accumulates every committed segment; build returns this same object, not a copy.
         */
        public SpannableStringBuilder spannable;
        /**
         * Pending segment. applySpans does not clear it, so calling build twice appends it twice.
         */
        public CharSequence text;
        /**
         * Flags for most spans of the pending segment; they are reset to SPAN_EXCLUSIVE_EXCLUSIVE
         * after each commit, so setFlags must be called again for every segment that needs other
         * flags.
         */
        public int spanFlags;
        @ColorInt
        public int foregroundColor;
        @ColorInt
        public int backgroundColor;
        /**
         * Sentinel for the three colour fields: a colour equal to it counts as unset, so passing
         * exactly this value to a colour setter applies nothing.
         */
        public int unsetColor = 0x12000000;
        public int bulletGapWidth;
        public int bulletColor;
        @ColorInt
        public int quoteColor;
        public int leadingMarginFirst;
        public int leadingMarginRest;
        /**
         * -1 marks no size change, so setRelativeSize(-1f) is ignored, while any other value,
         * including 1, adds a RelativeSizeSpan.
         */
        public float relativeSize;
        /**
         * Same -1 sentinel as relativeSize, used for horizontal scaling.
         */
        public float scaleX;
        @DrawableRes
        public int resId;
        public Bitmap bitmap;
        public Drawable drawable;
        public Uri uri;
        public Layout.Alignment alignment;
        public String url;
        public BlurMaskFilter.Blur blurStyle;
        public float blurRadius;
        public String fontFamily;
        public boolean bold;
        public boolean italic;
        public boolean boldItalic;
        public boolean hasResId;
        public boolean hasBitmap;
        public boolean hasDrawable;
        public boolean hasUri;
        public boolean hasLeadingMargin;
        public boolean hasBullet;
        public boolean hasSubscript;
        public boolean hasSuperscript;
        public boolean hasStrikethrough;
        public boolean hasUnderline;
        public boolean hasBlur;
        public ClickableSpan clickSpan;

        public Builder(@NonNull CharSequence text) {
            this.text = text;
            // reset span flag
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            // reset foreground color
            foregroundColor = unsetColor;
            // reset background color
            backgroundColor = unsetColor;
            // reset quote color
            quoteColor = unsetColor;
            relativeSize = -1.0f;
            scaleX = -1.0f;
            spannable = new SpannableStringBuilder();
        }

        /**
         * Set the flags of span.
         *
         * @param flags The flags.
         * @return the builder
         */
        public Builder setFlags(int flags) {
            spanFlags = flags;
            return this;
        }

        /**
         * Set the color of foreground.
         *
         * @param color The color of foreground.
         * @return the builder
         */
        public Builder setForegroundColor(@ColorInt int color) {
            foregroundColor = color;
            return this;
        }

        /**
         * Set the color of background.
         *
         * @param color The color of background.
         * @return the builder
         */
        public Builder setBackgroundColor(@ColorInt int color) {
            backgroundColor = color;
            return this;
        }

        /**
         * Set the margin of first line.
         *
         * @param first The left margin of first line in Pixel.
         * @param rest  The left margin of remaining lines in Pixel.
         * @return the builder
         */
        public Builder setLeadingMargin(int first, int rest) {
            leadingMarginFirst = first;
            leadingMarginRest = rest;
            hasLeadingMargin = true;
            return this;
        }

        /**
         * Quote spans are set with flags 0 rather than spanFlags, so setFlags does not affect
         * them.
         */
        public Builder setQuoteColor(@ColorInt int color) {
            quoteColor = color;
            return this;
        }

        /**
         * Bullet spans likewise use flags 0; gapWidth and color go straight into BulletSpan.
         */
        public Builder setBullet(int gapWidth, int color) {
            bulletGapWidth = gapWidth;
            bulletColor = color;
            hasBullet = true;
            return this;
        }

        /**
         * proportion multiplies the text size; for example, 1.5f makes the segment half again as
         * large.
         */
        public Builder setRelativeSize(float proportion) {
            relativeSize = proportion;
            return this;
        }

        /**
         * proportion stretches glyph width only; for example, 2f doubles it while the height stays
         * the same.
         */
        public Builder setScaleX(float proportion) {
            scaleX = proportion;
            return this;
        }

        /**
         * null clears a pending font family; otherwise a TypefaceSpan with this family name is
         * added.
         */
        public Builder setFontFamily(@Nullable String fontFamily) {
            this.fontFamily = fontFamily;
            return this;
        }

        public Builder addBold() {
            bold = true;
            return this;
        }

        public Builder addItalic() {
            italic = true;
            return this;
        }

        /**
         * Adds its own BOLD_ITALIC StyleSpan, whereas addBold plus addItalic gives two separate
         * StyleSpans.
         */
        public Builder addBoldItalic() {
            boldItalic = true;
            return this;
        }

        public Builder addStrikethrough() {
            hasStrikethrough = true;
            return this;
        }

        public Builder addUnderline() {
            hasUnderline = true;
            return this;
        }

        public Builder addSuperscript() {
            hasSuperscript = true;
            return this;
        }

        public Builder addSubscript() {
            hasSubscript = true;
            return this;
        }

        /**
         * Alignment acts on whole paragraphs the segment touches; null leaves alignment unchanged.
         */
        public Builder setAlignment(@Nullable Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        /**
         * Becomes a URLSpan over the segment; it can be combined with setClickSpan, and then both
         * spans are set.
         */
        public Builder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }

        /**
         * The image span covers the segment's text, so that text is drawn as the image instead.
         */
        public Builder setBitmap(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
            hasBitmap = true;
            return this;
        }

        public Builder setDrawable(@NonNull Drawable drawable) {
            this.drawable = drawable;
            hasDrawable = true;
            return this;
        }

        public Builder setUri(@NonNull Uri uri) {
            this.uri = uri;
            hasUri = true;
            return this;
        }

        public Builder setImageResource(@DrawableRes int resourceId) {
            resId = resourceId;
            hasResId = true;
            return this;
        }

        /**
         * The object itself is attached, and setSpan on an already attached span moves it, so one
         * instance reused on two segments ends up only on the later one.
         */
        public Builder setClickSpan(@NonNull ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * Radius and style go into a BlurMaskFilter wrapped in a MaskFilterSpan at commit.
         */
        public Builder setBlur(float radius, BlurMaskFilter.Blur style) {
            blurRadius = radius;
            blurStyle = style;
            hasBlur = true;
            return this;
        }

        /**
         * Commits the pending segment with its styles before the new text replaces it, so setters
         * called before this belong to the previous text and setters called after it belong to the
         * new one.
         */
        public Builder appendText(@NonNull CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }

        public Builder append(@NonNull CharSequence text) {
            return appendText(text);
        }

        /**
         * Forwards to setForegroundColor.
         */
        public Builder setColor(@ColorInt int color) {
            return setForegroundColor(color);
        }

        public Builder foregroundColor(@ColorInt int color) {
            return setForegroundColor(color);
        }

        /**
         * Commits the last segment; with no append calls the result is just the created text with
         * its styles.
         */
        public SpannableStringBuilder build() {
            applySpans();
            return spannable;
        }

        private void applySpans() {
            // start and end bracket only the text appended here, so earlier segments keep their
            // spans, and empty text gives start equal to end.
            int start = spannable.length();
            spannable.append(text);
            int end = spannable.length();

            // foreground color
            if (foregroundColor != unsetColor) {
                spannable.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                // Resetting after use is what confines each style to one segment, and every block
                // below follows the same pattern.
                foregroundColor = unsetColor;
            }
            // background color
            if (backgroundColor != unsetColor) {
                spannable.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = unsetColor;
            }
            // leading margin
            if (hasLeadingMargin) {
                spannable.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            // quote
            if (quoteColor != unsetColor) {
                spannable.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = unsetColor;
            }
            // bullet
            if (hasBullet) {
                spannable.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }

            if (relativeSize != -1.0f) {
                spannable.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1.0f;
            }
            if (scaleX != -1.0f) {
                spannable.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1.0f;
            }
            // strikethrough
            if (hasStrikethrough) {
                spannable.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                hasStrikethrough = false;
            }
            // underline
            if (hasUnderline) {
                spannable.setSpan(new UnderlineSpan(), start, end, spanFlags);
                hasUnderline = false;
            }
            // superscript
            if (hasSuperscript) {
                spannable.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                hasSuperscript = false;
            }
            // subscript
            if (hasSubscript) {
                spannable.setSpan(new SubscriptSpan(), start, end, spanFlags);
                hasSubscript = false;
            }
            // bold
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            }
            // italic
            if (italic) {
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }
            // bold italic
            if (boldItalic) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }
            // font family
            if (fontFamily != null) {
                spannable.setSpan(new TypefaceSpan(fontFamily), start, end, spanFlags);
                fontFamily = null;
            }
            // align
            if (alignment != null) {
                spannable.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            // image
            if (hasBitmap || hasDrawable || hasUri || hasResId) {
                if (hasBitmap) {
                    spannable.setSpan(new ImageSpan(Utils.getContext(), bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    spannable.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    spannable.setSpan(new ImageSpan(Utils.getContext(), uri), start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    spannable.setSpan(new ImageSpan(Utils.getContext(), resId), start, end, spanFlags);
                    resId = 0;
                    hasResId = false;
                }
                // Clearing all four here keeps an unused lower-priority source from showing up as
                // an image on the next segment.
                bitmap = null;
                drawable = null;
                uri = null;
                resId = 0;
                hasBitmap = hasDrawable = hasUri = hasResId = false;
            }
            // click
            if (clickSpan != null) {
                // Taps only reach this span when the TextView uses a movement method such as
                // LinkMovementMethod.
                spannable.setSpan(clickSpan, start, end, spanFlags);
                clickSpan = null;
            }
            // url
            if (url != null) {
                spannable.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            // blur
            if (hasBlur) {
                // hasBlur, not the radius, decides whether this span is added; blurStyle is passed
                // exactly as set.
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }

            //reset span flag
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
