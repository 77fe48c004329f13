package unnamed;

import com.dalrotia.picture.util.upload.UploadAliCallBack;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads the picture editor's and the answer dialogs' files to the file store, the same way
 * {@link ImageUploadManager} does, under keys made from the file's suffix; a finished upload reports the file's address.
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

    /** The editor's pages are shown from what their upload reports (answer_pic), so it is the stored file's address. */
    @Override
    protected String reported(String objectKey, JsonObject answer) {
        return answer.getAsJsonObject("data").get("url").getAsString();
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
