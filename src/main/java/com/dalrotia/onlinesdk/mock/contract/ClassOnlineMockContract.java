/*
 * The view receives the mock list or an exception; the presenter loads the list and records a mock
 * by its id.
 */
package com.dalrotia.onlinesdk.mock.contract;

import com.dalrotia.onlinesdk.mock.bean.ClassMockListBean;

import java.util.List;

import kotlin_base.base.IBaseView;
import lib_smart_http.exception.ApiException;

/**
 * 班级模考列表
 */
public interface ClassOnlineMockContract {
    interface View extends IBaseView {
        void showMockList(List<ClassMockListBean> dataList);

        void showException(ApiException apiException);
    }

    interface Presenter {
        void getMockList();

        void uploadMockRecord(String mockId);
    }
}
