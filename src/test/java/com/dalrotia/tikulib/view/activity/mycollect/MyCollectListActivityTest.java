package com.dalrotia.tikulib.view.activity.mycollect;

import android.app.Application;
import android.view.View;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Collected questions: the user's folders; making one (not with an empty name), renaming and deleting it. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MyCollectListActivityTest {

    @Test
    public void foldersAreMadeRenamedAndDeleted() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000003");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());

        MyCollectListActivity a = Robolectric.buildActivity(MyCollectListActivity.class).setup().get();
        assertTrue(waitFor(() -> "收藏夹（1）".contentEquals(a.tvCollectFolderNum.getText())));
        a.shapeNewFolder.performClick();
        a.tvConfirmNewFolder.performClick(); // empty name: nothing is sent, the input stays open
        assertEquals(View.VISIBLE, a.flFolderNameInput.getVisibility());
        a.etFolderName.setText("常识易错");
        a.tvConfirmNewFolder.performClick();
        assertTrue(waitFor(() -> "收藏夹（2）".contentEquals(a.tvCollectFolderNum.getText())));

        // The row's swipe-menu buttons "编辑" (0) and "删除" (1); the swipe itself is not simulated.
        a.mMenuItemClickListener.onItemClick(new SwipeMenuBridge(0, 1));
        a.etModifyName.setText("数量易错");
        a.tvConfirmModifyFolder.performClick();
        assertTrue(waitFor(() -> "数量易错".equals(a.collectFolderList.get(1).getName()))); // renamed once the server agreed
        MyCollectListActivity again = Robolectric.buildActivity(MyCollectListActivity.class).setup().get();
        assertTrue(waitFor(() -> again.collectFolderList.size() == 2 && "数量易错".equals(again.collectFolderList.get(1).getName())));

        again.mMenuItemClickListener.onItemClick(new SwipeMenuBridge(1, 1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> "收藏夹（1）".contentEquals(again.tvCollectFolderNum.getText())));
        assertEquals("默认收藏夹", again.collectFolderList.get(0).getName());
    }
}
