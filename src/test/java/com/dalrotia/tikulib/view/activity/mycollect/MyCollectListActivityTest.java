package com.dalrotia.tikulib.view.activity.mycollect;

import com.dalrotia.tikulib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/** Collected questions (我的 → 试题收藏): the default folder, and a new folder made by name (an empty name sends nothing). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCollectListActivityTest {

    @Test
    public void aFolderIsMade() throws Exception {
        TikuLogin.openTikuHome("13900000003");
        Screen.tap("我的");
        Screen.tap("试题收藏");
        assertTrue(TikuLogin.follow() instanceof MyCollectListActivity);
        assertTrue(Screen.text(), waitFor(() -> shows("收藏夹（1）") && shows("默认收藏夹")));

        Screen.tap("新建收藏夹");
        Screen.tap("确定");                       // no name yet: nothing is sent, the input stays open
        assertTrue(Screen.text(), shows("确定") && shows("收藏夹（1）"));
        Screen.type(R.id.et_folder_name, "常识易错");
        TikuLogin.png("collect_new_folder");
        Screen.tap("确定");
        assertTrue(Screen.text(), waitFor(() -> shows("收藏夹（2）") && shows("常识易错")));
        TikuLogin.png("collect");
    }
}
