/*
 * Builds a unique object name from a directory, today's date and a random id.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * OSS 上传对象名：目录/日期/随机名 + 后缀（含点，如 .jpg）（上传本身由 UploadController 按此名进行）
 */
public final class AliUpload {

    private AliUpload() {
    }

    public static String putLocalFile(String extension, String dir) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        String name = UUID.randomUUID().toString().replace("-", "");
        // A null extension adds nothing. The UUID without dashes is 32 hex characters, so ".jpg"
        // under "img" gives img/yyyyMMdd/<32 hex>.jpg.
        return dir + "/" + day + "/" + name + (extension == null ? "" : extension);
    }
}
