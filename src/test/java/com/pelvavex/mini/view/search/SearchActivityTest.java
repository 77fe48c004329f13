package com.pelvavex.mini.view.search;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.pelvavex.mini.view.search.viewmodel.SearchVideoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search (mini SearchActivity): a keyword typed in the search box lists the videos that hold it, newest first. */
@RunWith(AppTestRunner.class)
public class SearchActivityTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static EditText input(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = input(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static SearchVideoFragment videos(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SearchVideoFragment) return (SearchVideoFragment) f;
            SearchVideoFragment inner = f.isAdded() ? videos(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void searchVideosByKeyword() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));  // the device's player
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = input(search.getBinding().searchView);
        box.setText("申论");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> videos(search.getSupportFragmentManager()) != null
                && new ViewModelProvider(videos(search.getSupportFragmentManager())).get(SearchVideoViewModel.class).getDataList().size() == 2);
        SearchVideoViewModel found = new ViewModelProvider(videos(search.getSupportFragmentManager())).get(SearchVideoViewModel.class);
        assertEquals(2, found.getDataList().size());
        assertEquals("申论结尾的三种写法", found.getDataList().get(0).getVideo().getContent());
        assertEquals("申论开头怎么写", found.getDataList().get(1).getVideo().getContent());
    }
}
