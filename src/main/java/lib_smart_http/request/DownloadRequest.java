/*
 * Downloads a URL with the shared OkHttp client, writes it to a file and reports through a
 * DownloadCallback4. One Observable carries two kinds of items: a long[] progress pair for each
 * chunk written and, last, the saved file's absolute path; the subscriber tells them apart by
 * type. Both savePath and saveName must be set before execute.
 */
package lib_smart_http.request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import lib_smart_http.exception.ApiException;
import lib_smart_http.exception.ServerException;
import lib_smart_http.subsciber.BaseSubscriber;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.DownloadCallback4;
import unnamed.SmartHttp;

/**
 * 下载文件到 savePath/saveName，进度与结果交给 {@link DownloadCallback4}。
 */
public class DownloadRequest {
    private final String url;
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public <T> Disposable execute(final DownloadCallback4<T> callback) {
        return Observable.create(emitter -> {
            // The URL is used as given, without the base URL or global parameters that BaseRequest
            // adds.
            Response response = SmartHttp.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                // Any thrown exception, whether this HTTP failure or an IO error while writing,
                // ends the stream in onError, where BaseSubscriber converts it to an ApiException.
                throw new ServerException(response.code(), response.message());
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length, and then the finished flag
            // passed to update stays false.
            long total = body.contentLength();
            File dir = new File(savePath);
            dir.mkdirs();
            // An existing file of that name is overwritten.
            File file = new File(dir, saveName);
            // Closing the body's stream in try-with-resources also releases the response.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long read = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    // Each read of up to 8192 bytes emits the running total with the length, for
                    // example 8192, 16384, then 20000 of 20000.
                    emitter.onNext(new long[]{read, total});
                }
            }
            // The path is emitted only after the output stream has been closed, so the file is
            // complete when onComplete receives it.
            emitter.onNext(file.getAbsolutePath());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseSubscriber<Object>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onNext(Object o) {
                if (o instanceof long[]) {
                    long[] progress = (long[]) o;
                    // The third argument is true once the bytes read equal the reported length.
                    callback.update(progress[0], progress[1], progress[0] == progress[1]);
                } else {
                    // Any item that is not a long[] is the path string emitted last.
                    callback.onComplete((String) o);
                }
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        });
    }
}
