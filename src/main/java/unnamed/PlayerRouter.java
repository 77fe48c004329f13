/*
 * Rewrites a downloaded m3u8 playlist in place so that each absolute http or https line points at
 * the given host. The whole file is read into memory first and is written back only if the read
 * succeeded.
 */
package unnamed;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Switches a replay's local playlist to another line: every segment URL gets the given host.
 */
public class PlayerRouter {

    public static void replaceHost(Activity activity, String m3u8Path, String host, String videoTitle, String cover) {
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(m3u8Path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Tag lines and relative segment paths do not start with a scheme, so they are
                // copied unchanged.
                if (line.startsWith("http://") || line.startsWith("https://")) {
                    int start = line.indexOf("//") + 2;
                    int end = line.indexOf('/', start);
                    // When there is no path after the host, end is -1 and the line becomes only
                    // the scheme plus the new host.
                    line = line.substring(0, start) + host + (end < 0 ? "" : line.substring(end));
                }
                out.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed read returns before the writer opens, so the file is never overwritten with
            // a partial playlist.
            return;
        }
        try (FileWriter writer = new FileWriter(m3u8Path)) {
            writer.write(out.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
