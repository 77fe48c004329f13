/*
 * Defines the two roles for loading the file list: the presenter fetches it and the view receives
 * the items.
 */
package com.pelvavex.live.biz.file;

import com.pelvavex.live.bean.ZGLLiveFileBean;

import java.util.List;

import unnamed.IBaseView;

public interface ZGLFileContract {

    interface View extends IBaseView {

        void showData(List<ZGLLiveFileBean> data);
    }

    interface Presenter {

        void getData();
    }
}
