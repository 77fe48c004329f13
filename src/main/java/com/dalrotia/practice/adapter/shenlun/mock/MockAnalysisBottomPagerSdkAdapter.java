/*
 * Pages through a list of exercises, creating for each page the analysis fragment shown below the
 * question, along with its matching detail entry, the paper id and the page position.
 * AppConfig.getOrigin() picks the fragment class: origin 1 gets the SDK style B fragment, which
 * also takes the source tag, and any other value gets the default SDK fragment. Both receive the
 * answer, note and score flags.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.fragment.shenlun.mock.MockAnalysisBottomFragmentSdkStyleB;
import com.dalrotia.practice.fragment.shenlun.mock.MockAnalysisBottomSdkFragment;

import java.util.ArrayList;

import unnamed.AppConfig;

public class MockAnalysisBottomPagerSdkAdapter extends FragmentPagerAdapter {
    public ArrayList<Exercise> exercises = new ArrayList<>();
    public boolean expanded ,showAnswer, showNote,showScore;
    public Activity activity;
    public String sourceTag;
    /**
     * Indexed in parallel with exercises: each page position reads the detail at the same index,
     * so this list must have an entry for every exercise. Unlike exercises it is kept by
     * reference, not copied.
     */
    public ArrayList<EMyPaperNoLevelListDataDetail>  details;
    public String paperId;

    public MockAnalysisBottomPagerSdkAdapter(FragmentManager fm, ArrayList<Exercise> list, boolean expanded, Activity activity, boolean showAnswer, boolean showNote, String sourceTag, boolean showScore, ArrayList<EMyPaperNoLevelListDataDetail>details,String paperId) {
        super(fm);
        this.exercises.clear();
        this.exercises.addAll(list);
        this.expanded = expanded;
        this.activity = activity;
        this.showAnswer = showAnswer;
        this.sourceTag = sourceTag;
        this.showNote = showNote;
        this.showScore = showScore;
        this.details = details;
        this.paperId = paperId;
    }


    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // The position is passed on to the fragment along with the detail at that index.
        return createFragment(exercises.get(position), expanded, details.get(position) , position);
    }


    /**
     * 根据不同样式要显示的下面的分析
     * */
    private androidx.fragment.app.Fragment createFragment(Exercise exercise,  boolean expanded, EMyPaperNoLevelListDataDetail detail, int position){

        // Read on every page creation, so both style choices follow the current origin value.
        int origin = AppConfig.getOrigin();

        if (origin == 1){
            return MockAnalysisBottomFragmentSdkStyleB.newInstance(exercise, expanded, showAnswer, showNote,sourceTag, showScore, detail, paperId,position);
        }else{
            return  MockAnalysisBottomSdkFragment.newInstance(exercise, expanded, showAnswer,showNote,showScore, detail, paperId, position);
        }

    }

}
