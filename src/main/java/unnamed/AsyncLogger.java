/*
 * Hands log messages to an Android Handler so that a file writer running on that handler's looper
 * thread appends them to rotating csv files. AsyncLogger.onResult wraps each message in a Message
 * whose what is the level. FileLogHandler.handleMessage then picks the current file in the
 * directory and appends the text to it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class AsyncLogger implements ResultCallback6 {

  @NonNull public final Handler handler;

  public AsyncLogger(@NonNull Handler handler) {
    this.handler = NullChecks.checkNotNull(handler);
  }

  @Override public void onResult(int level, @Nullable String tag, @NonNull String message) {
    Object obj = NullChecks.checkNotNull(message);
    // The level becomes Message.what and the text becomes Message.obj, so the write happens on the
    // handler's looper thread rather than in the caller.
    handler.sendMessage(handler.obtainMessage(level, obj));
  }

  /**
   * 将日志追加写入目录下的 csv 文件，文件超过大小后写入新文件
   */
  public static class FileLogHandler extends Handler {

    @NonNull public final String directory;
    public final int maxFileSize; //in bytes

    public FileLogHandler(@NonNull Looper looper, @NonNull String directory, int maxFileSize) {
      super(NullChecks.checkNotNull(looper));
      this.directory = (String) NullChecks.checkNotNull(directory);
      this.maxFileSize = maxFileSize;
    }

    @Override public void handleMessage(@NonNull Message msg) {
      String obj = (String) msg.obj;
      File file = nextLogFile(directory, "logs");
      FileWriter writer = null;

      // The file is opened in append mode and closed for each message, so no writer is kept open
      // between messages; no line separator is added here.
      try {
        writer = new FileWriter(file, true);
        writeLine(writer, obj);
        writer.flush();
        writer.close();
      } catch (IOException e) {
        if (writer != null) {
          try {
            writer.flush();
            writer.close();
          } catch (IOException ignored) {
            // ignored
          }
        }
      }
    }

    private File nextLogFile(@NonNull String directory, @NonNull String tag) {
      NullChecks.checkNotNull(directory);
      NullChecks.checkNotNull(tag);
      File dir = new File(directory);
      if (!dir.exists()) {
        dir.mkdirs();
      }

      File lastFile = null;
      int index = 0;
      File file;
      // Probes logs_0.csv, logs_1.csv and so on until a name does not exist, so lastFile ends as
      // the highest existing file and file as the next free name.
      for (file = new File(dir, String.format("%s_%s.csv", tag, index)); file.exists();
          file = new File(dir, String.format("%s_%s.csv", tag, index))) {
        lastFile = file;
        ++index;
      }

      if (lastFile != null) {
        // The log rolls over only once the last file has reached maxFileSize. For example, with
        // maxFileSize 1000 and logs_2.csv at 1200 bytes, logs_3.csv is returned.
        return lastFile.length() >= (long) this.maxFileSize ? file : lastFile;
      } else {
        return file;
      }
    }

    private void writeLine(@NonNull FileWriter writer, @NonNull String line) throws IOException {
      NullChecks.checkNotNull(writer);
      NullChecks.checkNotNull(line);
      writer.append(line);
    }
  }
}
