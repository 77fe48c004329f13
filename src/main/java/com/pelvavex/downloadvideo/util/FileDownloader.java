/*
 * Downloads a URL into a local file on OkHttp's worker threads, resuming from the bytes already on
 * disk with a Range header, and also sends signed form posts. download creates the file, sends the
 * ranged request and streams the body to disk at the right offset, reporting progress about once
 * per 300 ms; socket failures are re-sent up to maxRetries times through the same callback. The
 * retry counter and progress fields live on the instance, so downloads started on one instance
 * share them. postSigned appends fixed fields, signs the sorted non-empty fields and hands the
 * body text to a DownloadCallback.
 */
package com.pelvavex.downloadvideo.util;

import android.app.Service;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.pelvavex.downloadvideo.listener.DownloadCallback;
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
import unnamed.SignatureUtils;

public class FileDownloader {
    /**
     * One client is used for every first request and every retry of this instance's downloads.
     */
    public final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Shared by all downloads of this instance; it is reset to 0 when a download starts.
     */
    public int retryCount = 0;// 已重试次数
    /**
     * Counts only re-sends after socket errors, so one download makes at most six requests: the
     * first plus five retries.
     */
    public int maxRetries = 5;// 最大重试次数

    /**
     * A missing file counts as 0 bytes, so a fresh download asks for "bytes=0-".
     */
    private long fileLength(File file) {
        return file.exists() ? file.length() : 0;
    }



    /**
     * Keeps only fields with a non-empty value and sorts them by name in a TreeMap, so the
     * signature does not depend on the order fields were added; a repeated name keeps its later
     * value. The sorted strings go to SignatureUtils with the flag true.
     */
    public static String sign(FormBody.Builder formBody) {
        final FormBody form = formBody.build();
        Map<String, String> parms = new TreeMap<String, String>();
        for (int i = 0; i < form.size(); i++) {
            if (!TextUtils.isEmpty(form.value(i)))
                parms.put(form.name(i), form.value(i));
        }
        SignatureUtils signer = new SignatureUtils();
        return signer.sign(buildSignList(parms), true);
    }

    /**
     * Joins each name directly to its value with no separator, in the map's iteration order; for
     * example {a=1, b=x} yields ["a1", "bx"].
     */
    public static List<String> buildSignList(Map<String, String> params) {
        List<String> signList = new ArrayList<String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            signList.add(entry.getKey() + entry.getValue());
        }
        return signList;
    }

    public static Call postSigned(
            OkHttpClient client, FormBody.Builder formBody, String url, final Service service, final DownloadCallback callback) {
        // The four fixed fields are added before signing so the signature covers them; "sign" is
        // added last, after being computed over every other field, so it is never part of its own
        // input.
        formBody.add("php_new_vs", "2");
        formBody.add("type", "10");
        formBody.add("php_new_123sid", AccountUtil.getSid());
        formBody.add("v", getAppVersionName(service));
        formBody.add("sign", FileDownloader.sign(formBody));
        buildQuery(url, formBody);
        final Request request = new Request.Builder().addHeader("OCC-USER-AGENT", "APPVersion:" + getAppVersionName(service) + " AndroidVersion:" + Build.VERSION.RELEASE)
                .url(url)
                .post(formBody.build())
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once; the callbacks below run later on an OkHttp worker thread, not
        // on the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With no service there is no receiver for the result, so the call is cancelled
                // and the callback is skipped.
                if (service == null) {
                    call.cancel();
                    return;
                }
                if (callback != null) {
                    if (!isNetworkAvailable(service))
                        callback.onStart();
                    else
                        callback.onPause();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read to a string first, which also releases the response, even when
                // the service check below then drops the result.
                String result = response.body().string();
                if (service == null) {
                    call.cancel();
                    return;
                }
                if (callback != null) {
                    callback.onFinish(result);
                }
            }
        });
        return call;
    }
    private void deleteFile(String localPath) {
        // 下载失败 如果文件存在 则删除
        File file = new File(localPath);
        if (file.exists()) {
            file.delete();
        }
    }


    public static void buildQuery(String preUrl, FormBody.Builder param) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < param.build().size(); i++) {
            builder.append(param.build().name(i) + "=" + param.build().value(i));
            if (i != param.build().size() - 1) {
                builder.append("&");
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }
    private File createFile(String localPath) { // 参数一：本地保存文件路径
        // The directory part keeps the final slash; for example "/data/v/a.mp4" gives "/data/v/",
        // which is created with any missing parents.
        String dirPath = localPath.substring(0, localPath.lastIndexOf("/") + 1);
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(localPath);
        // An existing file is kept untouched so its length can become the resume offset; if
        // creation fails, the error is only printed and the File is still returned.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
    public static String getAppVersionName(Context context) {
        String versionName = null;
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // 按应用包名获取包信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = packInfo.versionName;
        return versionName;
    }
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (con != null) {
                NetworkInfo info = con.getActiveNetworkInfo();
                if (info != null) {
                    if (info.isConnected())
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 下载文件 -- 失败时删除本地文件
     *
     * @param url      下载链接
     * @param path     下载路径
     * @param listener 下载监听
     */
    public Call download(String url, final String path, final DownloadListener2 listener) {
        // Passes true, so a failed download deletes the partial file and retries start from byte
        // 0.
        return download(url, path, true, listener);
    }

    /**
     * 下载文件
     *
     * @param url      下载链接
     * @param path     下载路径
     * @param resume   下载失败时是否删除本地文件
     * @param listener 下载监听
     */
    public Call download(String url, final String path, final boolean resume, final DownloadListener2 listener) {
        final File file = createFile(path);
        // Measured once here; the same value feeds the Range header and, for a 206 reply, the
        // write offset, also on retries.
        final long existingBytes = fileLength(file);
        // 从本地已有长度处继续请求
        Request request = new Request.Builder().addHeader("RANGE", "bytes=" + existingBytes + "-")
                .url(url)
                .build();

        // 重置重试次数
        retryCount = 0;

        final Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A transport failure before any response deletes the partial file when resume is
                // true, matching the retry that drops the Range header.
                if (resume) {
                    deleteFile(path);
                }
                handleFailure(call, e);
            }



            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status carries no file bytes, so nothing is written.
                if (!response.isSuccessful()) {
                    response.close();
                    handleFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Only a 206 holds the rest of the range; any other success holds the whole file,
                // which is written from byte 0.
                final long offset = response.code() == HttpURLConnection.HTTP_PARTIAL ? existingBytes : 0;
                // The body holds only the sent bytes. Example: 4000 bytes on disk plus 6000
                // sent gives 10000. An unknown length is -1 in OkHttp, which makes the total one
                // less than the resume offset.
                totalBytes = offset + response.body().contentLength();

                InputStream is = response.body().byteStream();
                RandomAccessFile random = null;
                try {
                    random = new RandomAccessFile(file, "rw");
                    // New data is written right after the bytes kept on disk.
                    random.seek(offset);// 参数：偏移量（偏移到哪个地址）
                    // onStart fires once per successful response, so each retry that reaches the
                    // body reports a new start.
                    listener.onStart();
                    lastSampleTime = System.currentTimeMillis();
                    lastSampleBytes = offset;
                    long _downLoad = lastSampleBytes;
                    long speedLength = 0;
                    int len = 0;
                    byte[] buffer = new byte[1024 * 2];
                    while ((len = is.read(buffer)) != -1) {
                        _downLoad += len;
                        random.write(buffer, 0, len);
                        currentTime = System.currentTimeMillis();
                        downloadedBytes = _downLoad;
                        // 距上次回调不足300ms且未下载完成时不回调进度
                        if ((currentTime - lastSampleTime < 300 && downloadedBytes != totalBytes)
                                || currentTime - lastSampleTime == 0) {
                            // A sample taken in the same millisecond as the last one is also
                            // skipped, which keeps the division below from dividing by zero.
                            continue;
                        }

                        // Bytes per second over the last interval; for example 60000 new bytes in
                        // 300 ms gives 60000 * 1000 / 300 = 200000.
                        speedLength = ((downloadedBytes - lastSampleBytes) * 1000) / (currentTime - lastSampleTime);
                        listener.onProgress(totalBytes, downloadedBytes, speedLength);
                        lastSampleTime = currentTime;
                        lastSampleBytes = downloadedBytes;
                    }
                    // One more report after the stream ends delivers the final counts even if the
                    // last chunk was throttled; speedLength is the last computed value, or 0 if
                    // none was.
                    listener.onProgress(totalBytes, downloadedBytes, speedLength);
                    listener.onSuccess(call, response, file);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (resume) {
                        deleteFile(path);
                    }
                    handleFailure(call, e);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (random != null) {
                            random.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Does nothing for a cancelled call. SocketException and SocketTimeoutException are
            // separate types, so both are tested; either re-sends the call's own request until
            // retryCount reaches maxRetries, then reports onFailure. Any other error, such as the
            // HTTP status error above, reports onFailure at once.
            private void handleFailure(Call call, Exception e) {
                if (!call.isCanceled()) {
                    if (e instanceof SocketException || e instanceof SocketTimeoutException) {
                        if (retryCount < maxRetries) {
                            retryCount++;
                            Request retry = call.request();
                            // A deleted partial file is fetched again from byte 0.
                            if (resume) retry = retry.newBuilder().removeHeader("RANGE").build();
                            Call newCall = httpClient.newCall(retry);
                            // Passing this reuses the callback, so the retry shares existingBytes,
                            // the resume flag and the retry counter.
                            newCall.enqueue(this);
                        } else {
                            e.printStackTrace();
                            listener.onFailure(call, e);
                        }
                    } else {
                        e.printStackTrace();
                        listener.onFailure(call, e);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Progress state is kept on the instance and rewritten for every chunk, so it holds the values
     * of whichever download wrote last.
     */
    public long currentTime;
    public long lastSampleTime;
    public long lastSampleBytes;
    public long downloadedBytes;
    public long totalBytes;

}
