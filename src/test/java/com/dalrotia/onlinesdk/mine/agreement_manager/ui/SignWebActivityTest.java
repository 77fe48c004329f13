package com.dalrotia.onlinesdk.mine.agreement_manager.ui;

import android.content.Intent;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.agreement_manager.ui.activity.AgreementInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testing.AppTestRunner;

import static com.dalrotia.logoff.AccountLogin.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Signing the study agreement: from the agreement page to the user's own signing page, opened in a browser. */
@RunWith(AppTestRunner.class)
public class SignWebActivityTest {

    @Test
    public void signingOpensTheUsersSigningPage() throws Exception {
        login("13800000000", "123456");
        AgreementInfoActivity info = Robolectric.buildActivity(AgreementInfoActivity.class).setup().get();
        info.findViewById(R.id.btn_sing_agreement_info).performClick();
        Intent toSign = shadowOf(info).getNextStartedActivity();
        assertEquals(SignWebActivity.class.getName(), toSign.getComponent().getClassName());

        SignWebActivity sign = Robolectric.buildActivity(SignWebActivity.class, toSign).setup().get();
        waitFor(sign::isFinishing);
        Intent browser = shadowOf(sign).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/agreement/sign?phone=13800000000"));
    }
}
