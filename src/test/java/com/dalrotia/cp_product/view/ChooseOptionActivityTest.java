package com.dalrotia.cp_product.view;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.cp_product.PickExamView;
import com.dalrotia.cp_product.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

import testing.AppTestRunner;
import unnamed.CategoryData;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the exam categories of the product filter: an added category is saved for the user with the others. */
@RunWith(AppTestRunner.class)
public class ChooseOptionActivityTest {
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private ChooseOptionActivity open() throws Exception {
        ServiceInitializer.init(RuntimeEnvironment.getApplication());     // App.initSdk's step for this SDK, after the privacy consent
        ChooseOptionActivity.Companion.start(host, "exam", "13800000000", 1, 7, 42, new ArrayList<>(Arrays.asList(111, 112, 121, 13, 14)));
        ChooseOptionActivity page = Robolectric.buildActivity(ChooseOptionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView chosen = page.findViewById(R.id.dragSortRV);
        for (int i = 0; i < 100 && chosen.getAdapter().getItemCount() != 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, chosen.getAdapter().getItemCount());      // the user's five default categories
        return page;
    }

    @Test
    public void addedCategoryIsSavedForTheUser() throws Exception {
        ChooseOptionActivity page = open();
        PickExamView picker = page.findViewById(R.id.pickExamView);
        CategoryData civil = picker.getCategorySelectHelper().getAllList().get(0);
        assertEquals("公务员", civil.getItemData().getName());
        picker.onItemClick(null, civil);                       // opens its second level
        CategoryData xuandiao = civil.getChildList().get(2);
        assertEquals("选调生", xuandiao.getItemData().getName());
        picker.onItemClick(null, xuandiao);                    // adds it
        assertEquals(6, ((RecyclerView) page.findViewById(R.id.dragSortRV)).getAdapter().getItemCount());
        page.findViewById(R.id.backIv).performClick();         // back saves the choice
        // the stand-in answers the user's category tree with 选调生 now marked added
        String added = "{\"id\":113,\"name\":\"选调生\",\"level\":2,\"canAdd\":true,\"alreadyAdd\":true}";
        String tree = "";
        for (int i = 0; i < 100 && !tree.contains(added); i++) {
            Thread.sleep(50);
            tree = optionTree();
        }
        assertTrue(tree, tree.contains(added));
    }

    private static String optionTree() throws Exception {
        URL url = new URL(System.getProperty("app.base.url") + "apiv3/visitor/product/option/category?user_id=42&product_component_id=1&select_option_id=7");
        try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
