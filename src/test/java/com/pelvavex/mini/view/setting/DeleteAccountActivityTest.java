package com.pelvavex.mini.view.setting;

import android.widget.TextView;

import com.dalrotia.logoff.activity.LogOffActivity;
import com.pelvavex.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Settings, delete account (DeleteAccountActivity): says what is lost, and "申请注销" goes on to the log-off flow (tested in LogOffActivityTest). */
@RunWith(AppTestRunner.class)
public class DeleteAccountActivityTest {

    @Test
    public void applyOpensTheLogOffFlow() {
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        assertEquals("注销账号后，以下信息将被清空且无法找回", ((TextView) delete.findViewById(R.id.tipTV)).getText().toString());
        TextView apply = delete.findViewById(R.id.contentTV);
        assertEquals("申请注销", apply.getText().toString());
        apply.performClick();
        assertEquals(LogOffActivity.class.getName(), shadowOf(delete).getNextStartedActivity().getComponent().getClassName());
    }
}
