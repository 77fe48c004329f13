package com.dalrotia.commoncomponent.view.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: a keyword lists the matching products; an empty box searches nothing and prompts for input. */
@RunWith(AppTestRunner.class)
public class SearchActivityTest {
    private final List<Object> reported = new ArrayList<>();
    private SearchActivity search;

    /** Types the keyword, taps search, and answers the products the result component lists. */
    private List<String> searchFor(String keyword) throws Exception {
        ((EditText) search.findViewById(com.dalrotia.cp_search.R.id.et_search)).setText(keyword);
        search.findViewById(com.dalrotia.cp_search.R.id.cancelTv).performClick();
        List<String> found = new ArrayList<>();
        for (int i = 0; i < 60 && found.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            collect(search.findViewById(com.dalrotia.cp_search.R.id.contentLL), found);
        }
        return found;
    }

    @Test
    public void emptyBoxAsksForInputAndAKeywordListsTheProducts() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        // the host (mini MainFragment) hands the SDK its navigator; here it records what the screen reports
        SdkUtil.setOnBtnClickListener((ExerciseBookNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ExerciseBookNavigator.class}, (p, m, a) -> reported.add(a == null ? m.getName() : a[a.length - 1])));
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(com.dalrotia.cp_search.R.id.et_search);
        assertTrue(searchFor("").isEmpty());                        // an empty box searches nothing
        assertEquals("请输入关键字", box.getHint().toString());
        assertTrue(box.hasFocus());
        assertTrue(reported.isEmpty());
        assertEquals("[P1001, P1002]", searchFor("国考").toString());   // 国考行测系统班, 国考申论精讲班
        assertEquals("[[国考, 手动输入]]", reported.toString());      // the search reported to the host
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
