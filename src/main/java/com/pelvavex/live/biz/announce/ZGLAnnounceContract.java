/*
 * Declares the announcement view, which receives a list of announcement beans, and a presenter
 * that adds nothing to IPresenter.
 */
package com.pelvavex.live.biz.announce;

import com.pelvavex.live.bean.ZGLAnnounceBean;

import java.util.List;

import unnamed.IBaseView;
import unnamed.IPresenter;

public interface ZGLAnnounceContract {

    interface View extends IBaseView {
        void showAnnounceList(List<ZGLAnnounceBean> announceList);
    }

    interface Presenter extends IPresenter {
    }
}
