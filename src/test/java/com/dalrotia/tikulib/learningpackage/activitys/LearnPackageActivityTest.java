package com.dalrotia.tikulib.learningpackage.activitys;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.net.NwnServiceFactory;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** Learning packages: a code adds its package to my packages (an expired package's code is refused), and it opens. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class LearnPackageActivityTest {

    /** GetLearnCodeActivity's request (its code input can't be inflated yet: the layout lacks the widget's attributes). */
    static JSONObject redeem(String code) throws Exception {
        return new JSONObject(NwnServiceFactory.getLearnPackageApi().getLearnCode(code, LoginUtils.getLoginPhone()).execute().body());
    }

    @Test
    public void aRedeemedPackageIsListedAndOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDomainConfig.setServerMode("Local");
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.getTokenData("13800000000");
        waitFor(() -> !TextUtils.isEmpty(LoginUtils.getAuthCode()));

        assertNotEquals(0, redeem("LP2023SL").getInt("retcode"));
        assertEquals(401, redeem("LP2024XC").getJSONObject("data").getInt("id"));

        LearnPackageActivity packages = Robolectric.buildActivity(LearnPackageActivity.class).setup().get();
        waitFor(() -> !packages.packageLearnList.isEmpty());
        assertEquals(1, packages.packageLearnList.size());
        assertEquals("行测学习包", packages.packageLearnList.get(0).getPack_name());

        RecyclerView list = packages.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(packages.learnPackageListAdapter.getHeaderLayoutCount()).itemView.performClick();
        waitFor(() -> shadowOf(packages).peekNextStartedActivity() != null);
        Intent next = shadowOf(packages).getNextStartedActivity();
        assertEquals(LearnPackageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(401, next.getIntExtra("package_id", 0));
    }
}
