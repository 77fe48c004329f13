/*
 * View contract for receiving the province list used to pick a work area.
 */
package com.dalrotia.onlinesdk.examinfo.contract;

import com.dalrotia.onlinesdk.mine.address_manager.bean.ProvinceBean;

import java.util.List;

import kotlin_base.base.IBaseView;

/**
 * 考试档案个人信息：工作单位所在地区
 */
public interface IExamUserInfoContract {
    interface View extends IBaseView {
        void showAreaList(List<ProvinceBean> provinceBeans);
    }
}
