package com.dalrotia.commoncomponent.view.fragment;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.data.bean.CommonUrlBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import unnamed.ExerciseBookNavigator;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 刷题 entry: its navigation (type 3) has a filter bar; the default choice opens the 刷题 page through the host. */
@RunWith(AppTestRunner.class)
public class ShuaTiFragmentTest {

    @Test
    public void entryShowsTheFilterAndOpensItsPage() throws Exception {
        List<CommonUrlBean> opened = new ArrayList<>();
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        // the host's navigator (mini MainFragment) opens the links the SDK hands it
        SdkUtil.setOnBtnClickListener((ExerciseBookNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ExerciseBookNavigator.class}, (p, m, a) -> {
                    if (m.getName().equals("openCommonUrl")) opened.add((CommonUrlBean) a[0]);
                    return null;
                }));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShuaTiFragment shuaTi = SdkUtil.getShuaTiFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shuaTi).commitNow();

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("公务员-国考"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collect(shuaTi.getView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("公务员-国考"));      // the chosen exam and region
        assertEquals(1, opened.size());
        assertEquals("301", opened.get(0).getPage_id());
        assertEquals("刷题", opened.get(0).getTitle());
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
