/*
 * Wraps an OkHttp response body so each read from its source reports the running byte total, the
 * declared length and an end flag to DownloadCallback2.onProgress. Reports are posted to the main
 * looper, so they arrive after the read that caused them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 读取响应体时把已读字节数报给 DownloadCallback2.onProgress（主线程回调）
 */
public class ProgressResponseBody extends ResponseBody {
    public final ResponseBody responseBody;
    public final DownloadCallback2 callback;
    public BufferedSource bufferedSource;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProgressResponseBody(ResponseBody responseBody, DownloadCallback2 callback) {
        this.responseBody = responseBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            // The wrapped source is built once. A new wrapper would restart totalBytesRead at
            // zero, and a second Okio buffer would miss bytes the first had already buffered.
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // The -1 returned at end of stream is not added, so the final report repeats the
                // total with done set to true.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (callback != null) {
                    final long read = totalBytesRead;
                    final boolean done = bytesRead == -1;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // contentLength() can be -1 when the length is unknown, so a
                            // percentage cannot always be computed.
                            callback.onProgress(read, contentLength(), done);
                        }
                    });
                }
                return bytesRead;
            }
        };
    }
}
