/*
 * Checks text search from the question-bank home. A query with a match lists the question. A query
 * without one shows the app's no-result string built from that query and drops the earlier rows.
 * The photo icon then offers its three sources. The search screen is reached through the title bar
 * that titleBar finds.
 */
package com.dalrotia.tikulib.view.activity.search;

import android.view.View;
import android.view.ViewGroup;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.widget.TikuSdkHomeDropTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.AppTestRunner;
import testing.Screen;
import testing.TikuLogin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screen.shows;
import static testing.Wait.waitFor;

/** Search questions: from the tiku home's search icon, by text (a query without a result says so and lists nothing), then the photo-source choice. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextSearchQuestionActivityTest {

    /**
     * Returns the first TikuSdkHomeDropTitleBar in a depth-first walk of the view and its
     * descendants, or null when there is none.
     */
    static TikuSdkHomeDropTitleBar titleBar(View v) {
        if (v instanceof TikuSdkHomeDropTitleBar) return (TikuSdkHomeDropTitleBar) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TikuSdkHomeDropTitleBar found = titleBar(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void searchesByTextThenOffersThePhotoSources() throws Exception {
        TikuLogin.openTikuHome("13900000011");
        Screen.tap(titleBar(Screen.top()).ivSearch);
        TikuLogin.follow();
        Screen.type(R.id.et_text_search_input, "首都");
        Screen.tap("搜索");
        assertTrue(waitFor(() -> shows("我国的首都是")));
        TikuLogin.png("search_results");

        Screen.type(R.id.et_text_search_input, "火星");
        Screen.tap("搜索");
        // The expected message is formatted from the app's own no_search_result resource with the
        // query as its argument, so the check follows the resource's wording rather than a copied
        // string.
        String none = RuntimeEnvironment.getApplication().getString(R.string.no_search_result, "火星");
        assertTrue(Screen.text(), waitFor(() -> shows(none)));
        // Proves the earlier result rows were replaced, not kept beside the no-result message.
        assertFalse(shows("我国的首都是"));
        TikuLogin.png("search_none");

        Screen.type(R.id.et_text_search_input, "");
        Screen.tap(R.id.iv_text_search_photo);
        // The sources are checked right after the tap, with no wait, so they must appear
        // synchronously.
        assertTrue(shows("拍照") && shows("从相册选择") && shows("取消"));
        TikuLogin.png("search_photo_sources");
    }
}
