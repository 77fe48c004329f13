package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * File checks for an offline lesson: whether its playlist can be read, which files were unpacked,
 * and which files the playlist names.
 */
public class LocalFileUtil {

    /** "yes" when the file exists and can be read, otherwise "no". */
    public static String checkReadable(String path) {
        File file = new File(path);
        return file.isFile() && file.canRead() ? "yes" : "no";
    }

    /** Names of the files directly inside dir (empty when dir is missing). */
    public static ArrayList<String> listFileNames(String dir) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File f : files) {
                names.add(f.getName());
            }
        }
        return names;
    }

    /** File names of the entries (non-comment lines) of an m3u8 playlist. */
    public static ArrayList<String> readM3u8Entries(String m3u8Path) {
        ArrayList<String> names = new ArrayList<>();
        try (BufferedReader br = new BufferedReader(new FileReader(m3u8Path))) {
            String line;
            while ((line = br.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    names.add(line.substring(line.lastIndexOf('/') + 1));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return names;
    }
}
