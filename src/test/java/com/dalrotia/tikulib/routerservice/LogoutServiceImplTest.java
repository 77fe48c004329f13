package com.dalrotia.tikulib.routerservice;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.userinfo.UserInfoBean;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.activity.search.SearchCropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;
import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The logout service, found by its route when a question-bank answer says the login has expired (retcode 50001,
 * here to a photo search): the SDK signs the user in again with the phone it keeps.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class LogoutServiceImplTest {

    @Test
    public void expiredLoginSignsInAgain() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        // the login kept from an earlier start, which the server no longer knows
        UserInfoBean kept = new UserInfoBean();
        kept.user_id = "41";
        kept.phone = "13900000041";
        kept.token = "expired";
        LoginUtils.saveLoginUserInfo(kept);
        TikuSdkUtil.setPhone("13900000041");

        File picture = File.createTempFile("shot", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SearchCropImageActivity crop = Robolectric.buildActivity(SearchCropImageActivity.class,
                ActionUtil.createIntentForCrop(Uri.fromFile(picture), app, SearchCropImageActivity.class)).setup().get();
        crop.upload(picture);
        for (int i = 0; i < 100 && "expired".equals(LoginUtils.getToken()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("13900000041", StandInServer.userOf(LoginUtils.getToken()));
    }
}
