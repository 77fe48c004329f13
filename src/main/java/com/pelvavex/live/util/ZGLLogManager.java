/*
 * Collects timestamped log lines in a shared in-memory buffer and appends them to a per-day file
 * in the app's files directory. check must run first, since only it sets the log directory; until
 * then getLogFile returns null and writeLog leaves the buffer untouched. check also deletes files
 * last modified more than seven days ago. append, check and writeLog all lock the same instance.
 */
package com.pelvavex.live.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 本地日志：eas 的内容先进缓冲，writeLog 时追加到当天的日志文件；check 删除 7 天前的日志
 */
public class ZGLLogManager {
    /**
     * Seven days in milliseconds: 7 * 24 * 3600 * 1000 = 604,800,000.
     */
    public static final long KEEP_MILLIS = 7L * 24 * 3600 * 1000;
    public static volatile ZGLLogManager sInstance;
    public final StringBuilder mBuffer = new StringBuilder();
    public File mLogDir;

    public static ZGLLogManager getInstance() {
        if (sInstance == null) {
            synchronized (ZGLLogManager.class) {
                if (sInstance == null) {
                    sInstance = new ZGLLogManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void append(String tag, String msg) {
        mBuffer.append(new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(new Date()))
                .append(' ').append(tag).append(": ").append(msg).append('\n');
    }

    public synchronized void check(Context context) {
        mLogDir = new File(context.getFilesDir(), "zgl_log");
        if (!mLogDir.exists()) {
            mLogDir.mkdirs();
        }
        File[] files = mLogDir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (System.currentTimeMillis() - f.lastModified() > KEEP_MILLIS) {
                f.delete();
            }
        }
    }

    public File getLogFile() {
        // The file is named after the current day as year-month-day plus ".log", so each calendar
        // day gets its own file.
        return mLogDir == null ? null : new File(mLogDir, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + ".log");
    }

    public synchronized void writeLog() {
        File file = getLogFile();
        if (file == null || mBuffer.length() == 0) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(mBuffer.toString());
            // The buffer is cleared only after a successful write; on IOException the lines stay
            // for the next attempt.
            mBuffer.setLength(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
