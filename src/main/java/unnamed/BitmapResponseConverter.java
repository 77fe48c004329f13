/*
 * Decodes the HTTP response body stream into a Bitmap with BitmapFactory; the class stays abstract
 * for subclasses to finish.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

/**
 * 自定义的将 {@link Response} 转成 {@link Bitmap} 的类
 */
public abstract class BitmapResponseConverter extends ResponseCallback2<Bitmap> {
    @Override
    public Bitmap convertResponse(Response response) throws Exception {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
