package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.dalrotia.picture.constant.DoodleFileType;

import java.io.File;
import java.util.Locale;

/**
 * File helpers of the answer editor: the kind of a picked file by its extension, the size limits
 * (50MB for files and recordings, 500MB for videos) and the camera output place.
 */
public class EditorFileUtil {

    public static final long MAX_FILE_SIZE = 50L * 1024 * 1024;
    public static final long MAX_VIDEO_SIZE = 500L * 1024 * 1024;

    public static DoodleFileType getFileType(String path) {
        String suffix = getSuffix(path).toLowerCase(Locale.ROOT);
        switch (suffix) {
            case ".jpg":
            case ".jpeg":
            case ".png":
            case ".gif":
            case ".bmp":
            case ".webp":
                return DoodleFileType.TYPE_IMAGE;
            case ".mp4":
            case ".3gp":
            case ".avi":
            case ".mov":
            case ".mkv":
            case ".flv":
            case ".wmv":
                return DoodleFileType.TYPE_VIDEO;
            case ".mp3":
            case ".amr":
            case ".aac":
            case ".wav":
            case ".m4a":
                return DoodleFileType.TYPE_RECORD;
            case ".pdf":
                return DoodleFileType.TYPE_PDF;
            case ".doc":
            case ".docx":
                return DoodleFileType.TYPE_WORD;
            case ".xls":
            case ".xlsx":
                return DoodleFileType.TYPE_EXCEL;
            case ".ppt":
            case ".pptx":
                return DoodleFileType.TYPE_PPT;
            case ".zip":
            case ".rar":
            case ".7z":
                return DoodleFileType.TYPE_ZIP;
            default:
                return DoodleFileType.TYPE_NONE;
        }
    }

    public static boolean isFileSizeValid(String path) {
        return new File(path).length() <= MAX_FILE_SIZE;
    }

    public static boolean isVideoSizeValid(String path) {
        return new File(path).length() <= MAX_VIDEO_SIZE;
    }

    /**
     * The extension with its dot, e.g. ".pdf", or "" when the file name has none.
     */
    public static String getSuffix(String path) {
        String name = new File(path).getName();
        int index = name.lastIndexOf('.');
        return index == -1 ? "" : name.substring(index);
    }

    public static String getFileSuffix(String path) {
        return getSuffix(path);
    }

    /**
     * Folder for camera pictures, created when missing.
     */
    public static File getImageDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }

    public static File getPhotoDir(Context context) {
        return getImageDir(context);
    }

    /**
     * A uri another app may write to: a FileProvider uri (authority package + ".fileprovider")
     * from Android 7 on, else a file uri.
     */
    public static Uri getFileUri(Context context, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getUriForPath(Context context, String path) {
        return getFileUri(context, path);
    }
}
