package com.dalrotia.onlinesdk.course.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.BusinessBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Switching class: tapping the current class keeps the page; tapping another returns it to the class page. */
@RunWith(AppTestRunner.class)
public class SwitchClassActivityTest {

    static BusinessBean klass(int id, String name) {
        BusinessBean b = new BusinessBean();
        b.id = id;
        b.name = name;
        b.business_status = 1;
        return b;
    }

    @Test
    public void choosesAnotherClass() throws Exception {
        ArrayList<BusinessBean> classes = new ArrayList<>();
        classes.add(klass(11, "省考笔试1班"));
        classes.add(klass(12, "省考笔试2班"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwitchClassActivity.class)
                .putExtra("switch_class", classes).putExtra("business_id", 11);
        SwitchClassActivity screen = Robolectric.buildActivity(SwitchClassActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        assertFalse(screen.isFinishing());
        list.getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(10086, shadow.getResultCode());
        assertEquals(12, ((BusinessBean) shadow.getResultIntent().getSerializableExtra("business_id")).getId());
    }
}
