/*
 * Runs one resumable HTTP download on a worker thread and reports to a Handler, posting the new
 * state number as the Message what code on each state change and 3 for progress. pause, cancel and
 * start only set the shared task state and post a message; run reads that state after each buffer
 * read and stops when it is 4 or 5. run resolves the target file and requests bytes from the saved
 * completed size. It writes them at that offset and saves the task through DownloadDbManager at
 * each progress step and on completion.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载线程
 */
public class DownloadRunnable implements Runnable {
    public static final String TAG = "DownloadTask";

    public DownloadInfo3 task;
    public Handler handler;
    public OkHttpClient client;

    public DownloadRunnable(DownloadInfo3 task, Handler handler, OkHttpClient client) {
        this.task = task;
        this.handler = handler;
        this.client = client;
    }

    /**
     * 停止下载
     */
    public void pause() {
        // run does not stop at once: it sees state 4 only after its next read returns, and that
        // chunk is dropped without being written.
        task.setState(4);
        Message.obtain(handler, 4, task).sendToTarget();
    }

    /**
     * 取消下载
     */
    public void cancel() {
        // Takes the same stop path in run as pause, told apart only by state 5; the partial file
        // is not deleted here.
        task.setState(5);
        Message.obtain(handler, 5, task).sendToTarget();
    }

    /**
     * 开始下载
     */
    public void start() {
        // Only marks the task and notifies the handler; the transfer happens when run is executed.
        task.setState(1);
        Message.obtain(handler, 1, task).sendToTarget();
    }


    @Override
    public void run() {
        InputStream is = null;
        BufferedInputStream bis = null;
        RandomAccessFile saveFile = null;
        double delta = 0;
        int deltaCurrentSize = 0;
        boolean sizeUnknown = false;
        try {
            Log.d(TAG, "DownloadTask process: is " + task.toString());
            // An empty name falls back to one taken from the URL, and an empty path to the
            // configured download directory; both are written back into the task, so later
            // database updates store them.
            String fileName = TextUtils.isEmpty(task.getFileName())
                    ? FileNameUtils.getFileNameFromUrl(task.getUrl()) : task.getFileName();
            String filePath = TextUtils.isEmpty(task.getFilePath())
                    ? DownloadConfig.getInstance().getDownloadDir() : task.getFilePath();
            task.setFileName(fileName);
            task.setFilePath(filePath);
            Log.d(TAG, "fileName :" + fileName + "filePath :" + filePath);
            //  RandomAccessFile 方式 seek 到位置上继续下载
            saveFile = new RandomAccessFile(new File(filePath, fileName), "rwd");
            long completedSize = task.getCompletedSize();
            final String url = task.getUrl();
            // An empty URL ends with state 9, the same state used for a non-success HTTP response.
            if (TextUtils.isEmpty(url)) {
                //url为空错误
                Log.d(TAG, "http  url  is null" + task.getFileName());
                task.setState(9);
                Message.obtain(handler, 9, task).sendToTarget();
                return;
            }
            Request request;
            // Example: 1,000 saved bytes give the header Range: bytes=1000-, asking for everything
            // from offset 1000 to the end; a malformed URL makes the builder throw
            // IllegalArgumentException, which ends with state 6 and a database save.
            try {
                //  http 请求方式 添加 断点续传
                request = new Request.Builder().url(url)
                        //断点续传要用到的，指示下载的区间
                        .header("Range", "bytes=" + completedSize + "-")
                        .build();
                Log.d(TAG, "http  Range  is bytes" + completedSize);
                Log.d(TAG, "http  Range  is bytes" + task.getTotalSize());
            } catch (IllegalArgumentException e) {
                task.setState(6);
                Message.obtain(handler, 6, task).sendToTarget();
                DownloadDbManager.getInstance().updateTask(task);
                Log.d(TAG, "IllegalArgumentException :" + e.getMessage());
                return;
            }
            // 断点续传
            if (saveFile.length() == 0) {
                Log.d(TAG, "tempFile length 0 :");
                // An empty file means nothing is on disk yet, so writing starts at offset 0
                // whatever the saved count says.
                completedSize = 0L;
            }
            saveFile.seek(completedSize);
            Log.d(TAG, "completedSize :" + completedSize);
            Call call = client.newCall(request);
            // execute blocks this thread until the response arrives; connect and timeout failures
            // surface as the exceptions caught below.
            Response response = call.execute();

            if (response.isSuccessful()) {
                Log.e(TAG, "download start " + task.getFileName());
                ResponseBody body = response.body();
                if (body == null) {
                    return;
                }
                // A plain success status means the whole file is sent, so writing restarts at 0.
                if (response.code() != 206 && completedSize > 0) {
                    completedSize = 0L;
                    saveFile.setLength(0);
                    saveFile.seek(0);
                }
                Log.d(TAG, "setTotalSize contentLength :" + body.contentLength());
                // contentLength is -1 when the server sends no length; the total is then
                // provisionally the resume offset and is corrected after the loop.
                sizeUnknown = body.contentLength() < 0;
                // With a known length the resumed bytes are added, e.g. 4,000 already saved plus a
                // 6,000-byte 206 body gives a total of 10,000.
                task.setTotalSize(sizeUnknown ? completedSize : body.contentLength() + completedSize);
                //百分之一进度回调一次
                delta = task.getTotalSize() / 100;
                is = body.byteStream();
            } else {
                Log.e(TAG, "http fail" + task.getUrl());
                task.setState(9);
                //http 请求失败
                Message.obtain(handler, 9, task).sendToTarget();
                response.close();
                return;
            }
            //  bis 一次读取的长度 8k
            bis = new BufferedInputStream(is);
            byte[] buffer = new byte[2048 * 4];
            int len;
            // Posts an initial progress message before any byte is read.
            Message.obtain(handler, 3, task).sendToTarget();

            while ((len = bis.read(buffer)) > 0) {

                //停止  取消下载
                if (task.getState() == 4
                        || task.getState() == 5) {
                    break;
                }
                //seek 随机写入, 断点续传 下载
                saveFile.write(buffer, 0, len);
                // completedSize counts absolute file bytes, so it reaches the total exactly when
                // the last body byte is written; with an unknown size it is already past the
                // provisional total, so the completion check below cannot match.
                completedSize += len;
                deltaCurrentSize += len;
                Log.v(TAG, task.getFileName() + task.getState());
                task.setCompletedSize(completedSize);
                // delta is the total divided by 100 in long arithmetic, e.g. 10,000 gives 100
                // bytes; a total under 100 gives 0, so every read posts progress and saves the
                // task.
                if (deltaCurrentSize >= delta) {
                    Message.obtain(handler, 3, task).sendToTarget();
                    DownloadDbManager.getInstance().updateTask(task);
                    deltaCurrentSize = 0;
                }
                //完成下载
                if (completedSize == task.getTotalSize()) {
                    //完成下载
                    task.setState(8);
                    task.setCompletedSize(completedSize);
                    DownloadDbManager.getInstance().updateTask(task);
                    Message.obtain(handler, 8, task).sendToTarget();
                    Log.e(TAG, "download finish " + task.getFileName());
                }
                Log.e(TAG, "download ing  ing ing " + task.getFileName() );
            }
            // Unknown-length downloads finish only here, once the stream ends, unless a pause or
            // cancel broke the loop; the total becomes the bytes actually written.
            if (sizeUnknown && task.getState() != 4 && task.getState() != 5) {
                task.setTotalSize(completedSize);
                task.setState(8);
                task.setCompletedSize(completedSize);
                DownloadDbManager.getInstance().updateTask(task);
                Message.obtain(handler, 8, task).sendToTarget();
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so its clause must come before
            // the IOException one; it arises when RandomAccessFile cannot open the target path.
            Log.e(TAG, "http FileNotFoundException");
            task.setState(7);
            Message.obtain(handler, 7, task).sendToTarget();
        } catch (SocketTimeoutException | ConnectException e) {
            Log.e(TAG, "DownloadManager ConnectException  SocketTimeoutException:" + e.getMessage());
            // Timeouts and refused connections get their own state 11, apart from other I/O
            // failures.
            task.setState(11);
            Message.obtain(handler, 11, task).sendToTarget();
        } catch (IOException | IllegalArgumentException e) {
            Log.e("DownloadManager", "DownloadManager IOException  IOException:" + e.getMessage());
            // Remaining I/O failures and argument errors end with state 10; none of these three
            // error paths saves the task to the database.
            task.setState(10);
            Message.obtain(handler, 10, task).sendToTarget();
        } finally {
            // Runs on every exit, including the early returns, so the file and streams are
            // released.
            StreamUtils.close(bis, is, saveFile);
        }

    }


}
