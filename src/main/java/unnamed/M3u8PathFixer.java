package unnamed;

import android.content.Context;
import android.os.Environment;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Downloads made when files lived on external storage name that storage in their playlist. This
 * points every such path in the download's playlist at the app's files directory instead.
 */
public class M3u8PathFixer {

    public static void fixPath(Context context, DownEntityGen downEntity) {
        String m3u8Path = downEntity.getM3u8Path();
        if (m3u8Path == null) return;
        String oldRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        String newRoot = context.getFilesDir().getAbsolutePath();
        File file = new File(m3u8Path.replace(oldRoot, newRoot));
        if (!file.isFile()) return;
        StringBuilder content = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = br.readLine()) != null) {
                content.append(line.replace(oldRoot, newRoot)).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try (FileWriter writer = new FileWriter(file, false)) {
            writer.write(content.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
