/*
 * Wraps a URL string in a GlideUrl with Glide's default headers.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

public class GlideUrlFactory {
    public static GlideUrl create(String url) {
        return new GlideUrl(url);
    }
}
