/*
 * Drives the address manager through Robolectric: a new address is added, then edited, then
 * deleted, and the screen text is checked after each step. The single test runs in a fixed order.
 * It goes from the study tab to the address list, which starts empty, then to the editor, where a
 * save without a region is refused with a toast. Saving closes the list, so openAddresses is
 * called again before each later stage. pick and row find the picker's rows by exact text.
 */
package com.dalrotia.onlinesdk.mine.address_manager.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.StudyLogin;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/**
 * 地址管理 from the study tab's platform icons: a new address (a missing region is refused, the region is
 * picked province/city/district), then edited, then deleted.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddAndUpdateAddressActivityTest {

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        StudyLogin.studyTab();
        openAddresses();
        // Screen.text() is the assertion message, so a failing wait prints what the screen showed.
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("暂无收货地址")));
        Screen.tap("添加地址");
        StudyLogin.follow();
        Screen.type(R.id.ev_person_name, "张三");
        Screen.type(R.id.ev_person_phone, "13800000000");
        Screen.type(R.id.et_address_detail, "建国路1号");
        Screen.tap(R.id.rl_save_address);
        // Name, phone and street are all filled, so the toast comes from the missing region alone.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        Screen.tap(R.id.ll_person_region);
        // 北京市 is picked twice, first as the province and then as the city. row searches only
        // inside the view pager and only visible views, so the tab labels with the same name are
        // never tapped.
        pick("北京市");
        pick("北京市");
        pick("朝阳区");
        assertTrue(Screen.text(), Screen.shows("朝阳区"));
        StudyLogin.png("address_edit");
        Screen.tap(R.id.rl_save_address);   // saved: the editor and the list close

        openAddresses();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("张三") && Screen.shows("建国路1号")));
        StudyLogin.png("address_list");
        Screen.tap("编辑");
        StudyLogin.follow();
        Screen.type(R.id.ev_person_name, "李四");
        Screen.tap(R.id.rl_save_address);

        openAddresses();
        // The old name must be gone, which shows the edit replaced the entry rather than adding a
        // second one.
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("李四") && !Screen.shows("张三")));
        Screen.tap("删除");
        Screen.tap("确定");
        // After 确定 confirms the delete, the list is empty again.
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("暂无收货地址") && !Screen.shows("李四")));
    }

    /** The study tab's 学习平台, then its 地址管理 icon. */
    private static void openAddresses() throws Exception {
        waitFor(() -> Screen.shows("学习平台"));
        // Tab index 1 is the second tab, 学习平台.
        Screen.tap(((TabLayout) Screen.find(R.id.tab_course_ui)).getTabAt(1).view);
        Screen.tap("地址管理");
        StudyLogin.follow();
    }

    /** Taps the row of that name on the region picker's shown page (the picker's tabs repeat the names). */
    private static void pick(String name) throws Exception {
        testing.Opened.settle();                                          // the picker's next page slides in
        StudyLogin.png("address_region");
        // The row is found twice: once to wait for the page to show it, and again to tap it. The
        // second lookup finds the view as it is at the time of the tap.
        assertTrue(Screen.text(), waitFor(() -> row(Screen.find(R.id.viewpager), name) != null));
        Screen.tap(row(Screen.find(R.id.viewpager), name));
    }

    private static View row(View v, String name) {
        // The text must match exactly. contentEquals compares the CharSequence, so styled text
        // still matches.
        if (v instanceof TextView && Screen.visible(v) && name.contentEquals(((TextView) v).getText())) return v;
        // The search is depth-first in child order, so the first visible match wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), name);
                if (r != null) return r;
            }
        }
        // Returning null makes pick's wait keep polling until the row appears.
        return null;
    }
}
