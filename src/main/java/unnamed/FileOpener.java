/*
 * Builds an ACTION_SEND intent for a FileProvider Uri of the file, aimed at a single package. It
 * starts the intent only if that package can handle it; otherwise a short toast says the app is
 * not installed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a local file to WeChat or QQ through the system share intent.
 */
public class FileOpener {

    public static void shareToWeChat(Context context, File file) {
        share(context, file, "com.tencent.mm", "未安装微信");
    }

    public static void shareToQQ(Context context, File file) {
        share(context, file, "com.tencent.mobileqq", "未安装QQ");
    }

    private static void share(Context context, File file, String pkg, String notInstalled) {
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared for the app. The file must lie under a path that provider shares, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(pkg);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to this one Uri, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }
}
