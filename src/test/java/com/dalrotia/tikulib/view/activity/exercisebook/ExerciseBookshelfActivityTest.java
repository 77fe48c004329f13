package com.dalrotia.tikulib.view.activity.exercisebook;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.fragment.exercisebook.ExerciseBookShelfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.AppTestRunner;
import unnamed.AppDomainConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** Exercise bookshelf: the shelves as tabs; a shelf lists its categories with their exercise books. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ExerciseBookshelfActivityTest {

    static ExerciseBookShelfFragment shelf(ExerciseBookshelfActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExerciseBookShelfFragment && ((ExerciseBookShelfFragment) f).sectionEntities.size() > 0) return (ExerciseBookShelfFragment) f;
        }
        return null;
    }

    @Test
    public void aShelfListsItsCategoriesAndBooks() throws Exception {
        AppDomainConfig.setServerMode("Local");
        Application app = RuntimeEnvironment.getApplication();
        TikuSdkUtil.initQuestion(app, true);
        TikuSdkUtil.initSdkInfo("public-institution-app", "YOUR_TEST_SIGN_KEY", 26);
        TikuSdkUtil.getTokenData("13900000010");
        waitFor(() -> !LoginUtils.getLoginUserId().isEmpty());
        LoginUtils.saveUserExamId("11");

        ExerciseBookshelfActivity a = Robolectric.buildActivity(ExerciseBookshelfActivity.class).setup().get();
        assertTrue(waitFor(() -> shelf(a) != null));
        ExerciseBookShelfFragment shelf = shelf(a);
        assertEquals("专项练习", shelf.sectionEntities.get(0).header);
        assertEquals("p1001", shelf.sectionEntities.get(1).t.getPractice_id());
        assertEquals("言语理解专项练习册", shelf.sectionEntities.get(1).t.getApp_practice_name());
    }
}
