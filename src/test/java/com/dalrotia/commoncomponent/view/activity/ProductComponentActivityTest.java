package com.dalrotia.commoncomponent.view.activity;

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

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import unnamed.ExerciseBookNavigator;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A product component's own page: it opens with the component's products. */
@RunWith(AppTestRunner.class)
public class ProductComponentActivityTest {

    @Test
    public void componentPageListsItsProducts() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        // the host's navigator; the page reports its searches to it
        SdkUtil.setOnBtnClickListener((ExerciseBookNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ExerciseBookNavigator.class}, (p, m, a) -> null));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductComponentActivity.start(host, "公开课", 2, 9);
        ProductComponentActivity page = Robolectric.buildActivity(ProductComponentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        List<String> products = new ArrayList<>();
        for (int i = 0; i < 100 && products.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            collect(page.getWindow().getDecorView(), products);
        }
        assertEquals("[P1003, P3001]", products.toString());     // component 2: the free classes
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
