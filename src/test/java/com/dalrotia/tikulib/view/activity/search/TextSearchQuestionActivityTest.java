package com.dalrotia.tikulib.view.activity.search;

import android.app.Application;
import android.view.View;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Question search by text: matching questions with their source; blank input sends nothing; no match shows the empty view. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class TextSearchQuestionActivityTest {

    @Test
    public void searchesQuestionsByText() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000011");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());

        TextSearchQuestionActivity a = Robolectric.buildActivity(TextSearchQuestionActivity.class).setup().get();
        a.etTextSearchInput.setText("   ");
        a.tvTextSearch.performClick();
        assertEquals("", a.etTextSearchInput.getText().toString());

        a.etTextSearchInput.setText("首都");
        a.tvTextSearch.performClick();
        assertTrue(waitFor(() -> a.searchResultList.size() == 1));
        assertEquals("我国的首都是：", a.searchResultList.get(0).getContent());
        assertEquals("行测模拟卷（一）", a.searchResultList.get(0).getSource().get(0));

        a.etTextSearchInput.setText("火星");
        a.tvTextSearch.performClick();
        assertTrue(waitFor(() -> a.rlSearchEmpty.getVisibility() == View.VISIBLE));
    }
}
