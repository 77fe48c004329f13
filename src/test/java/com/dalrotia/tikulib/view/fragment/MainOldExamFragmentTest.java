package com.dalrotia.tikulib.view.fragment;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.tikulib.adapters.ExamPagerListAdapter;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.activity.MainOldExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Past papers: the papers of the user's exam, under its paper tabs (行测 first). */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MainOldExamFragmentTest {

    /** The names of the papers the shown lists hold (ExamPagerListAdapter binds them to the rows). */
    static List<String> papers(View v, List<String> names) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ExamPagerListAdapter) {
            for (OldExamListItemBean p : ((ExamPagerListAdapter) ((RecyclerView) v).getAdapter()).mItems) names.add(p.getName());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) papers(((ViewGroup) v).getChildAt(i), names);
        return names;
    }

    @Test
    public void listsThePapersOfTheUsersExam() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000006");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());
        LoginUtils.saveUserExamId("11"); // the exam chosen on TikuSdkChooseExamActivity

        MainOldExamActivity a = Robolectric.buildActivity(MainOldExamActivity.class, new Intent(app, MainOldExamActivity.class).putExtra("title", "历年真题")).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(waitFor(() -> papers(root, new ArrayList<>()).size() >= 3));
        // the 行测 tab and its neighbour 申论 (the pager keeps it ready): exam 11's papers only
        assertEquals(Arrays.asList("2023年国家公务员考试《行测》真题（地市级）", "2022年国家公务员考试《行测》真题（副省级）",
                "2023年国家公务员考试《申论》真题（地市级）"), papers(root, new ArrayList<>()));
    }
}
