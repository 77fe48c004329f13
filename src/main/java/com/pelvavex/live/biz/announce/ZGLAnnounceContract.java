package com.pelvavex.live.biz.announce;

import com.pelvavex.live.bean.ZGLAnnounceBean;

import java.util.List;

import unnamed.BaseListView;
import unnamed.ListPresenter;

/**
 * Announcement list contract; refresh and load-more come from ListPresenter.
 */
public interface ZGLAnnounceContract {

    interface View extends BaseListView {
        void showAnnounceList(List<ZGLAnnounceBean> announceList);
    }

    interface Presenter extends ListPresenter {
    }
}
