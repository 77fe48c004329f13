package unnamed;

import com.pelvavex.download.download.FileEntity;

import java.io.File;

/**
 * Local files of downloaded lessons.
 */
public class FileUtil {

    /**
     * Full path (directory + file name) of a downloaded file, or "" when there is no entry or the
     * file is not on disk.
     */
    public static String getFilePath(FileEntity fileEntity) {
        if (fileEntity == null || fileEntity.getFilePath() == null || fileEntity.getFileName() == null) {
            return "";
        }
        String path = fileEntity.getFilePath() + fileEntity.getFileName();
        return new File(path).exists() ? path : "";
    }
}
