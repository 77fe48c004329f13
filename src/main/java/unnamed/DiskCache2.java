/*
 * Stores byte arrays as files in one directory, naming each file by the SHA-1 hex of its key, and
 * treats files whose modification time is older than 48 hours as gone. The constructor makes sure
 * the directory exists, creating it if needed, and throws IOException if it cannot be created or
 * the path is not a directory. put overwrites the file for a key, get reads it back whole and
 * deletes it when expired, and remove deletes it; I/O errors are printed rather than thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Date;

public final class DiskCache2 implements NetworkFetcher {

    public String directory;

    public DiskCache2(String dir) throws IOException {
        this.directory = dir;

        File tempDir = new File(this.directory);
        if (!tempDir.exists()) {
            if (!tempDir.mkdirs()) {
                throw new IOException("mkdir failed");
            }
        } else {
            if (!tempDir.isDirectory()) {
                throw new IOException("does not mkdir");
            }
        }
    }

    public static String hashKey(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
            mDigest.update(key.getBytes());
            byte[] digestData = mDigest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digestData.length; ++i) {
                // Adding 0x100 forces a three-digit hex string, so substring(1) keeps two digits
                // including any leading zero: byte 0x0A gives 10 + 256 = 266, then "10a", then
                // "0a". The 20-byte SHA-1 digest thus yields 40 characters.
                sb.append(Integer.toString((digestData[i] & 0xFF) + 0x100, 16).substring(1));
            }
            cacheKey = sb.toString();
        } catch (Exception e) {
            cacheKey = null;
            e.printStackTrace();
        }
        return cacheKey;
    }

    private boolean isExpired(File f) {
        // 172800000 ms is 48 hours. A missing file reports lastModified 0, so it counts as expired
        // and get returns null for it.
        long expireTime = f.lastModified() + 172800000L;
        return expireTime < new Date().getTime();
    }

    /**
     * Removes an entry from the cache.
     *
     * @param key Cache key
     */
    @Override
    public void remove(String key) {
        File f = new File(directory, hashKey(key));
        f.delete();
    }

    @Override
    public void put(String key, byte[] data) {
        if (key == null) {
            return;
        }
        File f = new File(directory, hashKey(key));

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            fos.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public byte[] get(String key) {
        File f = new File(directory, hashKey(key));
        FileInputStream fis = null;

        byte[] buffer = null;
        int len = 0;
        try {
            if (isExpired(f)) {
                f.delete();
                return null;
            }
            buffer = new byte[(int)f.length()];
            fis = new FileInputStream(f);
            len = fis.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // An empty file reads 0 bytes and so also comes back as null.
        if (len == 0) {
            return null;
        }
        return buffer;
    }

    @Override
    public String getFileName() {
        return null;
    }

}
