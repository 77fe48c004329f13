package com.dalrotia.commoncomponent.view.fragment;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The component-driven home page: the navigation, then the page's components from the stand-in. */
@RunWith(AppTestRunner.class)
public class HomeSdkFragmentTest {

    @Test
    public void homeShowsThePageComponents() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeSdkFragment home = SdkUtil.getHomeSdkFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        List<View> views = new ArrayList<>();
        for (int i = 0; i < 100 && !(views.size() > 0 && views.get(views.size() - 1).getClass().getSimpleName().equals("FloatView")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            views.clear();
            collect(home.getView(), views);
        }
        List<String> kinds = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        List<String> products = new ArrayList<>();
        for (View v : views) {
            kinds.add(v.getClass().getSimpleName());
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
            if (v instanceof ProductsView) {
                for (ProductItemWraper p : ProductsView.Companion.getListFrom((ProductsView) v)) products.add(p.getSpuId());
            }
        }
        // page 101 in its order: search box, banner, products, campuses map, articles; the float button on top
        for (String kind : new String[]{"SearchBar", "BannerView", "ProductsView", "MapView", "ArticleListView", "FloatView"}) {
            assertTrue(kind + " in " + kinds, kinds.contains(kind));
        }
        assertTrue(kinds.indexOf("SearchBar") < kinds.indexOf("BannerView") && kinds.indexOf("ProductsView") < kinds.indexOf("MapView"));
        assertTrue(texts.contains("搜索课程、图书"));
        assertTrue(texts.contains("精品课程"));
        // the products component lists the navigation's exam (4) only, up to its page size 3
        assertEquals("[P1001, P1002, P1003]", products.toString());
        assertEquals("首页", home.getPageName());
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
