/*
 * Pairs the live attendance view with its presenter. getLiveInfoList takes the order, business id,
 * period and two attendance filters. The view receives the result in showLiveInfoList, or an error
 * through showErrorMessage or showException.
 */
package com.dalrotia.onlinesdk.studyrecord.iview;

import com.dalrotia.onlinesdk.studyrecord.bean.LiveBean;

import kotlin_base.base.IBaseView;
import lib_smart_http.exception.ApiException;

/**
 * 直播出勤明细
 */
public interface ILiveBroAttContract {

    interface View extends IBaseView {
        void showErrorMessage(String msg, int code);

        void showException(ApiException e);

        void showLiveInfoList(LiveBean bean);
    }

    interface Presenter {
        void getLiveInfoList(String systemOrder, String businessId, String startTime, String endTime, int attendanceStatus, int effectAttendanceStatus);
    }
}
