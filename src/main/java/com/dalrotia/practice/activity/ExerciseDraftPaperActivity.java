/*
 * Opens a full-screen scratch pad on a DraftPaperView. The view is given the static paths and
 * undoPaths lists, which belong to the class rather than to any one instance, and is then redrawn.
 * A guide text appears only on the first opening, tracked by a stored preference flag. Leaving
 * through the view's listener or the back key plays custom exit animations.
 */
package com.dalrotia.practice.activity;

import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.ui.libui.draftpaper.DraftPaperView;

import java.util.ArrayList;

import unnamed.PreferenceStore;
import unnamed.PracticeConstants;

public class ExerciseDraftPaperActivity extends EBaseActivity {

    public DraftPaperView draftPaperView;
    /**
     * Static, so these stroke lists outlive any single activity instance.
     */
    public static ArrayList<Pair<Path,Paint>> paths ;
    public static ArrayList<Pair<Path,Paint>> undoPaths;
    @Override
    public int getLayout() {
        return R.layout.activity_exercise_draft_paper;
    }

    @Override
    public void initView() {
        draftPaperView = findViewById(R.id.draft_paper);
        //添加沉浸式
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(false)//状态栏字体不使用深色
                .statusBarColor(R.color.cFF333333).init();
        // The default of true shows the guide on the very first opening; writing false right after
        // means later openings skip it.
        if (PreferenceStore.getBoolean(PracticeConstants.DRAFT_PAPER_FIRST_OPEN, true)) {
            draftPaperView.showGuideTextWhenFirstOpen();
        }
        PreferenceStore.putBoolean(PracticeConstants.DRAFT_PAPER_FIRST_OPEN, false);
    }

    @Override
    public void initListener() {
        draftPaperView.setListener(() -> onBackPressedSupport());
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Called after super so the closing transition uses the exercise animations instead of the
        // default ones.
        overridePendingTransition(R.anim.exercise_activity_in,R.anim.exercise_activity_out);
    }

    @Override
    public void initData() {
        draftPaperView.setPaths(paths);
        draftPaperView.setUndoPaths(undoPaths);
        draftPaperView.doInvalidate();
    }
}
