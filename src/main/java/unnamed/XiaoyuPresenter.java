/*
 * Sends a POST that authorizes a lesson's extend_xiaoyu value and passes the result to a
 * LessonDownloadView. authorizeXiaoyu builds the JSON body from request params and attaches the
 * SSO token as a header. Its subscriber forwards start, error and success to the view, and the
 * Disposable is kept in a field.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.course.live.bean.Xiaoyu;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

public class XiaoyuPresenter {
    public LessonDownloadView view;
    public Disposable disposable;

    public XiaoyuPresenter(LessonDownloadView mView) {
        this.view = mView;
    }

    public void authorizeXiaoyu(Lesson lesson, String ssoToken, int position, String coding) {
        // Returns with no view callback when the lesson or its extend_xiaoyu is missing.
        if (lesson == null || TextUtils.isEmpty(lesson.getExtend_xiaoyu())) {
            return;
        }
        if (view == null) return;
        //构建post请求参数
        RequestParams.Builder params = new RequestParams.Builder();
        params.add("extend_xiaoyu", lesson.getExtend_xiaoyu());
        // All params, the Content-Type entry included, are turned into the JSON body with Gson.
        params.add("pelvavex-dateTime", DateUtils2.getDateTime());
        params.add("Content-Type", "application/json; charset=utf-8");
        // coding is sent only when it is non-empty.
        if (!TextUtils.isEmpty(coding))
            params.add("coding", coding);
        String postParams = new Gson().toJson(params.build().getParams());
        // Each call overwrites disposable, so only the latest request is held.
        disposable = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/student/authxiaoyu")
                .headers("x-dalrotia-sso-gateway-token", ssoToken)
                .upJson(postParams)
                .execute(Xiaoyu.class)
                .subscribeWith(new BaseSubscriber<Xiaoyu>() {
            @Override
            public void onError(ApiException exception) {
                // The error code is passed first, then the message.
                view.onRequestFailed(exception.getCode());
                view.showErrorMessage(exception.getMessage());
            }

            @Override
            public void onStart() {
                view.getStart();
            }

            @Override
            public void onNext(Xiaoyu xiaoyu) {
                super.onNext(xiaoyu);
                // Passes the result to the view along with the same position and lesson given to
                // the call.
                view.onXiaoyuAuthorized(xiaoyu, position, lesson);
            }
        });
    }
}
