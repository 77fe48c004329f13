package unnamed;

import com.dalrotia.picture.util.upload.UploadAliCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads the picture editor's and the answer dialogs' files to the file store, the same way
 * {@link ImageUploadManager} does, under keys made from the file's suffix.
 */
public class FileUploadManager extends ImageUploadManager {

    private static final FileUploadManager INSTANCE = new FileUploadManager();

    public static FileUploadManager getInstance() {
        return INSTANCE;
    }

    /** A new key for an uploaded file: answer_file/yyyyMMdd/random plus the suffix (with its dot). */
    public static String createObjectName(String suffix) {
        return "answer_file/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + (suffix == null ? "" : suffix);
    }

    public static String createFileName(String suffix) {
        return createObjectName(suffix);
    }

    public void upload(String objectKey, String localPath, final UploadAliCallBack callback) {
        upload(objectKey, localPath, new UploadCallback() {
            @Override
            public void onProgress(int progress) {
                callback.onUploadProgress(progress);
            }

            @Override
            public void onSuccess(String value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public void clearCache() {
        reset();
    }

    public void cancelAll() {
        reset();
    }
}
