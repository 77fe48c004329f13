/*
 * Downloads one url into a file with OkHttp, reporting each stage to an AbsFileProgressCallback on
 * the main thread. The builder methods only store fields, and execute() then builds the request,
 * registers the Call under a key and enqueues it. The static map of running calls is shared by
 * every instance, so the static cancel can reach any download by its key. Each run ends in exactly
 * one of onSuccess, onFailed or onCancel, and its key is removed from the map before that callback
 * is posted.
 */
package com.pelvavex.live.imcskit.maning.updatelibrary.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one url into a file. With httpRangeFrom above 0 and a partial answer (206) the bytes
 * are appended to the file, else the file is written anew. Downloads are cancelled by tag.
 */
public class DownloadFileUtils {
    /**
     * Shared by all instances: one client, the running calls keyed by tag or url, and a
     * main-thread handler that every callback goes through.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Map<Object, Call> CALLS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    private Object tag;
    private Map<String, String> headers = new HashMap<>();
    private long rangeFrom;
    private String downloadPath;

    /**
     * Every call gives a fresh builder, and the context is not stored.
     */
    public static DownloadFileUtils with(Context context) {
        return new DownloadFileUtils();
    }

    public DownloadFileUtils url(String url) {
        this.url = url;
        return this;
    }

    public DownloadFileUtils tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadFileUtils headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public DownloadFileUtils httpRangeFrom(long from) {
        this.rangeFrom = from;
        return this;
    }

    public DownloadFileUtils downloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * Removing the key first means a later result of the same call finds no entry. The cancelled
     * call then fails into onFailure, which reports onCancel.
     */
    public static void cancel(Object tag) {
        Call call = CALLS.remove(tag);
        if (call != null) {
            call.cancel();
        }
    }

    public void execute(final AbsFileProgressCallback callback) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // A Range header already given through headers() wins over the one built from rangeFrom. A
        // rangeFrom of 0 or less sends no Range header, which asks for the whole body.
        if (rangeFrom > 0 && builder.build().header("Range") == null) {
            builder.header("Range", "bytes=" + rangeFrom + "-");
        }
        // Without a tag the url is the key. A second download under the same key replaces the
        // first in the map, so cancel reaches only the later one.
        final Object key = tag != null ? tag : url;
        final Call call = CLIENT.newCall(builder.build());
        CALLS.put(key, call);
        // Posting onStart before enqueue puts it on the main queue ahead of every later post, so
        // it always runs first.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(url);
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // OkHttp also calls onFailure for a cancelled call, so isCanceled() decides
                // between onCancel and onFailed.
                finished(call.isCanceled());
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        finished(false);
                        return;
                    }
                    // Append only when the server honoured the range with 206. A 200 carries the
                    // whole body, so the file is overwritten.
                    boolean append = rangeFrom > 0 && response.code() == 206;
                    // This is -1 when the length is unknown. For a 206 it is the length of the
                    // remaining part, not of the whole file.
                    final long total = response.body().contentLength();
                    File file = new File(downloadPath);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    long written = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            written += n;
                            // Each onProgress gets the bytes of this chunk, not a running sum.
                            final long bytes = n;
                            // For example, with total 20000 the reads of 8192, 8192 and 3616 give
                            // done=true only on the third. With total -1 done never becomes true
                            // in the loop.
                            final boolean done = written == total;
                            MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(url, bytes, total, done);
                                }
                            });
                        }
                        // With an unknown length, this extra call with 0 bytes is the only
                        // progress event whose done is true.
                        if (total < 0) {
                            MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(url, 0, total, true);
                                }
                            });
                        }
                    }
                    CALLS.remove(key);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(url, downloadPath);
                        }
                    });
                } catch (IOException e) {
                    // A read or write error reports onCancel when the call was cancelled
                    // mid-stream, and onFailed otherwise.
                    finished(call.isCanceled());
                } finally {
                    // Runs on every path, including the early return for a non-success code.
                    response.close();
                }
            }

            private void finished(final boolean cancelled) {
                CALLS.remove(key);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled) {
                            callback.onCancel(url);
                        } else {
                            callback.onFailed(url);
                        }
                    }
                });
            }
        });
    }
}
