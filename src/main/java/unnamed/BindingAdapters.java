/*
 * Data-binding adapters that map XML attributes onto views. Each static method is registered under
 * its attribute names and runs on its own. No method reads or writes state shared with another.
 * Together they toggle selection and visibility, load images through Glide, place a drawable at
 * one end of a text with spacing, enlarge part of a price string, and switch text styles and check
 * backgrounds.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dalrotia.cp_product.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class BindingAdapters {
    @NotNull
    public static final BindingAdapters INSTANCE = new BindingAdapters();

    /**
     * A null value leaves the view's current selected state untouched rather than clearing it.
     */
    @BindingAdapter({"viewSelect"})
    @JvmStatic
    public static final void setViewSelected(@NotNull View textView, @Nullable Boolean selected) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (selected != null) {
            textView.setSelected(selected.booleanValue());
        }
    }

    /**
     * Both null and false hide the view with GONE, so it also gives up its layout space, not just
     * its pixels.
     */
    @BindingAdapter({"isVisible"})
    @JvmStatic
    public static final void setVisible(@NotNull View textView, @Nullable Boolean visible) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        textView.setVisibility((visible == null || !visible.booleanValue()) ? View.GONE : View.VISIBLE);
    }

    /**
     * With requireAll = false, any attribute not set in the layout arrives as null (or false for
     * isCircle), so every parameter below must tolerate its empty value.
     */
    @BindingAdapter(requireAll = false, value = {"imageUrl", "placeHolder", "error", "scaleType", "isCircle"})
    @JvmStatic
    public static final void loadImage(@NotNull ImageView imageView, @Nullable String imageUrl, @Nullable Drawable placeholderDrawable, @Nullable Drawable errorDrawable, @Nullable String scaleType, boolean isCircle) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // A null URL is turned into an empty string so Glide is never handed a null model, and the
        // error drawable is attached first so failed loads show it.
        RequestBuilder request = Glide.with(imageView).load(imageUrl == null ? "" : imageUrl).error(errorDrawable);
        Intrinsics.checkNotNullExpressionValue(request, "Glide.with(imageView)\n  …    .error(errorDrawable)");
        RequestBuilder requestBuilder = request;
        // When there is no URL to load, the error drawable also serves as the placeholder, so an
        // empty item looks the same as a failed one.
        if (imageUrl == null || imageUrl.length() == 0) {
            requestBuilder.placeholder(errorDrawable);
        } else {
            requestBuilder.placeholder(placeholderDrawable);
        }
        // The hash comparisons only pre-filter; each branch is confirmed with equals, so only the
        // exact strings "fitXY" and "centerInside" choose their own modes, and null or any other
        // value falls back to centerCrop.
        if (scaleType != null) {
            int hashCode = scaleType.hashCode();
            if (hashCode != -340708175) {
                if (hashCode == 97441490 && scaleType.equals("fitXY")) {
                    // Integer.MIN_VALUE is Glide's original-size marker, so "fitXY" loads the full
                    // image without downsampling and caches both source and result on disk.
                    requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL);
                } else {
                    requestBuilder.centerCrop();
                }
            } else if (scaleType.equals("centerInside")) {
                requestBuilder.centerInside();
            } else {
                requestBuilder.centerCrop();
            }
        } else {
            requestBuilder.centerCrop();
        }
        // The circle crop is applied after the scale choice above, so a round image is cut from
        // the already scaled bitmap.
        if (isCircle) {
            requestBuilder.apply((BaseRequestOptions<?>) RequestOptions.bitmapTransform(new CircleCrop()));
        }
        // into() starts the load, and Glide replaces any earlier request still bound to this
        // ImageView.
        requestBuilder.into(imageView);
    }

    /**
     * Places a drawable before (isLeft) or after the text, with padding formed by invisible filler
     * characters; space is the number of filler characters after or before the image.
     */
    @BindingAdapter(requireAll = false, value = {"centerText", "res", "isLeft", "space"})
    @JvmStatic
    public static final void setCenterDrawableText(@NotNull TextView textView, @NotNull String centerText, @NotNull Drawable res, boolean isLeft, int space) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(centerText, "centerText");
        Intrinsics.checkNotNullParameter(res, "res");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The unbound default for space is 0, so the drawable appears only when space is bound to
        // a positive value.
        if (space > 0) {
            // An ImageSpan draws using the drawable's bounds, so they are set to its minimum size
            // first; with empty bounds nothing would be drawn.
            res.setBounds(0, 0, res.getMinimumWidth(), res.getMinimumHeight());
            CenteredImageSpan drawableSpan = new CenteredImageSpan(res);
            if (isLeft) {
                // Placeholder characters: the first one is replaced by the drawable, the rest are made transparent as spacing.
                if (space >= 0) {
                    int index = 0;
                    while (true) {
                        spannableStringBuilder.append("l");
                        if (index == space) {
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                // For space = 2 the builder now holds "lll" followed by the text: three filler
                // characters, since the loop runs from 0 to space inclusive.
                spannableStringBuilder.append(centerText);
                // Colour 0 is fully transparent ARGB, so the space + 1 filler characters take up
                // width without showing; with space = 2 this covers indexes 0 to 3.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(0), 0, space + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Only the first filler character is replaced by the drawable; the remaining space
                // characters stay as transparent gap between image and text.
                spannableStringBuilder.setSpan(drawableSpan, 0, 1, 1);
            } else {
                spannableStringBuilder.append(centerText);
                if (space >= 0) {
                    int index = 0;
                    while (true) {
                        spannableStringBuilder.append("l");
                        if (index == space) {
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                // Mirror of the left case: for text "Go" and space = 2 the string is "Golll"
                // (length 5), the transparent span covers 2 to 5, and the drawable covers 4 to 5.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(0), spannableStringBuilder.length() - space - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(drawableSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), 1);
            }
        } else {
            // With no positive space the text is shown plain and the drawable is ignored.
            Intrinsics.checkNotNullExpressionValue(spannableStringBuilder.append(centerText), "sb.append(centerText)");
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * Shows the price and, when a valid range is given, draws characters start to end at size dp;
     * for example "¥12.50" with start 1, end 3 and size 20 shows "12" at 20dp.
     */
    @BindingAdapter(requireAll = false, value = {"price", "size", "start", "end"})
    @JvmStatic
    public static final void setPriceText(@NotNull TextView textView, @NotNull String price, int size, int start, int end) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(price, "price");
        textView.setText(price);
        // The span is skipped unless end is after start and within the string; unbound start and
        // end both default to 0, which leaves the text plain.
        if (end <= start || price.length() < end) {
            return;
        }
        // The span is built on a copy of the text already set, then set back, so the TextView
        // shows the styled version.
        SpannableString spannableString = new SpannableString(textView.getText());
        spannableString.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Selected text gets 15sp, bold and a darker grey; unselected gets 13sp, normal weight and a
     * lighter grey.
     */
    @BindingAdapter({"chooseTextSelect"})
    @JvmStatic
    public static final void setChooseTextStyle(@NotNull TextView textView, boolean selected) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (selected) {
            textView.setTextSize(15.0f);
            // Style 1 is Typeface.BOLD and style 0 below is Typeface.NORMAL.
            textView.setTypeface(Typeface.defaultFromStyle(1));
            textView.setTextColor(Color.parseColor("#333333"));
            textView.invalidate();
            return;
        }
        textView.setTextSize(13.0f);
        textView.setTypeface(Typeface.defaultFromStyle(0));
        textView.setTextColor(Color.parseColor("#666666"));
        textView.invalidate();
    }

    /**
     * A null value counts as unchecked, so the view always gets one of the two backgrounds.
     */
    @BindingAdapter({"dataDriveCheck"})
    @JvmStatic
    public static final void setDataDriveCheck(@NotNull View textView, @Nullable Boolean checked) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (checked != null && checked.booleanValue()) {
            textView.setBackground(textView.getResources().getDrawable(R.drawable.shap_add_check));
        } else {
            textView.setBackground(textView.getResources().getDrawable(R.drawable.shap_add_uncheck));
        }
    }
}
