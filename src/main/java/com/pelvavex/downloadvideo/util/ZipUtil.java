/*
 * Zips a file or a directory tree into one archive and extracts an archive into a folder, using
 * java.util.zip streams with a 10240-byte buffer. zip walks the source recursively through zipFile
 * and zipEntry; unzip reads entries in order through unzipEntry and refuses any entry whose path
 * resolves outside the target folder. Both close their stream in a finally block, even on failure.
 */
package com.pelvavex.downloadvideo.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
    /**
     * Creates missing parent folders; an existing file is kept here, and the FileOutputStream
     * opened on it then truncates it.
     */
    private File createFile(String path) throws IOException {
        File f = new File(path);
        if (f.getParentFile() != null && !f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        f.createNewFile();
        return f;
    }

    /**
     * Handles each entry in turn until getNextEntry returns null.
     */
    private void unzipEntry(ZipInputStream zipIn, File path) throws Exception {
        for (ZipEntry entry; (entry = zipIn.getNextEntry()) != null; ) {
            String name = entry.getName();
            File entryFile = new File(path.getAbsolutePath() + "/" + name);
            String basePath = path.getCanonicalPath();
            String entryPath = entryFile.getCanonicalPath();
            // Canonical paths resolve "..", so a name like "../x" fails this test; the exception
            // stops extraction, and entries already written stay on disk.
            if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
                throw new IOException("Zip entry is outside of the target dir: " + name);
            }
            if (!entry.isDirectory()) {
                // Parents are created because an archive need not list a folder entry before the
                // files inside it.
                entryFile.getParentFile().mkdirs();
                entryFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(entryFile);
                try {
                    byte[] buf = new byte[10240];
                    for (int i; (i = zipIn.read(buf)) != -1; ) {
                        fos.write(buf, 0, i);
                    }
                } finally {
                    fos.close();
                }
            } else {
                entryFile.mkdirs();
            }
        }
    }

    /**
     * A single file becomes one entry named after the file; for a directory the empty entry name
     * puts its contents at the archive root without the directory's own name.
     */
    private void zipFile(ZipOutputStream zipOut, File f) throws Exception {
        if (f.isFile()) {
            zipEntry(zipOut, f, f.getName());
            System.out.println(f.getName());
            return;
        }
        zipEntry(zipOut, f, "");
    }

    private void zipEntry(ZipOutputStream zipOut, File f, String entry) throws Exception {
        if (!f.isDirectory()) {
            ZipEntry ze = new ZipEntry(entry);
            zipOut.putNextEntry(ze);
            FileInputStream fis = new FileInputStream(f);
            try {
                byte[] buf = new byte[10240];
                for (int i; (i = fis.read(buf)) != -1; ) {
                    zipOut.write(buf, 0, i);
                }
            } finally {
                fis.close();
            }
            return;
        }
        File[] listFiles = f.listFiles();
        if (entry.length() > 0) {
            // Folder entries end with "/"; for example a source folder holding a/b.txt gives
            // entries "a/" and "a/b.txt".
            ZipEntry ze = new ZipEntry(entry + "/");
            zipOut.putNextEntry(ze);
        }
        String basePath = entry.length() == 0 ? "" : entry + "/";
        for (int i = 0; i < listFiles.length; i++) {
            zipEntry(zipOut, listFiles[i], basePath + listFiles[i].getName());
        }
    }

    public void zip(String srcPath, String destPath) throws Exception {
        ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(createFile(destPath)));
        try {
            zipFile(zipOut, new File(srcPath));
        } finally {
            zipOut.close();
        }
    }

    public void unzip(String srcPath, String destPath) throws Exception {
        ZipInputStream zipIn = new ZipInputStream(new FileInputStream(srcPath));
        try {
            File destFolder = new File(destPath);
            destFolder.mkdirs();
            unzipEntry(zipIn, destFolder);
        } finally {
            zipIn.close();
        }
    }
}
