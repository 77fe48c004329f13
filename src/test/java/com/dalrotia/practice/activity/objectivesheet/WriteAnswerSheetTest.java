package com.dalrotia.practice.activity.objectivesheet;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrotia.exercise.R;
import com.dalrotia.tikulib.view.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Wait.waitFor;

/** A printed paper's code scanned from the 题库 home (paper 1002, two single choices): its answer sheet filled in by tapping letters, handed in from the answer card, scored. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteAnswerSheetTest {

    @Test
    public void aScannedPapersSheetIsFilledHandedInAndScored() throws Exception {
        TikuLogin.openTikuHome("13900000051");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);   // the user allows the camera
        Screen.tap(com.dalrotia.tikulib.view.activity.CaptureActivityTest.titleBar(Screen.top()).ivScan);
        CaptureActivity scan = (CaptureActivity) TikuLogin.follow();
        // The camera's decoder hands the code it read to the screen (no camera under Robolectric).
        scan.analyzeCallback.onAnalyzeSuccess(null, "https://tiku.example/paper?paper_id=1002");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("行测模拟卷（二）")));
        TikuLogin.png("sheet");
        Screen.tap("B");                // 100 ℃, right
        assertTrue(Screen.text(), Screen.shows("B\n1\n2\n请输入1  -  2题的答案"));   // question 1 shows its letter, question 2 is next
        TikuLogin.png("sheet2");
        Screen.tap("A");                // 8, wrong: the last question answered opens the answer card
        TikuLogin.follow();
        TikuLogin.png("sheet_card");
        Screen.tap(R.id.submit_pager);
        TikuLogin.png("sheet_confirm");
        Screen.tap("交卷");
        TikuLogin.follow();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("/2")));
        assertTrue(Screen.text(), Screen.shows("常识判断\n答对1/1") && Screen.shows("数量关系\n答对0/1"));
        ImageView digit = (ImageView) ((ViewGroup) Screen.find(R.id.score_ll)).getChildAt(0);   // the score's digits are pictures
        assertEquals(R.mipmap.ic_score_1, shadowOf(digit.getDrawable()).getCreatedFromResId());
        TikuLogin.png("sheet_report");
    }
}
