/*
 * Downloads a URL to a file path with OkHttp and reports start, progress, success, failure and
 * cancel through a DownloadCallback2. Callers call init with a Context, set the URL, tag, headers
 * and file path, then call start. execute checks the URL and network, stores the Call in the
 * static callMap under the tag (or the URL when no tag is set), and enqueues it. The response is
 * streamed into the file, and failures go to handleFailure, which waits five seconds and reruns
 * execute until the attempt limit. Because the map is static, cancel, cancelAll and removeCalls
 * reach calls by key from anywhere.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLDownLoaderManager;
import com.pelvavex.live.util.ZGLLogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader3 {
    public static final String TAG = "la2";
    /**
     * Static and set by init. execute, handleFailure and createClientBuilder all read it, so init
     * must run before start.
     */
    public static Context context;
    /**
     * Replaced on every init, and the setters return it.
     */
    public static FileDownloader3 instance;
    /**
     * Counts total attempts. The first failure makes retryCount 1, which reruns. The second makes
     * it 2, which reruns. The third reaches 3, which reports onFailed.
     */
    public static final int MAX_RETRY_COUNT = 3;
    /**
     * Keyed by tag, or by URL when the tag is null. A present key blocks a new non-retry start
     * with that key. The entry is removed on success, on cancel and after the final failure.
     */
    public static HashMap<Object, Call> callMap = new HashMap<>();

    /**
     * Bound to the main looper, so callbacks posted through it run on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());


    public RequestModel requestModel;
    public Request.Builder requestBuilder;
    public OkHttpClient.Builder clientBuilder;
    public DownloadCallback2 callback;
    /**
     * Per-object failure counter, reset to 0 on success and when giving up.
     */
    public int retryCount = 0;

    public FileDownloader3() {
        // No-op callback used when start is given null.
        callback = new DownloadCallback2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onProgress(long progress, long max, boolean done) {

            }

            @Override
            public void onFailed(String errMsg) {

            }

            @Override
            public void onCancel() {

            }
        };
        requestModel = new RequestModel();
    }


    /**
     * Stores the context and creates a fresh instance each time, returning it for chained setters.
     */
    public static FileDownloader3 init(Context c) {
        context = c;
        instance = new FileDownloader3();
        return instance;
    }

    public static void cancelAll() {
        try {
            if (callMap != null && callMap.size() > 0) {
                // Removes through the iterator so the map can shrink while it is being iterated.
                // Errors are swallowed.
                for (Iterator<Map.Entry<Object, Call>> iterator = callMap.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry<Object, Call> entry = iterator.next();
                    Call call = entry.getValue();
                    if (call != null) {
                        if (!call.isCanceled()) {
                            call.cancel();
                        }
                        // Entries whose Call is null are kept.
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 关闭指定的网络请求
     * 参考requestModel.getTag()
     */
    public static void cancel(Object tag) {
        ZGLLogUtils.eas(TAG, "cancel() " + tag);
        try {
            if (callMap != null && callMap.size() > 0) {
                // Cancels the call if it is not already canceled and drops its entry. A key mapped
                // to null is left in place.
                if (callMap.containsKey(tag)) {
                    Call call = callMap.get(tag);
                    if (call != null) {
                        if (!call.isCanceled()) {
                            ZGLLogUtils.eas(TAG, "cancel() if (!call.isCanceled()) {");
                            call.cancel();
                        }
                        callMap.remove(tag);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Setters write into this object's model and return the instance from init so calls can chain.
     */
    public FileDownloader3 setUrl(String url) {
        requestModel.setUrl(url);
        return instance;
    }

    public FileDownloader3 setTag(Object tag) {
        requestModel.setTag(tag);
        return instance;
    }

    public FileDownloader3 setHeaders(Map<String, String> headers) {
        requestModel.setHeaders(headers);
        return instance;
    }

    public FileDownloader3 addHeader(String key, String value) {
        requestModel.getHeaders().put(key, value);
        return instance;
    }

    /**
     * 设置下载文件完整目录 包括文件名
     */
    public FileDownloader3 setFilePath(String filePath) {
        requestModel.setFilePath(filePath);
        return instance;
    }

    /**
     * A null callback falls back to the no-op default. The callback is stored in the model, where
     * execute reads it.
     */
    public void start(DownloadCallback2 callback) {
        if (callback == null) {
            callback = this.callback;
        }
        this.requestModel.setCallback(callback);
        retry();
    }

    /**
     * First attempt: execute(false), so the duplicate-key check applies. Later attempts come from
     * handleFailure as execute(true).
     */
    private void retry() {
        execute(false);
    }

    /**
     * Uses the same tag-or-URL rule as execute, so handleFailure cancels the same map entry that
     * execute stored.
     */
    private Object callKey() {
        return requestModel.getTag() != null ? requestModel.getTag() : requestModel.getUrl();
    }

    private void execute(final boolean isRetry) {
        if (null == requestModel) {
            throw new NullPointerException("OkhttpRequestModel初始化失败");
        }
        DownloadCallback2 callback = requestModel.getCallback();
        String httpUrl = requestModel.getUrl();
        if (StringValidator.isEmpty((Object) httpUrl) || (!httpUrl.startsWith("http://") && !httpUrl.startsWith("https://"))) {
            ZGLLogUtils.eas(TAG, "httpUrl error " + httpUrl);
            callback.onFailed("下载地址异常，请检查 " + httpUrl);
            return;
        }
        Object tag = requestModel.getTag();
        if (tag == null) {
            tag = httpUrl;
        }
        final Object finalTag = tag;
        Map<String, String> headers = requestModel.getHeaders();
        final String filePath = requestModel.getFilePath();

        // Stops before any request when offline, or when on mobile data with mobile downloads
        // disabled in ZGLDownLoaderManager.
        if (!AppUtils3.isNetworkConnected(context)) {
            ZGLLogUtils.eas(TAG, "startDonwload net off");
            callback.onFailed(context.getString(R.string.net_off));
            return;
        }
        if (AppUtils3.isMobileNetwork(context) && !ZGLDownLoaderManager.isMobileEnabled()) {
            ZGLLogUtils.eas(TAG, "startDonwload net mobile disabled");
            callback.onFailed(context.getString(R.string.mobile_disabled));
            return;
        }
        ZGLLogUtils.e(TAG, "mCallHashMap size " + callMap.size());
        // A second start with a key already in flight returns silently, with no callback. Retries
        // skip this check because their own entry is still present.
        if (!isRetry && callMap.size() > 0 && callMap.containsKey(finalTag)) {
            ZGLLogUtils.e(TAG, "mCallHashMap containsKey " + finalTag);
            return;
        }
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(httpUrl);
        // header() sets Connection to close. The custom headers below are appended with addHeader.
        requestBuilder.header("Connection", "close");
        if (null == headers) {
            headers = new HashMap<>();
        }
        if (null != headers && headers.size() > 0) {
            for (String key : headers.keySet()) {
                requestBuilder.addHeader(key, headers.get(key));
            }
        }
        //主线程回调
        final DownloadCallback2 finalCallback = callback;
        // Posted to the main thread, so onStart may run after the call has been enqueued.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                finalCallback.onStart();
            }
        });


        // Each getClient() call adds its own interceptor, so progress goes to this download's
        // callback.
        OkHttpClient client = ClientHolder.getClient(httpUrl, headers, callback);

        Call call = client.newCall(requestBuilder.get().build());
        // On a retry, this put replaces the earlier Call under the same key, so cancel reaches the
        // current attempt.
        callMap.put(finalTag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                String errMsg = String.format("下载失败(%s)", e != null ? "http异常:" + e.toString() : "http异常");
                ZGLLogUtils.eas(TAG, "onFailure: " + errMsg);
                handleFailure(call, finalCallback, errMsg);
            }


            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Rechecks the network after the response arrives. The response is closed, then
                // onFailed and cancel run together on the main thread, which also removes the map
                // entry.
                if (!AppUtils3.isNetworkConnected(context)) {
                    ZGLLogUtils.eas(TAG, "onResponse net off");
                    response.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finalCallback.onFailed(context.getString(R.string.net_off));
                            cancel(finalTag);
                        }
                    });
                    return;
                }
                if (AppUtils3.isMobileNetwork(context) && !ZGLDownLoaderManager.isMobileEnabled()) {
                    ZGLLogUtils.eas(TAG, "onResponse net mobile disabled");
                    response.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finalCallback.onFailed(context.getString(R.string.mobile_disabled));
                            cancel(finalTag);
                        }
                    });
                    return;
                }
                // Only 200 is accepted. Since redirects are disabled in createClientBuilder, a 3xx
                // reply lands here and goes through the retry path.
                if (response == null || response.code() != 200) {
                    String errMsg =
                            String.format("下载失败(%s)", response != null ? response.toString() : "response==null");
                    ZGLLogUtils.eas(TAG, "onResponse Code Error: " + errMsg);
                    if (response != null) {
                        response.close();
                    }
                    handleFailure(call, finalCallback, errMsg);
                    return;
                }

                // Reads in 2048-byte chunks.
                final int bufferSize = 1024 * 2;//单个缓存数据 缓冲数组
                byte[] buf = new byte[bufferSize];// 数据存放
                int len = 0;
                long totalRead = 0;
                long dataLen = 0;

                // Makes sure the parent directories and the file exist. FileOutputStream then
                // overwrites the file from the start.
                prepareFile(filePath);

                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // OkHttp reports -1 when the length is unknown.
                    dataLen = response.body().contentLength();
                    File file = new File(filePath);
                    fos = new FileOutputStream(file);
                    // Stops when the bytes read equal the content length, or at end of stream.
                    // Example: a length of 5000 reads 2048 + 2048 + 904. With a length of -1,
                    // totalRead never matches, so the loop reads to the end of the stream.
                    while ((totalRead != dataLen) && ((len = is.read(buf)) != -1)) {
                        totalRead += len;
                        fos.write(buf, 0, len);
                    }
                    fos.flush();


                    // Runs on the main thread. It resets retryCount and removes the entry stored
                    // under this download's key.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finalCallback.onSuccess("");
                            retryCount = 0;
                            FileDownloader3.getCallMap().remove(finalTag);
                        }
                    });
                } catch (Exception e) {
                    // Write or read errors go through the same retry path. Bytes already written
                    // stay in the file.
                    String errMsg = String.format("下载失败(%s)", "写入异常:" + e.toString());
                    ZGLLogUtils.eas(TAG, "onResponse Exception: " + errMsg);
                    handleFailure(call, finalCallback, errMsg);
                } finally {


                    // Close errors are ignored so the other stream still gets closed.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {

                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {

                    }

                }
            }
        });
    }


    /**
     * Called on OkHttp's callback thread. The network checks report through the main thread and
     * cancel the entry without retrying.
     */
    public void handleFailure(Call call, final DownloadCallback2 finalCallback, final String errMsg) {
        if (!AppUtils3.isNetworkConnected(context)) {
            ZGLLogUtils.eas(TAG, "exeDownException net off");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finalCallback.onFailed(context.getString(R.string.net_off));
                    cancel(callKey());
                }
            });
            return;
        }
        if (AppUtils3.isMobileNetwork(context) && !ZGLDownLoaderManager.isMobileEnabled()) {
            ZGLLogUtils.eas(TAG, "exeDownException net mobile disabled");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finalCallback.onFailed(context.getString(R.string.mobile_disabled));
                    cancel(callKey());
                }
            });
            return;
        }
        // A canceled call calls onCancel directly on the current thread, not through mainHandler,
        // and is not retried.
        if (call.isCanceled()) {
            finalCallback.onCancel();
        } else {
            // Waits 5000 ms on the main thread before counting the failure.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (++retryCount >= MAX_RETRY_COUNT) {
                        retryCount = 0;
                        finalCallback.onFailed(errMsg);
                        cancel(callKey());
                    } else {
                        // Reruns with isRetry true, reusing the same model, callback and key.
                        FileDownloader3.this.execute(true);
                    }
                }
            }, 5 * 1000);
        }
    }

    public static void prepareFile(String filePath) {
        createFile(filePath);
    }

    public static void createFile(String filePath) {
        // Keeps everything up to and including the last slash. For example, "/a/b/c.zip" gives the
        // directory "/a/b/".
        String fileUrl = filePath.substring(0, filePath.lastIndexOf("/") + 1);
        File fileDir = new File(fileUrl);
        File file = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        if (!file.exists()) {
            try {
                // A creation error is only printed. If the file is then unusable, opening
                // FileOutputStream fails and goes through handleFailure.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns the live static map itself, so callers can change it.
     */
    public static HashMap getCallMap() {
        return callMap;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Context getContext() {
        return context;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Keeps one lazily created OkHttpClient.Builder shared by all downloads.
     */
    public static class ClientHolder {
        public static OkHttpClient.Builder builder;

        public static OkHttpClient getClient(String httpUrl, Map<String, String> headers,
                                             DownloadCallback2 callback) {
            // The double check creates the builder once, even if two downloads start at the same
            // moment.
            if (builder == null) {
                synchronized (ClientHolder.class) {
                    if (builder == null) {
                        builder = createClientBuilder();
                    }
                }
            }

            return builder.build().newBuilder().addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    //这个chain里面包含了request和response，所以你要什么都可以从这里拿
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse
                            .newBuilder()
                            .removeHeader("Pragma")
                            .body(new ProgressResponseBody(originalResponse.body(),
                                    callback))
                            .build();
                }
            }).build();
        }
    }



    /**
     * Needs the static context from init, which supplies the cache directory.
     */
    @NonNull
    public static OkHttpClient.Builder createClientBuilder() {
        //手动创建一个OkHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        // This retry is OkHttp's own connection-level one, separate from handleFailure. The cache
        // set below allows 52428800 bytes (50 MiB) in a named folder under the app's external
        // files directory.
        builder.retryOnConnectionFailure(true);
        // 网络缓存
        builder.cache(new Cache(
                context.getExternalFilesDir("pelvavex_okhttp_cache_d"),
                52428800L));
        // Redirects are not followed, so any 3xx reply is treated as a failed download.
        builder.followRedirects(false).followSslRedirects(false);

        return builder;
    }

    /**
     * 移除指定的记录
     */
    public static void removeCalls(List<String> tagKeys) {
        // Drops the entries without canceling their calls. It returns early when the list is
        // reported empty or the map has no entries.
        if (StringValidator.isEmpty(tagKeys) || callMap.size() <= 0) {
            return;
        }
        for (int i = 0; i < tagKeys.size(); i++) {
            callMap.remove(tagKeys.get(i));
        }
    }
}
