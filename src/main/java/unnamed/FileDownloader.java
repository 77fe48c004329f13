/*
 * Starts an asynchronous OkHttp call and streams the response body to the path in 8 KB chunks,
 * reporting progress after each chunk. onStart runs on the caller's thread before the call is
 * queued. Every later callback runs on OkHttp's worker thread. The returned Call lets the caller
 * cancel the download.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one URL to a file path over OkHttp and reports the result to a DownloadCallback.
 */
public class FileDownloader {
    public final OkHttpClient httpClient = new OkHttpClient();

    public Call download(String url, final String path, final DownloadCallback callback) {
        Call call = httpClient.newCall(new Request.Builder().url(url).build());
        callback.onStart();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx response is reported as a failure carrying its status code; a 404, for
                // example, becomes IOException("HTTP 404"). The body is closed first.
                if (!response.isSuccessful()) {
                    response.body().close();
                    callback.onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                File file = new File(path);
                file.getParentFile().mkdirs();
                // OkHttp gives -1 when the server sends no length, and that -1 is passed on to
                // onProgress as the total.
                long total = response.body().contentLength();
                long done = 0;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // The arguments are bytes so far, total and this chunk's size. A
                        // 20000-byte body reports 8192, then 16384, then 20000.
                        callback.onProgress(done, total, read);
                    }
                } catch (IOException e) {
                    // A read or write error stops the copy and goes to onFailure, so onResponse is
                    // not called.
                    callback.onFailure(call, e);
                    return;
                }
                // onResponse is given a response whose body the try block has already read to the
                // end and closed.
                callback.onResponse(call, response, file);
            }
        });
        return call;
    }
}
