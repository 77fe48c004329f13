/*
 * Static and instance helpers for files under the external storage root plus /offcnitc/, a path
 * kept in the public static baseDir that many methods prefix to their argument. They create, list,
 * read, write and delete files, load and save images, and read .zg entries from a .m3u8 file.
 * Failures are mostly printed and turned into null, false, an empty list or a silent return
 * instead of being thrown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StorageUtils2 {

    /**
     * Computed once at class load and public non-final, so it can be reassigned; it ends with a
     * slash, so names appended to it need none.
     */
    public static String baseDir = Environment.getExternalStorageDirectory() + "/offcnitc/";

    public static boolean renameFile(String newName, String oldName) {
        // Names are appended to the storage root with no separator, so they must start with a
        // slash: /a.txt gives <root>/a.txt. newName is the first argument. The method returns
        // false without renaming when the target exists or the source is missing.
        File oldFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + oldName);
        File newFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + newName);
        if (!newFile.exists()) {
            if (oldFile.exists()) {
                return oldFile.renameTo(newFile);
            }
        }
        return false;
    }

    //得到baseDir目录下的dir目录
    public static File createBaseDir(String dir) {
        File file = new File(baseDir + dir);
        // mkdir creates only the last level, so baseDir must already exist; the File is returned
        // whether or not creation succeeded.
        file.mkdir();
        return file;
    }

    //得到sd根目录下baseDir目录下的dir目录
    public static File createExternalDir(String dir) {
        // This local variable shadows the static field and recomputes the path, so any
        // reassignment of baseDir is ignored here; existsInExternal does the same.
        String baseDir = Environment.getExternalStorageDirectory() + "/offcnitc/";
        File file = new File(baseDir + dir);
        file.mkdir();
        return file;
    }

    public static String getFileName(String name) {
        // Takes the last segment after a slash: a/b/c.zg gives c.zg, and because split drops
        // trailing empty strings, a/b/ gives b.
        String[] split = name.split("/");
        return split[split.length - 1];
    }

    public static String existsText(String dir) {
        File file = new File(dir);
        if (file.exists()) {
            return "yes";
        } else {
            return "no";
        }
    }

    public static ArrayList<String> listZgFiles(String dir) {
        ArrayList<String> strings = new ArrayList<>();
        File f = new File(dir);
        // listFiles yields null when dir is not a readable directory, which gives an empty list.
        // Only bare names from this level are collected, not full paths.
        File file[] = f.listFiles();
        if (file == null) {
            return strings;
        }
        for (int i = 0; i < file.length; i++) {
            File f1 = file[i];
            String name = f1.getName();
            if (name.endsWith(".zg")) {
                strings.add(name);
            }
        }
        return strings;
    }

    public static ArrayList<String> readZgLines(String filePath) {
        ArrayList<String> textPaths = new ArrayList<>();
        BufferedReader bufread = null;
        try {
            bufread = new BufferedReader(new FileReader(filePath));
            String read = null;
            while ((read = bufread.readLine()) != null) {
                // Only lines ending in .zg are kept; on any exception the stack trace is printed
                // and the lines gathered so far are returned.
                if (read.endsWith(".zg")) {
                    textPaths.add(read);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufread != null) {
                try {
                    bufread.close();
                } catch (IOException e) {
                }
            }
        }
        return textPaths;
    }

    public static ArrayList readM3u8Lines(String dir) {
        ArrayList<String> textPaths = new ArrayList<>();
        File f = new File(dir);
        File[] files = f.listFiles();
        if (files == null) {
            return textPaths;
        }
        for (int i = 0; i < files.length; i++) {
            File f1 = files[i];
            // Only the first .m3u8 file in listFiles order, which is unspecified, is read; if none
            // exists the result is empty.
            if (f1.getName().endsWith(".m3u8")) {
                textPaths = readZgLines(f1.getAbsolutePath());
                break;
            }
        }
        return textPaths;
    }

    public Bitmap loadImage(String fileName) {
        Bitmap bitmap = null;
        try {
            String path = baseDir + "Image/" + fileName;
            File file = new File(path);
            // A missing file gives null, and decodeFile also yields null for undecodable data.
            if (file.exists())
                bitmap = BitmapFactory.decodeFile(path);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public File writeStreamToFile(String filePath, InputStream is) {
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            String localFile = file.getParent();
            // getParent is null for a path with no directory part, so filePath must include one.
            // Existing content is overwritten. is is not closed here, so the caller still owns it.
            // On IOException null is returned, and a partly written file may remain.
            if (!ensureDir(localFile)) {
                return null;
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //保存bitmap到app目录的dir中
    public void saveBitmap(Bitmap bitmap, String dir) {
        String file = baseDir + dir;
        FileOutputStream stream = null;
        File mxFile = new File(file);
        try {
            mxFile.createNewFile();
            // createNewFile leaves an existing file alone, and FileOutputStream then truncates it.
            // The parent directory must exist, or this returns after printing the error.
            stream = new FileOutputStream(mxFile);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Always written as PNG, whatever the bitmap's source format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        try {
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            // Children go first, so each directory is empty when its own delete runs at the end.
            // For a plain file, delete is called twice and the second call just fails.
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        } else {
            fileOrDirectory.delete();
        }
        fileOrDirectory.delete();
    }

    //保存bitmap到app目录的Image目录中
    public void saveImage(InputStream is, String fileName) {
        String path = baseDir + "Image/" + fileName;
        // The stream is decoded first, so undecodable input returns before any file is created.
        // The image is re-encoded as PNG into baseDir/Image/, which must already exist.
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        if (bitmap == null) {
            return;
        }
        File f = new File(path);
        FileOutputStream fOutputStream = null;
        try {
            f.createNewFile();
            fOutputStream = new FileOutputStream(f);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
        try {
            fOutputStream.flush();
            fOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeText(String filePath, String content) {
        String file = baseDir + filePath;
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // The file is truncated and rewritten; getBytes uses the platform default charset.
            outputStream.write(content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public boolean isSdCardMounted() {
        // Any state other than MEDIA_MOUNTED, including a read-only mount, yields false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public byte[] readBytes(InputStream is) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            // Reads until end of stream; an IOException ends reading and the bytes collected so
            // far are returned. is is not closed.
            while ((len = is.read(buffer, 0, 1024)) != -1) {
                baos.write(buffer, 0, len);
                baos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    public boolean existsInBase(String dir) {
        File f = new File(baseDir + dir);
        return f.exists();
    }

    public boolean existsInExternal(String dir) {
        String baseExternal = Environment.getExternalStorageDirectory() + "/offcnitc/";
        File f = new File(baseExternal + dir);
        return f.exists();
    }

    //创建baseDir目录下的文件
    public File createFile(String fileName) {
        File file = new File(baseDir + fileName);
        try {
            // An existing file is kept unchanged; on IOException the error is printed and the File
            // is still returned.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public void deleteBaseFile(String fileName) {
        File f = new File(baseDir);
        // Nothing is deleted unless baseDir exists as a directory.
        if (f.exists() && f.isDirectory()) {
            String initPath = baseDir + fileName;
            File f1 = new File(initPath);
            if (f1.exists()) {
                f1.delete();
            }
        }
    }

    public boolean ensureDir(String dirName) {
        File local = new File(dirName);
        boolean result = true;
        // Returns true when the path already exists, even as a plain file; otherwise returns the
        // result of mkdirs, which also creates missing parents.
        if (!local.exists()) {
            result = local.mkdirs();
        }
        return result;
    }

    public boolean exists(String path) {
        File f = new File(path);
        return f.exists();
    }

    public Drawable loadDrawable(String fullImagePath) {
        if (!exists(fullImagePath))
            return null;
        try {
            File f = new File(fullImagePath);
            FileInputStream fis = new FileInputStream(f);
            try {
                // Returns null when the file is missing or reading fails; the stream is closed in
                // the finally block either way.
                Drawable mDrawable = BitmapDrawable.createFromStream(fis, "img");
                return mDrawable;
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getFileNameWithoutExtension(String path) {
        String[] split = path.split("/");
        // Keeps the text before the first dot of the last segment: dir/clip.part1.mp4 gives clip,
        // and a name starting with a dot, such as .zg, gives an empty string.
        return split[split.length - 1].split("\\.")[0];
    }
}
