/*
 * Sends a SaveYouKeRecordBean to the save-record endpoint without returning anything to the
 * caller. Three overloads serve a BaseFragment, a BaseActivity and a BaseRefreshActivity host.
 * Each one turns the bean into a map with BeanUtil.beanToMap, builds the call from the host's API
 * and enqueues it through the host's callEnqueue. The outcome is only logged when retcode is 0.
 * The class holds no state beyond its log tag.
 */
package com.dalrotia.tikulib.presenter.youke;

import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.base.BaseRefreshActivity;
import com.dalrotia.tikulib.beans.youke.SaveYouKeRecordBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.BeanUtil;

import java.util.Map;

import retrofit2.Call;

import unnamed.LogUtils2;

/**
 * 类名称:SaveRecordPresenter
 */

public class SaveRecordPresenter{
    /**
     * Tag for the success log written by every overload.
     */
    public final String TAG = SaveRecordPresenter.class.getSimpleName();

    /**
     * The host type bound chooses the overload at compile time; the host provides both the API and
     * callEnqueue.
     */
    public <T extends BaseFragment> void saveRecord(T baseFragment, SaveYouKeRecordBean bean) {
        Call<String> listCall = baseFragment.getYouKeApi().saveRecord(BeanUtil.beanToMap(bean));
        baseFragment.callEnqueue(listCall, new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String message) {
                // Failures go only to SimpleCallBackA's own handling; the caller is never
                // notified.
                super.onFailed(errorCode, message);
            }

            @Override
            public void onSuccess(Call<String> call, int retcode, String message, String data) {
                // A non-zero retcode is ignored without any log.
                if (retcode == 0) {
                    LogUtils2.log(TAG, "onSuccess: ");
                }
            }
        });
    }

    public <T extends BaseActivity> void saveRecord(T baseActivity, SaveYouKeRecordBean bean) {
        Call<String> listCall = baseActivity.getYouKeApi().saveRecord(BeanUtil.beanToMap(bean));
        baseActivity.callEnqueue(listCall, new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
            }

            @Override
            public void onSuccess(Call<String> call, int retcode, String message, String data) {
                if (retcode == 0) {
                    LogUtils2.log(TAG, "onSuccess: ");
                }
            }
        });
    }

    public <T extends BaseRefreshActivity> void saveRecord(T baseActivity, SaveYouKeRecordBean bean) {
        // This host type exposes its API through getYoukeApi, spelled differently from the
        // accessor on the other two hosts.
        Call<String> listCall = baseActivity.getYoukeApi().saveRecord(BeanUtil.beanToMap(bean));
        baseActivity.callEnqueue(listCall, new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String message) {
                super.onFailed(errorCode, message);
            }

            @Override
            public void onSuccess(Call<String> call, int retcode, String message, String data) {
                if (retcode == 0) {
                    LogUtils2.log(TAG, "onSuccess: ");
                }
            }
        });
    }
}
