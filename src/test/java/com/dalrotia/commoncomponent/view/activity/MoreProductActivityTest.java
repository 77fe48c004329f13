package com.dalrotia.commoncomponent.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dalrotia.cp_product.ProductsView;
import com.dalrotia.cp_product.data.ProductItemWraper;
import com.dalrotia.data.bean.HomeUrlBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testing.AppTestRunner;
import unnamed.AppNavigator;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "More" of a link: the page it names is opened; its product component is shown with its products. */
@RunWith(AppTestRunner.class)
public class MoreProductActivityTest {

    @Test
    public void moreOpensThePagesProductComponent() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeUrlBean link = new HomeUrlBean();
        link.setLink_content("201");            // the 公开课 page
        link.setShop_id("1");
        link.setStation_id("10");
        AppNavigator.INSTANCE.openMoreProduct(host, link, "公开课");
        Intent next = shadowOf(host).getNextStartedActivity();
        MoreProductActivity more = Robolectric.buildActivity(MoreProductActivity.class, next).setup().get();

        List<String> products = new ArrayList<>();
        for (int i = 0; i < 100 && products.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            collect(more.getWindow().getDecorView(), products);
        }
        assertEquals("公开课", more.mViewModel.title().get());
        assertEquals("[P1003, P3001]", products.toString());    // the page's component (id 2): the free classes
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
