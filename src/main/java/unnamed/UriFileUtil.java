/*
 * Resolves a picked file's uri to a File. A null uri gives an empty path. A file uri gives its own
 * path. For a content uri it first tries the path the provider reports, and if that cannot be read
 * it copies the content into the cache folder. Callers should check exists() on the result,
 * because a failed copy returns a file that was deleted.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file's uri into a File. A file uri gives its path; a content uri gives the
 * path the provider reports, or else a copy of the content in the cache folder. When neither
 * works the returned file does not exist.
 */
public class UriFileUtil {

    public static File getFileFromUri(Uri uri) {
        if (uri == null) {
            // A File with an empty path, which never exists.
            return new File("");
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Context context = AppConfig.getApplication();
        ContentResolver resolver = context.getContentResolver();
        // Name used for the cache copy when the provider gives no display name.
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0 && cursor.getString(dataIndex) != null) {
                    File file = new File(cursor.getString(dataIndex));
                    // A reported path is used only if it can be read; otherwise the code goes on
                    // to copy the content.
                    if (file.canRead()) {
                        return file;
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0 && cursor.getString(nameIndex) != null) {
                    // Keeps only the last path segment of the display name. A copy with the same
                    // name overwrites an earlier copy in the cache folder.
                    name = new File(cursor.getString(nameIndex)).getName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // A failed open or copy deletes the partial file, so the File returned does not exist.
            e.printStackTrace();
            copy.delete();
        }
        return copy;
    }

    public static File uriToFile(Uri uri) {
        return getFileFromUri(uri);
    }

    public static File toFile(Uri uri) {
        return getFileFromUri(uri);
    }
}
