/*
 * Declares both sides of the homework list screen. The Presenter's three requests take a tag id
 * (and, for the list, a correction status) or a flag. The View's show methods take the same kind
 * of tag id or flag next to the result list, and showException takes an ApiException.
 */
package com.dalrotia.homework.contract;

import com.dalrotia.homework.bean.HomeWorkBean;
import com.dalrotia.homework.bean.HomeWorkTag;
import com.dalrotia.homework.bean.OldDataBean;
import com.dalrotia.homework.constant.StatusPigai;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin_base.base.IBaseView;
import lib_smart_http.exception.ApiException;

/**
 * 作业列表：按标签和批改状态筛选的作业包，旧版作业，作业标签
 */
public interface HomeWorkContract {
    interface View extends IBaseView {
        void showWorkHomeList(@NotNull String tagId, @NotNull List<HomeWorkBean> dataList);

        void showHomeWorkOldList(@NotNull String tagId, @NotNull List<OldDataBean> dataList);

        void showWorkHomeTags(boolean needOpenTags, @NotNull List<HomeWorkTag> dataList);

        void showException(@NotNull ApiException apiException);
    }

    interface Presenter {
        void doGetHomeWorkList(@NotNull String tagId, @NotNull StatusPigai labelStatus);

        void doGetOldWorkList(@NotNull String tagId);

        void doGetHomeWorkTag(boolean needOpenTag);
    }
}
