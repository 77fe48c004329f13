package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads an answer attachment to the file store under answer_file/yyyyMMdd/random.suffix; the
 * callback hears the object key.
 */
public final class FileUploader {

    public static void upload(String localPath, UploadCallback callback) {
        int dot = localPath.lastIndexOf('.');
        String suffix = dot > localPath.lastIndexOf('/') ? localPath.substring(dot) : "";
        String objectKey = "answer_file/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + suffix;
        ImageUploadManager.getInstance().upload(objectKey, localPath, callback);
    }
}
