package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Locale;

/**
 * File checks, file sizes for display, and a few conversions (Uri to path, file to Base64).
 */
public class FileUtils {

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean exists(String path) {
        return isFileExists(path);
    }

    public static boolean isFileExist(String path) {
        return isFileExists(path);
    }

    public static boolean fileExists(String path) {
        return isFileExists(path);
    }

    public static boolean isFileReadable(String path) {
        return isFileExists(path) && new File(path).canRead();
    }

    /** An existing, non-empty regular file. */
    public static boolean isValidFile(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static boolean isValidFile(String path) {
        return !TextUtils.isEmpty(path) && isValidFile(new File(path));
    }

    /** Makes the directory (and its parents) if missing; returns it. */
    public static File createDirectory(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The last path segment of a URL, without its query. */
    public static String getFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file path behind a file:// or content:// Uri, or null when there is none. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // a provider without a data column
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) {
        return getFilePath(context, uri);
    }

    /** The file's bytes as Base64 (no line breaks), or null when it can't be read. */
    public static String fileToBase64(String path) {
        InputStream in = null;
        try {
            File file = new File(path);
            byte[] data = new byte[(int) file.length()];
            in = new FileInputStream(file);
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String encodeFile(String path) {
        return fileToBase64(path);
    }

    /**
     * A size in bytes (number text) as "12.5K" / "1.2M" / "1.05G"; text that is not a number
     * (already formatted, such as "1.2M") comes back as it is, null as "".
     */
    public static String formatFileSize(String size) {
        if (TextUtils.isEmpty(size)) {
            return "";
        }
        double bytes;
        try {
            bytes = Double.parseDouble(size.trim());
        } catch (NumberFormatException e) {
            return size;
        }
        if (bytes < 1024) {
            return (long) bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fK", bytes / 1024);
        } else if (bytes < 1024 * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fM", bytes / 1024 / 1024);
        }
        return String.format(Locale.CHINA, "%.2fG", bytes / 1024 / 1024 / 1024);
    }

    public static String formatSize(String size) {
        return formatFileSize(size);
    }

    public static String parseSize(String size) {
        return formatFileSize(size);
    }

    /** A size text ("2048", "1.5M", "20K") as whole bytes; anything else gives "0". */
    public static String parseFileSize(String size) {
        if (TextUtils.isEmpty(size)) {
            return "0";
        }
        String text = size.trim().toUpperCase(Locale.ROOT);
        double unit = 1;
        if (text.endsWith("B")) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.endsWith("K")) {
            unit = 1024;
        } else if (text.endsWith("M")) {
            unit = 1024 * 1024;
        } else if (text.endsWith("G")) {
            unit = 1024 * 1024 * 1024;
        }
        if (unit > 1) {
            text = text.substring(0, text.length() - 1);
        }
        try {
            return String.valueOf((long) (Double.parseDouble(text.trim()) * unit));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** A score without trailing zeros: 85.0 → "85", 85.50 → "85.5". */
    public static String formatScore(double score) {
        return new BigDecimal(String.valueOf(score)).stripTrailingZeros().toPlainString();
    }

    public static String formatSize(double value) {
        return formatScore(value);
    }
}
