// Stand-in for the Qiniu Android SDK 8.x (com.qiniu.android), not served by Maven Central at 8.x: only the members this app calls.
// There is no Qiniu cloud here: put() stores the file under the key in a local bucket directory
// (system property qiniu.standin.dir, else java.io.tmpdir/qiniu-standin) and answers {"key", "hash"}.
// As the SDK does, the progress and completion handlers are called on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class UploadManager {
    /**
     * The zone in this config is never read here, while the Qiniu SDK uses it to pick the upload
     * hosts.
     */
    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(final File file, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                // Only a null or empty token is refused; its content is never checked, unlike
                // Qiniu, where the server checks it as an upload token.
                if (token == null || token.isEmpty()) {
                    info = new ResponseInfo(401, "bad token");
                } else if (file == null || !file.isFile()) {
                    info = new ResponseInfo(-3, "file not found");
                } else {
                    try {
                        response = store(file, key, options, main);
                        info = new ResponseInfo(200, null);
                    } catch (IOException | JSONException | NoSuchAlgorithmException e) {
                        info = new ResponseInfo(-1, e.toString());
                    }
                }
                final ResponseInfo finalInfo = info;
                final JSONObject finalResponse = response;
                main.post(() -> completionHandler.complete(key, finalInfo, finalResponse));
            }
        }).start();
    }

    private static JSONObject store(File file, String key, UploadOptions options, Handler main)
            throws IOException, JSONException, NoSuchAlgorithmException {
        File dir = new File(System.getProperty("qiniu.standin.dir",
                new File(System.getProperty("java.io.tmpdir"), "qiniu-standin").getPath()));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        long total = file.length();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(new File(dir, key.replace('/', '_')))) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                digest.update(buffer, 0, n);
                done += n;
                if (options != null && options.progressHandler != null && total > 0) {
                    final double percent = (double) done / total;
                    main.post(() -> options.progressHandler.progress(key, percent));
                }
            }
        }
        // Hex SHA-1 of the whole file, not the Qiniu etag that the real service returns as hash.
        StringBuilder hash = new StringBuilder();
        for (byte b : digest.digest()) {
            hash.append(String.format("%02x", b & 0xff));
        }
        JSONObject response = new JSONObject();
        response.put("key", key);
        response.put("hash", hash.toString());
        return response;
    }
}
