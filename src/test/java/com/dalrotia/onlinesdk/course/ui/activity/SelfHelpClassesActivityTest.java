package com.dalrotia.onlinesdk.course.ui.activity;

import com.dalrotia.onlinesdk.StudyLogin;
import com.dalrotia.onlinesdk.course.bean.SelfHelpClassesListBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import lib_smart_http.exception.ApiException;
import testing.AppTestRunner;
import unnamed.IOnlineView;
import unnamed.SelfHelpPresenter;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/**
 * Self-service class opening: the class slots of a course by subject; a course without them has none.
 * SelfHelpClassesActivity's layout (acitivty_self_help_classes) is still a placeholder, so its presenter
 * is driven with the activity's call (getSelfHelpList with the session token, order and class).
 */
@RunWith(AppTestRunner.class)
public class SelfHelpClassesActivityTest {

    SelfHelpClassesListBean got;

    void load(String order) throws InterruptedException {
        got = null;
        new SelfHelpPresenter(new IOnlineView() {
            public void onDataLoaded(SelfHelpClassesListBean result) { got = result; }
            public void onApiError(ApiException exception) { }
        }).getSelfHelpList(UserSession.getToken(), order, 11);
        waitFor(() -> got != null);
    }

    @Test
    public void classSlotsBySubject() throws Exception {
        StudyLogin.login();
        load("SO20220701001");
        assertEquals(2, got.list.size());
        assertEquals("行测", got.list.get(0).name);
        assertEquals("申论自主开班8月班", got.list.get(1).info.get(0).name);
        load("SO20210901003");
        assertEquals(0, got.list.size());
    }
}
