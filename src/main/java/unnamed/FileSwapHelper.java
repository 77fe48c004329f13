/*
 * Makes and restores a temporary copy of a file kept at its absolute path plus the "-tmp" suffix.
 * createTempCopy passes the file and the temp path to the injected copier's backup.
 * replaceWithTemp moves the file to the temp path, hands it to the copier's restore with the
 * original path, then deletes the temp file. Both methods return the input unchanged when the file
 * does not exist.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import javax.inject.Inject;

public final class FileSwapHelper {

    public static final String TEMP_SUFFIX = "-tmp";
    public final FileCopier copier;

    @Inject
    public FileSwapHelper(FileCopier copier) {
        this.copier = copier;
    }

    public File createTempCopy(String id, File file) {
        if (!file.exists()) {
            return file;
        }

        // copy target file to temp file
        String json = file.getAbsolutePath();
        File tempFile = new File(json + TEMP_SUFFIX);
        copier.backup(id, file, tempFile);
        return tempFile;
    }

    public File replaceWithTemp(String id, File file) {
        if (!file.exists()) {
            return file;
        }

        // move target file to temp file
        String json = file.getAbsolutePath();
        // Moving the original away first frees its path for restore; if the move fails, copyFile
        // returns null and the original file is returned untouched.
        File replacement = copyFile(file, new File(json + TEMP_SUFFIX));
        if (replacement == null) {
            return file;
        }
        File target = new File(json);
        copier.restore(id, replacement, target);
        // remove temp file
        replacement.delete();
        return target;
    }

    private File copyFile(File src, File dest) {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        boolean copied = false;
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dest).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            copied = true;
            // The source is deleted only if the transfer did not throw. Otherwise dest is removed
            // and null is returned.
            src.delete();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inChannel != null)
                    inChannel.close();
                if (outChannel != null)
                    outChannel.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // On a failed transfer the partly written dest is deleted so no stale temp file remains,
        // and src is left in place.
        if (!copied) {
            dest.delete();
            return null;
        }
        return dest;
    }
}
