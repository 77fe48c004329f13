/*
 * Posts a lesson's playback progress as a form request and logs the outcome. The body carries the
 * lesson and course IDs, a fixed playtype, an encoded token, and either a finished flag or the
 * elapsed seconds. The subscription is bound to the activity's lifecycle.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.pelvavex.itc_wx.core.http.BaseResponse;
import com.pelvavex.itc_wx.core.http.NetObserver;

import okhttp3.FormBody;

/**
 * 视频观看进度上报
 */
public class LessonProgressReporter {

    public static void reportProgress(Activity activity,String itemID, String lessonID, boolean hasEnd, long apendTime) {
        FormBody.Builder body = new FormBody.Builder();

        body.add("lesson_id",lessonID); // lesson_id
        body.add("course_id",itemID);     // course_id
        body.add("playtype", "2");
        body.add("t",    TokenUtils.encode(TokenUtils.getRawToken()+""));

        if ( hasEnd ) {				// 播放结束了
            body.add("finish",   "1");
            body.add("time",     "0");
        } else {						// 还没播放结束
            body.add("finish",   "0");
            // Integer division truncates, so 65432 ms is sent as 65.
            long sec = apendTime/1000;
            body.add("time",     sec+"");
        }

        // The activity must implement LifecycleHost, or the cast throws ClassCastException.
        LessonApi.uploadProgress(activity,body)
                .compose(RxTransformers.bindLifecycle((LifecycleHost) activity))
                .subscribe(new NetObserver<Object>() {
                              @Override
                              public void onError(int code, String msg) {
                                  super.onError(code, msg);
                                  LogUtils.d();
                              }

                              @Override
                              public void onNext(BaseResponse<Object> t) {
                                  super.onNext(t);
                                  LogUtils.d();
                              }
                          }
                );

    }

}
