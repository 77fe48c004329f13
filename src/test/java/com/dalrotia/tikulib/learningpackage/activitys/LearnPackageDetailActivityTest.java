package com.dalrotia.tikulib.learningpackage.activitys;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static testing.Wait.waitFor;

/** A learning package's catalogue: its chapters' units. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class LearnPackageDetailActivityTest {

    @Test
    public void showsThePackagesCatalogue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !TextUtils.isEmpty(LoginUtils.getAuthCode()));

        LearnPackageDetailActivity detail = Robolectric.buildActivity(LearnPackageDetailActivity.class, new Intent(app, LearnPackageDetailActivity.class)
                .putExtra("package_id", 401).putExtra("learn_package_name", "行测学习包").putExtra("learn_package_has_detail", true)).setup().get();
        waitFor(() -> !detail.learnPackageDetailCatalogFragment.getComponentList().isEmpty());
        List<String> rows = new ArrayList<>();
        for (ComponentModel row : detail.learnPackageDetailCatalogFragment.getComponentList()) {
            rows.add(row.isHeader ? row.header : row.getName());
        }
        assertEquals("[第一章 言语理解, 逻辑填空精讲, 言语讲义, 第二章 数量关系, 工程问题]", rows.toString());
    }
}
