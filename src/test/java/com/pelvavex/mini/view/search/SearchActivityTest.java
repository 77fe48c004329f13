package com.pelvavex.mini.view.search;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.follow;
import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Wait.idle;
import static testing.Wait.waitFor;

/** Search from 首页's search icon: a keyword finds the videos whose words hold it; a second word replaces the rows. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {

    static EditText field(View v) {
        if (v instanceof EditText) return Screen.visible(v) ? (EditText) v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void searchVideosByKeyword() throws Exception {
        ActivityController<MainActivity> main = start("13700000011");
        Screen.tap("首页");
        Screen.tap(R.id.search_logo);

        follow(main, SearchActivity.class);
        assertTrue(Screen.text(), Screen.shows("搜索视频、栏目"));
        snap("search_start");
        EditText box = field(Screen.top());
        Screen.tap(box);
        box.setText("申论");                                         // typed, then the keyboard's search key
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screen.text(), waitFor(() -> !Screen.shows("大家都在看") && Screen.shows("申论结尾的三种写法")));   // the results, not the suggestions
        assertTrue(Screen.text(), Screen.shows("申论开头怎么写") && !Screen.shows("资料分析速算"));
        snap("search");

        box.setText("速算");                                         // a second word on the results page
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1000);                                                  // the old rows' remove animation ends
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("资料分析速算") && !Screen.shows("申论开头怎么写")));
        assertEquals("评论\n1", Screen.text(Screen.find(R.id.commentLL)));   // as the feed shows it: 1 comment, 0 shares
        assertEquals("分享\n0", Screen.text(Screen.find(R.id.shareLL)));
        snap("search_second");
    }
}
