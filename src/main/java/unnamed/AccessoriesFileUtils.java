/*
 * Builds an ACTION_VIEW intent for an attachment. The URI comes from the local path when that file
 * exists, otherwise from the file url. The MIME type is looked up from the extension of the file
 * name, or of the url when there is no name. open and openAttachment only call openFile.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.dalrotia.practice.bean.AccessoriesFileBean;

import java.io.File;
import java.util.Locale;

/**
 * Opens an answer or question attachment in an app that can view it: the local copy when it
 * exists, else the file's address.
 */
public class AccessoriesFileUtils {

    public static void openFile(Activity activity, AccessoriesFileBean bean) {
        if (bean == null) {
            return;
        }
        String path = bean.getFileLocalPath();
        String name = !TextUtils.isEmpty(bean.getFile_name()) ? bean.getFile_name() : bean.getFile_url();
        Uri uri;
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            // Local files get their URI from EditorFileUtil.getFileUri; the read-grant flag added
            // below lets the viewing app read that URI.
            uri = EditorFileUtil.getFileUri(activity, path);
        } else if (!TextUtils.isEmpty(bean.getFile_url())) {
            uri = Uri.parse(bean.getFile_url());
        } else {
            Toast.makeText(activity, "文件地址错误", Toast.LENGTH_SHORT).show();
            return;
        }
        String extension = name == null ? "" : getExtension(name).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Strips a fragment, then a query, then everything up to the last slash, and returns the text
     * after the last dot. For example, a/report.PDF?v=2#p gives PDF, which the caller lowercases
     * to pdf. A name with no dot gives an empty string.
     */
    private static String getExtension(String name) {
        String s = name;
        int cut = s.indexOf('#');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        cut = s.indexOf('?');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        s = s.substring(s.lastIndexOf('/') + 1);
        int dot = s.lastIndexOf('.');
        return dot >= 0 ? s.substring(dot + 1) : "";
    }

    public static void open(Activity activity, AccessoriesFileBean bean) {
        openFile(activity, bean);
    }

    public static void openAttachment(Activity activity, AccessoriesFileBean bean) {
        openFile(activity, bean);
    }
}
