package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads pictures into image views through Glide and reports the outcome to an optional callback.
 */
public class ImageLoader {

    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public void loadUrl(ImageView imageView, String url, ImageLoadCallback callback) {
        into(Glide.with(context).load(url), imageView, callback);
    }

    public void loadResource(ImageView imageView, int resId, ImageLoadCallback callback) {
        into(Glide.with(context).load(resId), imageView, callback);
    }

    public void displayImage(ImageView imageView, String url, ImageLoadCallback callback) {
        loadUrl(imageView, url, callback);
    }

    public void into(RequestBuilder<Drawable> request, ImageView imageView, final ImageLoadCallback callback) {
        if (callback != null) {
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    callback.onLoadFail();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onLoadSuc();
                    return false;
                }
            });
        }
        request.into(imageView);
    }
}
