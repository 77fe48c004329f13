package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

import com.bumptech.glide.request.RequestOptions;

/**
 * Shared look of the banner pages: picture options, the custom text colours, the corner radius.
 */
public class DimenConstants {

    public static final RequestOptions imageOptions = new RequestOptions();

    public static final int titleColor = Color.parseColor("#333333");

    public static final int contentColor = Color.parseColor("#666666");

    public static final float cornerRadius = 6 * Resources.getSystem().getDisplayMetrics().density;
}
