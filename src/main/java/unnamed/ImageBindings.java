/*
 * Data-binding adapter that loads an image URL into an ImageView with Glide. It picks the
 * placeholder by whether a URL is present and maps the scaleType attribute to a crop or sizing
 * option, with centerCrop as the fallback. It can also crop to a circle, and then starts the load
 * into the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageBindings {
    @NotNull
    public static final ImageBindings INSTANCE = new ImageBindings();

    /**
     * Mask bit 0x10 replaces scaleType with "centerCrop" and bit 0x20 forces isCircle to false;
     * for example, mask 0x30 applies both, and mask 0 passes the arguments through.
     */
    public static void loadImage$default(ImageView imageView, String imgUrl, Drawable drawable, Drawable error, String scaleType, boolean isCircle, int mask, Object marker) {
        loadImage(imageView, imgUrl, drawable, error, (mask & 0x10) != 0 ? "centerCrop" : scaleType, (mask & 0x20) != 0 ? false : isCircle);
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = {"imageUrl", "placeHolder", "error", "scaleType", "isCircle"})
    public static final void loadImage(@NotNull ImageView imageView, @Nullable String imgUrl, @Nullable Drawable drawable, @Nullable Drawable error, @Nullable String scaleType, boolean isCircle) {
        // A null URL is loaded as an empty string rather than passed on as null.
        RequestBuilder load = Glide.with(imageView).load(imgUrl == null ? "" : imgUrl).error(error);
        RequestBuilder requestBuilder = load;
        boolean isEmpty = false;
        if (imgUrl == null || imgUrl.length() == 0) {
            isEmpty = true;
        }
        // With no URL the error drawable doubles as the placeholder, so the view shows it from the
        // start.
        if (isEmpty) {
            requestBuilder.placeholder(error);
        } else {
            requestBuilder.placeholder(drawable);
        }
        if (scaleType != null) {
            // Each hash case re-checks with equals, so a string that only shares a hash still gets
            // centerCrop.
            switch (scaleType.hashCode()) {
                case -340708175:
                    if (scaleType.equals("centerInside")) {
                        requestBuilder.centerInside();
                        break;
                    }
                    requestBuilder.centerCrop();
                    break;
                case 97441490:
                    if (scaleType.equals("fitXY")) {
                        // fitXY skips cropping and requests the image at its original size, with
                        // Glide caching both source and transformed data on disk.
                        requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL);
                        break;
                    } else {
                        requestBuilder.centerCrop();
                        break;
                    }
                default:
                    requestBuilder.centerCrop();
                    break;
            }
        } else {
            requestBuilder.centerCrop();
        }
        if (isCircle) {
            requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        }
        requestBuilder.into(imageView);
    }
}
