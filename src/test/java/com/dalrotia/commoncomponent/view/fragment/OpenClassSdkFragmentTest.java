package com.dalrotia.commoncomponent.view.fragment;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.cp_product.ProductsView;
import com.dalrotia.cp_product.data.ProductItemWraper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The open-class tab: its navigation (type 2) leads to a page whose product component lists the free classes. */
@RunWith(AppTestRunner.class)
public class OpenClassSdkFragmentTest {

    @Test
    public void openClassesListsTheFreeProducts() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OpenClassSdkFragment open = SdkUtil.getOpenClassSdkFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, open).commitNow();

        List<String> products = new ArrayList<>();
        for (int i = 0; i < 100 && products.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            collect(open.getView(), products);
        }
        // free classes of every exam: 北京市考行测公开课 (exam 4), 教师招聘教综公开课 (exam 6)
        assertEquals("[P1003, P3001]", products.toString());
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof ProductsView) {
            for (ProductItemWraper p : ProductsView.Companion.getListFrom((ProductsView) v)) out.add(p.getSpuId());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
