/*
 * Offers two static helpers for handling the database file around an upgrade: a buffered byte copy
 * from one path to another, and a delete that skips blank paths.
 */
package com.pelvavex.kernel_course.db.update.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies and deletes the database file around an upgrade.
 */
public class FileUtils {

    public static void copyFile(String from, String to) throws IOException {
        // Try-with-resources closes both streams even when a read or write throws; the target file
        // is created or overwritten.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    public static void deleteFile(String path) {
        // A null or empty path does nothing; a missing file raises no error either.
        if (path != null && !path.isEmpty()) {
            new File(path).delete();
        }
    }
}
