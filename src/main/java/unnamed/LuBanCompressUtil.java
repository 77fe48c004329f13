package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Compresses a picture for the editor's upload (with {@link ImageCompressor}, skipping pictures of
 * 100 KB or less) and reports the compressed file's path; if compressing fails the original path
 * is reported.
 */
public class LuBanCompressUtil {

    public void compress(Context context, final String filePath, final CompressListener listener) {
        ImageCompressor.with(context).load(filePath).ignoreBy(100).setCallback(new FileCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                listener.onCompressed(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                listener.onCompressed(filePath);
            }
        }).launch();
    }
}
