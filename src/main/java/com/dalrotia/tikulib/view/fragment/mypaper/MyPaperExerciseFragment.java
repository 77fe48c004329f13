/*
 * A plain exercise page on the shared base fragment: newInstance packs one question detail and its
 * position into the arguments, and the overrides supply the layout, do no extra view setup and
 * report that this page is not a material question.
 */
package com.dalrotia.tikulib.view.fragment.mypaper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;

public class MyPaperExerciseFragment extends BaseMyPaperExerciseFragment {
    public static Fragment newInstance(MyPaperNoLevelListDataDetail noLevelListDataDetail, int position) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("mypaper_exercise_detial", noLevelListDataDetail);
        arguments.putInt("position", position);
        Fragment fragment = new MyPaperExerciseFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_paper_exercise;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initDefaultView(boolean fromOut) {

    }

    @Override
    public boolean isMaterial() {
        return false;
    }
}
