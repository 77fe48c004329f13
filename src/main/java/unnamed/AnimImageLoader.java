package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows an image resource that may be animated (GIF or WebP) in an ImageView; animations play.
 */
public class AnimImageLoader {
	private final Context context;

	private AnimImageLoader(Context context) {
		this.context = context;
	}

	public static AnimImageLoader with(Context context) {
		return new AnimImageLoader(context);
	}

	/** placeholder is shown until the image is ready; null shows nothing meanwhile. */
	public void load(ImageView view, int resId, Drawable placeholder) {
		Glide.with(context).load(resId).placeholder(placeholder).into(view);
	}
}
