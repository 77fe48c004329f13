package com.pelvavex.mini.view.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelvavex.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;

import static com.pelvavex.mini.view.ReturningUser.snap;
import static com.pelvavex.mini.view.ReturningUser.start;
import static org.junit.Assert.assertTrue;
import static testing.Wait.waitFor;

/** The recommended short-video feed on 首页: pull to refresh at the top, like the first video, then comment on it; the comment header counts it; its share sheet's 不感兴趣 moves on to the next video, which a like then counts. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoFragmentTest {

    static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void likeAndComment() throws Exception {
        start("13800000000");
        Screen.tap("首页");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论开头怎么写")));   // the first video's words
        snap("feed");
        Screen.swipeDown();                                                           // pull to refresh at the top
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("申论开头怎么写")));   // refilled, the first video again
        snap("refreshed");
        assertTrue(Screen.text(), Screen.shows("35"));                                // its likes

        Screen.tap(R.id.likeBtn);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("36")));

        Screen.tap("评论");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("同感，收藏了")));        // a reply under the first comment
        assertTrue(Screen.text(), Screen.shows("3条评论"));
        snap("comments");
        Screen.tap("说点什么...");
        field(Screen.top()).setText("讲得很清楚");                                     // typed in the input that opened
        Screen.tap("发送");
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("讲得很清楚")));
        assertTrue(Screen.text(), Screen.shows("4条评论"));

        Screen.tap(R.id.ll_cancel);                                                   // the comments closed
        Screen.tap(R.id.shareLL);
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("朋友圈") && Screen.shows("不感兴趣")));
        snap("share");
        Screen.tap("不感兴趣");                                                        // the feed moves on to the next video
        testing.Opened.settle();
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("资料分析速算")));
        assertTrue(Screen.text(), Screen.shows("18"));                                // its likes
        Screen.tap(R.id.likeBtn);                                                     // the like goes to the video shown
        assertTrue(Screen.text(), waitFor(() -> Screen.shows("19")));
    }
}
