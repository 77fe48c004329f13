/*
 * Requests the package list for a goods id with an access token and reports to
 * StudyPackageListView either the lesson list on success or an error code. Server errors and
 * transport failures go through the same refreshFailed callback.
 */
package com.dalrotia.tikulib.presenter.youke;

import com.dalrotia.tikulib.basemvp.BasePresenter;
import com.dalrotia.tikulib.beans.youke.PackageListResponseModel;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.view.iview.youke.StudyPackageListView;

import retrofit2.Call;

import unnamed.JsonUtils;

/**
 * 类名称:StudyPackagePresenter
 */
public class StudyPackagePresenter extends BasePresenter<StudyPackageListView> {
    public StudyPackagePresenter(StudyPackageListView view) {
        super(view);
    }

    public void refreshPackageList(String access_token, String goods_id) {
        // The API takes goods_id first and access_token second, the reverse of this method's
        // parameter order.
        Call<String> packageListCall = RetrofitServiceFactory.getYouKeNewApi().getNwnPackageList(goods_id, access_token);
        callEnqueue(packageListCall, new SimpleCallBackA() {

            @Override
            public void onSuccess(Call<String> call, int retcode, String message, String data) {
                if (retcode == 0) {
                    // If JsonUtils.fromJson yields null, the view gets refreshSuccess(null) rather
                    // than a failure, so the view must handle a null list.
                    PackageListResponseModel packageListResponseModel = JsonUtils.fromJson(data, PackageListResponseModel.class);
                    mView.refreshSuccess(packageListResponseModel == null ? null : packageListResponseModel.getLesson_list());
                } else {
                    // A non-zero server retcode and a transport errorCode reach the view through
                    // the same method, so it cannot tell them apart.
                    mView.refreshFailed(retcode);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
                mView.refreshFailed(errorCode);
            }
        });
    }
}
