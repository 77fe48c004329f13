/*
 * Opens the exercise bookshelf through TikuSdkUtil.toExercisePage from the logged-in home, follows
 * to the started screen, and checks that its top window shows the 专项练习 section and a book.
 */
package com.dalrotia.tikulib.view.activity.exercisebook;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/** The exercise bookshelf (the SDK's page 7, as the host opens it): the shelf's section and its books. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExerciseBookshelfActivityTest {

    @Test
    public void showsTheShelfsBooks() throws Exception {
        MainActivity main = TikuLogin.openTikuHome("13900000010");
        TikuSdkUtil.toExercisePage(main, TikuSdkUtil.SKIP_MY_EXERCISEBOOKSHELF);
        TikuLogin.follow();
        // waitFor's result is ignored here, so a timeout goes on to the final assert, which
        // reports the shown text.
        waitFor(() -> Screen.text(Screen.top()).contains("言语理解专项练习册"));
        TikuLogin.png("bookshelf");
        String shown = Screen.text(Screen.top());
        assertTrue(shown, shown.contains("专项练习") && shown.contains("言语理解专项练习册"));
    }
}
