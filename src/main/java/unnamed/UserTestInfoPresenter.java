/*
 * Loads and saves an applicant's registration details. Each request posts to the study base url
 * with the gateway token header from UserSession and is registered through addDisposable. Every
 * callback checks isViewAttached before touching the view, so a response that arrives after the
 * view is gone does nothing. Each request shows a loading indicator on start and dismisses it on
 * error or result.
 */
package unnamed;

import com.dalrotia.onlinesdk.order_course.bean.UpdateUserInfoBean;
import com.dalrotia.onlinesdk.order_course.bean.UserTestInfo;
import com.google.gson.Gson;

import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 学员的报考信息（基本信息、职位、考试细节、线上/面授安排）：加载、修改
 */
public class UserTestInfoPresenter extends BasePresenter4<OnUserTestInfoView> {

    public UserTestInfoPresenter(OnUserTestInfoView view) {
        super(view);
    }

    /**
     * The ids are sent as form parameters. On success the view gets the parsed UserTestInfo, and
     * on failure it gets the error message.
     */
    public void loadUserTestInfo(String examId, String year, String templateId, String orderId) {
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.APPOINTMENT_USER_INFO)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .params("sso_id", UserSession.getSsoUserId())
                .params("exam_id", examId)
                .params("year", year)
                .params("template_id", templateId)
                .params("system_order_num", orderId)
                .execute(UserTestInfo.class)
                .subscribeWith(new BaseSubscriber<UserTestInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isViewAttached()) {
                            // Loading uses showLoading2, while saving uses showLoadingDialog; both
                            // are closed with dismissLoadingDialog.
                            getView().showLoading2();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().dismissLoadingDialog();
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(UserTestInfo info) {
                        super.onNext(info);
                        if (isViewAttached()) {
                            getView().dismissLoadingDialog();
                            getView().showTestInfo(info);
                        }
                    }
                }));
    }

    public void updateUserTestInfo(String examId, String year, String templateId, String orderId,
                                   UpdateUserInfoBean.BaseInfoBean baseInfo, UpdateUserInfoBean.JobInfoBean jobInfo,
                                   UpdateUserInfoBean.OnlineInfoBean onlineInfo, UpdateUserInfoBean.ExamDetailBean examDetail,
                                   List<UpdateUserInfoBean.OfflineInfoBean> offlineInfo) {
        // Builds the full update body, taking the sso id from the session and the ids and the four
        // info sections from the caller; the offline section is a list.
        UpdateUserInfoBean bean = new UpdateUserInfoBean();
        bean.setSso_id(UserSession.getSsoUserId());
        bean.setExam_id(examId);
        bean.setYear(year);
        bean.setTemplate_id(templateId);
        bean.setSystem_order_num(orderId);
        bean.setBase_info(baseInfo);
        bean.setJob_info(jobInfo);
        bean.setOnline_info(onlineInfo);
        bean.setExam_detail(examDetail);
        bean.setOffline_info(offlineInfo);
        // The body is the bean serialized by Gson as JSON, and the answer is parsed as a plain
        // Object because its content is not read.
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.APPOINTMENT_USER_UPDATE)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(new Gson().toJson(bean))
                .execute(Object.class)
                .subscribeWith(new BaseSubscriber<Object>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isViewAttached()) {
                            getView().showLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().dismissLoadingDialog();
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        if (isViewAttached()) {
                            getView().dismissLoadingDialog();
                            // A successful save closes the screen with a result rather than
                            // reloading the data.
                            getView().finishWithResult();
                        }
                    }
                }));
    }
}
