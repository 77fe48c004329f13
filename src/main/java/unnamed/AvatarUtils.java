package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 没有头像的联系人的默认头像：以名字首字为字、按 userId 取底色画一张圆形图，存进缓存目录，返回它的 file:// 地址
 */
public class AvatarUtils {

    private static final int[] COLORS = {0xFFE97FFB, 0xFF00B8D4, 0xFF82B2FF, 0xFFF3DB73, 0xFFF0857C};
    private static final int SIZE = 120;

    public static String getDefaultAvatar(String name, String userId) {
        // An empty or null name gives an empty label, which draws a plain coloured circle.
        String text = TextUtils.isEmpty(name) ? "" : name.substring(0, 1);
        String id = userId == null ? "" : userId;
        File dir = new File(OnlineClassSDK.INSTANCE.getContext().getCacheDir(), "avatar");
        // The file name is the hex hash of the first character plus the id, so the same first
        // character and userId always map to the same cached file.
        File file = new File(dir, Integer.toHexString((text + "_" + id).hashCode()) + ".png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The colour comes from the id's hash modulo the five colours, so one user keeps the
            // same colour across calls.
            paint.setColor(COLORS[Math.abs(id.hashCode()) % COLORS.length]);
            canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(SIZE / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The baseline is moved down by half the sum of ascent and descent, which centres the
            // glyph vertically instead of sitting it on the middle line.
            canvas.drawText(text, SIZE / 2f, SIZE / 2f - (fm.ascent + fm.descent) / 2, paint);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // On a write failure the caller gets an empty string, not a URI to a missing file.
                return "";
            }
        }
        return Uri.fromFile(file).toString();
    }
}
