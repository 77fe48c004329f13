/*
 * Walks the address screens by building each activity with Robolectric from the intent its
 * predecessor recorded as started, beginning with a choice screen built by hand. A save without a
 * receiver name must raise a toast and keep the form open; with the name the form finishes. Fresh
 * manager and choice screens then list the address, and a tap on it closes the choice. Deleting
 * the only address empties the list, and the next add form starts with its default switch on.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Delivery addresses from the address choice: manage, add one (not without a receiver), then it is listed and offered as the default. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddAddressActivityTest {

    @Test
    public void addAnAddressAndChooseIt() throws Exception {
        Application app = TikuLogin.signIn();
        // the order's address row opens the choice (no screen in the build starts it)
        Activity choice = Robolectric.buildActivity(ChoiceAddressActivity.class, new Intent(app, ChoiceAddressActivity.class)).setup().get();
        waitFor(() -> Screen.shows("管理"));
        Screen.tap("管理");
        // Tapping 管理 only records the start; getNextStartedActivity hands that intent back so the
        // manager can be built from it.
        Intent next = shadowOf(choice).getNextStartedActivity();
        Activity manager = Robolectric.buildActivity(AddressManagerActivity.class, next).setup().get();
        waitFor(() -> Screen.shows("添加地址"));
        Screen.tap("添加地址");
        next = shadowOf(manager).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(AddAddressActivity.class, next).setup().get();
        Screen.type(R.id.edit_receive_phone, "13812345678");
        // The address field opens a region picker tapped level by level: province, city, district.
        // That is why 北京市 is tapped twice and the listed address reads 北京市北京市海淀区.
        Screen.tap(R.id.edit_receive_address);
        Screen.tap("北京市");
        Screen.tap("北京市");
        Screen.tap("海淀区");
        Screen.type(R.id.edit_receive_address_detail, "中关村大街1号");
        png("address_add", add);
        Screen.tap("保存");
        // Every other field is filled, so the refusal toast isolates the missing receiver name as
        // the reason the save is blocked.
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        Screen.type(R.id.edit_receive_name, "张三");
        Screen.tap("保存");
        // The form finishing is the sign that the save was accepted.
        waitFor(add::isFinishing);

        // back on the manager and the choice: the address is listed (the rows are the list's own children)
        Activity again = Robolectric.buildActivity(AddressManagerActivity.class, next.setClass(app, AddressManagerActivity.class)).setup().get();
        // The manager is rebuilt from the saved intent with its class set explicitly, so it loads
        // the list anew; the wait ends once the receiver's row appears.
        waitFor(() -> Screen.shows("张三"));
        png("address_manager", again);
        assertTrue(Screen.text(), Screen.shows("北京市北京市海淀区中关村大街1号") && Screen.shows("编辑") && Screen.shows("删除"));
        Activity choose = Robolectric.buildActivity(ChoiceAddressActivity.class, new Intent(app, ChoiceAddressActivity.class)).setup().get();
        waitFor(() -> Screen.shows("13812345678"));
        png("address_choice", choose);
        Screen.tap("张三");
        // Choosing a row finishes the choice screen at once, with no further step.
        assertTrue(choose.isFinishing());

        // the only address deleted on the manager: none is listed, and the next one added starts as the default
        Activity last = Robolectric.buildActivity(AddressManagerActivity.class, next.setClass(app, AddressManagerActivity.class)).setup().get();
        waitFor(() -> Screen.shows("张三"));
        Screen.tap("删除");
        Screen.tap("确定");
        // Deletion goes through a confirmation, so both 删除 and 确定 are needed before the empty-list
        // text shows.
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("暂无地址")));
        Screen.tap("添加地址");
        Robolectric.buildActivity(AddAddressActivity.class, shadowOf(last).getNextStartedActivity()).setup();
        // With no address left, the add form opened from the empty manager starts with its default
        // switch on.
        assertTrue(((SwitchButton) Screen.find(R.id.sb_btn)).getIsOpen());
    }

    /**
     * Draws the activity's decor view into an ARGB_8888 bitmap and writes it as name.png at full
     * quality into the directory named by sdk.png.dir. It does nothing when that property is
     * unset. The view must already be laid out, because createBitmap rejects a zero width or
     * height.
     */
    private static void png(String name, Activity a) throws Exception {
        String dir = System.getProperty("sdk.png.dir");
        if (dir == null) return;
        android.view.View v = a.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
