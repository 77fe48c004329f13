/*
 * Posts EventBus messages for exam and refresh events, and starts OkDownload tasks keyed by URL
 * while ignoring URLs that are already queued.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ExerciseDownloader {
    public static void postExamEvent(String content, OldExamListItemBean item) {
        EventBus.getDefault().post(new EventMessage(EventMessage.TYPE_EXAM, content, item));
    }


    public static void postEvent(String content) {
        EventBus.getDefault().post(new EventMessage(EventMessage.TYPE_REFRESH, content, null));
    }

    public static void download(String url, int priority, DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils3.showToast(DisplayUtils.getStringValue(R.string.exercise_cannot_download));
            return;
        }
        // A URL with no slash splits into a single part, for example "file.zip" gives
        // ["file.zip"], and is rejected with the same toast as an empty URL.
        String[] split = url.split("/");
        if (split.length < 2) {
            ToastUtils3.showToast(DisplayUtils.getStringValue(R.string.exercise_cannot_download));
            return;
        }
        GetRequest<File> request = OkGo.get(url);
        // OkDownload keys tasks by the tag passed to request, which here is the URL itself. An
        // existing task therefore means this URL was already requested, and the new listener is
        // not registered.
        DownloadTask task = OkDownload.getInstance().getTask(url);
        if (task != null) {
            return;
        }

        OkDownload.request(url, request)
                .priority(priority)
                .save()
                .register(new DownloadCallback3())
                .register(listener)
                .start();
    }
}
