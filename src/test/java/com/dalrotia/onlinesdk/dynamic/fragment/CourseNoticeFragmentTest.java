package com.dalrotia.onlinesdk.dynamic.fragment;

import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.dynamic.bean.DynamicBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.stream.Collectors;

import lib_smart_http.cache.model.CacheMode;
import lib_smart_http.exception.ApiException;
import testing.AppTestRunner;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/**
 * Class notices and study materials (the dynamics fragments, module 1 and 2): the module's items newest first with
 * its tags, one tag's items, the next page. The fragments' layouts (fragment_dynamic_layout, adapter_dynamic_item)
 * are still placeholders, so their presenter is driven with the fragments' loadMoments call and a view keeping what
 * they get.
 */
@RunWith(AppTestRunner.class)
public class CourseNoticeFragmentTest {

    DynamicBean got;

    String load(int module, int tag, boolean refresh, String oldest) throws InterruptedException {
        got = null;
        DynamicPresenter presenter = new DynamicPresenter(new DynamicView() {
            public void showDynamic(DynamicBean bean, boolean isRefresh) { got = bean; }
            public void showError(String msg) { }
            public void showError2(String url) { }
            public void onApiError(ApiException e) { }
            public void showDialog(String systemOrder, String businessId) { }
        });
        presenter.loadMoments(CacheMode.NO_CACHE, 0, UserSession.getUser(), refresh, "", oldest, tag, module);
        waitFor(() -> got != null);
        return got.getMomentBean().stream().map(m -> m.title).collect(Collectors.toList()).toString();
    }

    @Test
    public void noticesByTagAndPageAndMaterials() throws Exception {
        StudyLogin.login();
        assertEquals("[今晚19:00直播：片段阅读, 本周学习任务已发布]", load(1, 0, true, ""));
        assertEquals(2, got.getTag().size());
        assertEquals("[本周学习任务已发布]", load(1, 2, true, ""));
        assertEquals("[本周学习任务已发布]", load(1, 0, false, "1718190000"));   // older than the first
        assertEquals("[申论范文合集]", load(2, 0, true, ""));
    }
}
