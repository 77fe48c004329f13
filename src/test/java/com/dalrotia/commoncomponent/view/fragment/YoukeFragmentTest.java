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

/** The youke course home: the shop home navigation (type 1) leads to its page; the products component lists the courses. */
@RunWith(AppTestRunner.class)
public class YoukeFragmentTest {

    @Test
    public void youkeHomeListsTheCourses() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YoukeFragment youke = SdkUtil.getYoukeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, youke).commitNow();

        List<String> products = new ArrayList<>();
        for (int i = 0; i < 100 && products.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            collect(youke.getView(), products);
        }
        // the home page (101): its products component, page size 3, every exam
        assertEquals("[P1001, P1002, P1003]", products.toString());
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
