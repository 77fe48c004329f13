/*
 * Downloads a URL into a local file over OkHttp with resume support, and separately sends signed
 * form posts. download asks the server for the bytes after those already on disk and writes the
 * response into the file at the matching offset. It reports throttled progress and speed to a
 * DownloadListener2 and retries socket errors a limited number of times with the same callback.
 * The progress and retry fields are instance state shared by every download started on one object.
 * postSigned adds fixed fields and a signature computed by sign over the sorted non-empty fields,
 * then passes the body text to a RequestCallback.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pelvavex.itc_wx.core.account.AccountUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader2 {

    /**
     * Progress state written from the OkHttp callback thread. downloadedBytes is the file length
     * reached so far and totalLength the expected final length. startOffset and startTime mark the
     * byte count and time of the last report and are used to compute speed.
     */
    public long downloadedBytes;
    public long totalLength;
    public long startOffset;
    public long startTime;
    public long lastUpdateTime;
    /**
     * Counts socket-error retries of the current download against maxRetry, which the constructor
     * sets to 5.
     */
    public int retryCount;
    public int maxRetry;

    public FileDownloader2() {
        maxRetry = 5;
    }

    public final OkHttpClient client = new OkHttpClient();

    /**
     * Delegates with deleteOnFailure true, so a failed download removes the partial file.
     */
    public Call download(String url, String path, DownloadListener2 listener) {
        return this.download(url, path, true, listener);
    }

    /**
     * Returns the enqueued Call at once, and results arrive later through the listener on an
     * OkHttp worker thread. If a call is cancelled, handleFailure reports nothing for it.
     */
    public Call download(String url, final String path, final boolean deleteOnFailure, final DownloadListener2 listener) {

        // prepareFile creates the parent directory and an empty file if needed. existingLength is
        // therefore 0 for a fresh download and the partial size otherwise; for example, 4000 bytes
        // on disk sends bytes=4000-.
        final File file = prepareFile(path);
        final long existingLength = fileLength(file);
        Request request = new Request.Builder()
                .addHeader("RANGE", "bytes=" + existingLength + "-")
                .url(url)
                .build();

        // A new download starts with the full socket retry budget.
        retryCount = 0;

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status carries no file bytes, so nothing is written.
                if (!response.isSuccessful()) {
                    response.close();
                    handleFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }

                // A 206 carries only the requested range; any other success carries the whole
                // file, which is written from the start.
                final long offset = response.code() == HttpURLConnection.HTTP_PARTIAL ? existingLength : 0;

                // contentLength covers only the sent bytes, so the bytes kept on disk are
                // added; e.g. 4000 on disk plus 6000 sent gives 10000.
                totalLength = offset + response.body().contentLength();

                InputStream is = response.body().byteStream();

                RandomAccessFile savedFile = null;

                try {
                    // Mode "rw" opens the file for writing without truncating it, and creates it
                    // again if it was deleted.
                    savedFile = new RandomAccessFile(file, "rw");

                    // Writing starts at the resume point, so earlier bytes are kept.
                    savedFile.seek(offset);

                    // onStart fires only after the file is open, so a failure to open it reaches
                    // handleFailure without onStart.
                    listener.onStart();
                    startTime = System.currentTimeMillis();
                    startOffset = offset;
                    long downloadedLength = offset;
                    byte[] buffer = new byte[2048];
                    int length;
                    long speed = 0;

                    while ((length = is.read(buffer)) != (-1)) {
                        savedFile.write(buffer, 0, length);
                        downloadedLength += length;
                        //progress
                        lastUpdateTime = System.currentTimeMillis();
                        downloadedBytes = downloadedLength;
                        // A report is skipped when under 300 ms have passed since the last one,
                        // unless the download has just reached totalLength. It is also skipped
                        // whenever no time has passed, which keeps the speed division from
                        // dividing by zero.
                        if (((lastUpdateTime - startTime) < 300 && downloadedLength != totalLength) || (lastUpdateTime - startTime) == 0) {
                            continue;
                        }
                        // Speed is the bytes since the last report per second; for example, 60000
                        // bytes in 400 ms gives 60000*1000/400 = 150000.
                        speed = (downloadedBytes - startOffset) * 1000 / (lastUpdateTime - startTime);
                        listener.onProgress(totalLength, downloadedBytes, speed);
                        // Moving the report point forward makes the next speed cover only the
                        // following interval.
                        startTime = lastUpdateTime;
                        startOffset = downloadedBytes;
                    }

                    // One last report after the stream ends carries the final byte count, with the
                    // last computed speed, or 0 if the loop made no report.
                    listener.onProgress(totalLength, downloadedBytes, speed);
                    //progress done
                    listener.onSuccess(call, response, file);
                } catch (Exception e) {
                    e.printStackTrace();
                    // With deleteOnFailure, a read or write error removes the partial file before
                    // the retry decision, so any retry starts from an empty file.
                    if (deleteOnFailure) {
                        deleteFile(path);
                    }
                    handleFailure(call, e);
                } finally {
                    // Both streams are closed here on success and on failure, and a close error is
                    // only printed.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (savedFile != null) {
                            savedFile.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // OkHttp calls this for errors before any response, such as a failed connection.
                if (deleteOnFailure) deleteFile(path);
                handleFailure(call, e);
            }

            private void handleFailure(Call call, Exception e) {
                // A cancelled call ends silently, with no retry and no listener.onFailure.
                if (call.isCanceled()) return;

                // SocketTimeoutException does not extend SocketException, so both are named. Only
                // these are retried, up to maxRetry times per download; HTTP errors and other
                // exceptions go straight to listener.onFailure.
                if ((e instanceof SocketException || e instanceof SocketTimeoutException) && retryCount < maxRetry) {
                    retryCount++;
                    Request retry = call.request();
                    // A deleted partial file is fetched again from the start.
                    if (deleteOnFailure) retry = retry.newBuilder().removeHeader("RANGE").build();
                    // Reusing this callback keeps the captured path, file and existingLength. A
                    // kept partial file is therefore requested and written from the same offset as
                    // the first attempt.
                    client.newCall(retry).enqueue(this);
                    return;
                }

                e.printStackTrace();
                listener.onFailure(call, e);
            }
        });

        return call;
    }

    /**
     * A missing file is left as it is.
     */
    private void deleteFile(String path) {
        File tempFile = new File(path);
        if (tempFile.exists()) {
            tempFile.delete();
        }
    }

    private long fileLength(File file) {
        return file.exists() ? file.length() : 0;
    }

    private File prepareFile(String path) {
        // The directory part runs up to and including the last slash; for example, /data/x/a.apk
        // gives /data/x/, which mkdirs creates along with any missing parents.
        String dirPath = path.substring(0, path.lastIndexOf("/") + 1);
        File dir = new File(dirPath);
        if (!dir.exists()) dir.mkdirs();

        File file = new File(path);
        // A creation error is only printed, and the File is still returned.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    /**
     * Non-empty fields go into a TreeMap, so they are sorted by name and a repeated name keeps its
     * last value. The flattened list is then signed; for example, b=2, a=1, c= gives [a1, b2].
     */
    public static String sign(FormBody.Builder request) {
        FormBody body = request.build();
        Map<String, String> params = new TreeMap<>();
        for (int i = 0; i < body.size(); i++) {
            if (!TextUtils.isEmpty(body.value(i))) {
                params.put(body.name(i), body.value(i));
            }
        }
        SignatureUtils signatureUtils = new SignatureUtils();
        String sign = signatureUtils.sign(flattenParams(params), true);
        return sign;
    }

    /**
     * Joins each key straight to its value with no separator, in the map's iteration order.
     */
    public static List<String> flattenParams(Map<String, String> p) {
        List<String> params = new ArrayList<>();
        for (Map.Entry<String, String> entry : p.entrySet()) {
            params.add(entry.getKey() + entry.getValue());
        }
        return params;
    }

    public static Call postSigned(OkHttpClient client, FormBody.Builder request, final String url, final Service service,
                                  final RequestCallback callback) {
        // These fields are added before signing, so the signature covers them. sign is computed
        // before it is added, so it is not part of its own input.
        request.add("php_new_vs", "2");
        request.add("type", "10");
        request.add("php_new_123sid", AccountUtil.getSid());
        request.add("v", getAppVersion(service));
        request.add("sign", sign(request));

        // The request is logged before it is sent, with the sign field included.
        logRequest(url, request);

        Request requestReal = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getAppVersion(service) + " AndroidVersion:" + Build.VERSION.RELEASE)
                .url(url)
                .post(request.build())
                .build();
        Call call = client.newCall(requestReal);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Without a service the call is cancelled and no callback is made.
                if (service == null) {
                    call.cancel();
                    return;
                }
                if (callback != null) {
                    // The failure is split by current connectivity: no connected active network
                    // gives onNetworkUnavailable, and anything else gives onRequestFailed.
                    if (!isNetworkAvailable(service))
                        callback.onNetworkUnavailable();
                    else
                        callback.onRequestFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the service check, and any HTTP status, error
                // codes included, reaches callback.onResponse as text.
                final String strGot = response.body().string();

                if (service == null) {
                    call.cancel();
                    return;
                }

                if (callback != null)
                    callback.onResponse(strGot);
            }

        });
        return call;
    }

    public static void logRequest(String url, FormBody.Builder request) {
        StringBuilder sb = new StringBuilder();
        // Fields are joined as name=value pairs separated by &, in the order they were added.
        for (int i = 0; i < request.build().size(); i++) {
            String name = request.build().name(i);
            // the session id is kept out of the log
            String value = "php_new_123sid".equals(name) ? "***" : request.build().value(i);
            sb.append(name + "=" + value);
            if (i != request.build().size() - 1) {
                sb.append("&");
            }
        }
        LogUtils.e(url + "?" + sb.toString());
    }

    public static boolean isNetworkAvailable(Context context) {
        return hasActiveNetwork(context);
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network is connected, and
     * any exception gives false.
     */
    public static boolean hasActiveNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the versionName of this app's own package.
     */
    public static String getAppVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionName;
    }

}
