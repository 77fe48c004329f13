/*
 * Fetches the province list and hands it to the attached view, or sends the error message and code
 * to the view when the request fails.
 */
package com.dalrotia.onlinesdk.examinfo.presenter;

import com.dalrotia.onlinesdk.examinfo.contract.IExamUserInfoContract;
import com.dalrotia.onlinesdk.mine.address_manager.bean.ProvinceBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin_base.base.BasePresenter;
import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;
import unnamed.ApiPaths;
import lib_smart_http.model.ApiResult;
import unnamed.ResultTypeToken;
import unnamed.SmartHttp;
import unnamed.UserSession;

/**
 * 取省份列表，供选择工作单位所在地区
 */
public final class ExamUserInfoPresenter extends BasePresenter<IExamUserInfoContract.View> {

    public void getAreaList() {
        // A POST with the session token header; the request is registered through addSubscription.
        addSubscription(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.DISTRICTS_LIST)
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .execute(new ResultTypeToken<ApiResult<List<ProvinceBean>>, List<ProvinceBean>>(new TypeToken<List<ProvinceBean>>() {
                }.getType()) {
                })
                .subscribeWith(new BaseSubscriber<List<ProvinceBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both callbacks skip the view when getMRootView returns null.
                        IExamUserInfoContract.View view = getMRootView();
                        if (view != null) {
                            // Only the message and code reach the view, not the exception itself.
                            view.showError(e.getMessage(), e.getCode());
                        }
                    }

                    @Override
                    public void onNext(List<ProvinceBean> provinces) {
                        // The base handler runs before the list is delivered.
                        super.onNext(provinces);
                        IExamUserInfoContract.View view = getMRootView();
                        if (view != null) {
                            view.showAreaList(provinces);
                        }
                    }
                }));
    }
}
