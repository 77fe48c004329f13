/*
 * Saves parts of an exam profile by POSTing to one of several update endpoints under the study
 * base URL, each with the session token. Single-field methods build the request through field,
 * which adds the sso id, files id, name and value; the JSON methods send a body instead. Every
 * request goes through submit. On error, submit dismisses the loading state and reports the
 * exception. On success, it dismisses loading and reports "保存成功" with the caller's editTextType.
 * Only uploadGrades also passes on the id the server returns.
 */
package unnamed;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.BaseRequest;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import kotlin_base.base.BasePresenter;

/**
 * 提交考试档案：个人信息、报考岗位、院校专业、成绩、报考意向；一次提交一个字段或一段 JSON。
 */
public final class ExamUploadInfoPresenter extends BasePresenter<IExamUploadInfoContract.View> {

    public void uploadUserInfoWithJob(String name, String value, String filesId, int jobId, int editTextType) {
        submit(field("/api/v1/files/user/update", name, value, filesId).params("job_id", String.valueOf(jobId)), editTextType, false);
    }

    public void uploadUserInfoWithIntParam(String name, int value, String filesId, int jobId, int editTextType) {
        // The int is sent as its decimal string, so 3 becomes "3".
        uploadUserInfoWithJob(name, String.valueOf(value), filesId, jobId, editTextType);
    }

    public void uploadUserInfoJson(String json) {
        // JSON uploads report -1 as the editTextType to the view.
        submit(request("/api/v1/files/user/update").upJson(json), -1, false);
    }

    public void uploadPostInfo(String name, String value, String filesId, int editTextType) {
        submit(field("/api/v1/files/post/update", name, value, filesId), editTextType, false);
    }

    public void uploadPostJson(String json) {
        submit(request("/api/v1/files/post/update").upJson(json), -1, false);
    }

    public void uploadExamBasicInfo(String name, String value, String filesId, int editTextType) {
        submit(field("/api/v1/files/basics/update", name, value, filesId), editTextType, false);
    }

    public void uploadIntention(String name, String value, String filesId, int editTextType) {
        submit(field("/api/v1/files/intention/update", name, value, filesId), editTextType, false);
    }

    /** gradesId 为空时服务端新建成绩记录，并在回调中返回其 id */
    public void uploadGrades(String name, String value, String filesId, String gradesId, int editTextType) {
        // A null grades id is sent as an empty string, which the note above ties to creating a
        // record. Passing true routes the returned id to uploadGradesSuccess.
        submit(field("/api/v1/files/grades/update", name, value, filesId).params("grades_id", gradesId == null ? "" : gradesId), editTextType, true);
    }

    /**
     * Every request carries the JSON content type header, the field requests sent with params as
     * well.
     */
    private PostRequest request(String path) {
        return SmartHttp.post(ApiPaths.studyBaseUrl + path)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .headers("Content-Type", "application/json; charset=utf-8");
    }

    private BaseRequest<?> field(String path, String name, String value, String filesId) {
        return request(path).params("sso_id", UserSession.getSsoUserId()).params("files_id", filesId)
                .params("name", name).params("value", value == null ? "" : value);
    }

    private void submit(BaseRequest<?> request, int editTextType, boolean grades) {
        IExamUploadInfoContract.View view = getMRootView();
        if (view != null) {
            view.showLoading();
        }
        addSubscription(request.execute(String.class).subscribeWith(new BaseSubscriber<String>() {
            @Override
            public void onError(ApiException e) {
                // The view is read again in each callback because it can detach while the request
                // runs; when it is null, nothing on screen is updated.
                IExamUploadInfoContract.View view = getMRootView();
                if (view != null) {
                    view.dismissLoading();
                    view.showException(e);
                }
            }

            @Override
            public void onNext(String id) {
                super.onNext(id);
                IExamUploadInfoContract.View view = getMRootView();
                if (view == null) {
                    return;
                }
                view.dismissLoading();
                if (grades) {
                    // For grades, the response string is passed on as the record id.
                    view.uploadGradesSuccess("保存成功", id, editTextType);
                } else {
                    view.uploadSuccess("保存成功", editTextType);
                }
            }
        }));
    }
}
