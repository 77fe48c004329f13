package unnamed;

import android.app.Activity;

import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.itc_wx.core.http.NetObserver;

import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;

/**
 * Reports to the server that playback of a video moved from one line's host to another.
 */
public class PlayerLauncher {

    public PlayerLauncher(Activity activity, String videoTitle, String cover, String host, String newHost) {
        FormBody.Builder params = new FormBody.Builder()
                .add("title", videoTitle == null ? "" : videoTitle)
                .add("host", host == null ? "" : host)
                .add("new_host", newHost == null ? "" : newHost);
        CourseRequests.switchLine(activity, params).subscribeOn(Schedulers.io()).subscribe(new NetObserver<Object>());
    }
}
