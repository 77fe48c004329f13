/*
 * Builds the bottom pager's pages by picking a fragment class from each Exercise's form value. The
 * option fragments get only the question id and the tag. Form 4 pages receive the whole Exercise
 * plus the shared WorkConfigBean, which no other page uses.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.task.WorkConfigBean;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;
import com.dalrotia.practice.fragment.NewMultiOptionFragment;
import com.dalrotia.practice.fragment.NewSingleOptionFragment;
import com.dalrotia.practice.fragment.shenlun.mock.TaskBookMockBottomFragment;

import java.util.ArrayList;

public class TaskBookBottomPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so getExercises returns the same list the pager pages over. It must be
     * non-null, because getCount reads its size.
     */
    public ArrayList<Exercise> exercises;
    public String tag;
    public WorkConfigBean workConfig;

    public TaskBookBottomPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises, String tag,WorkConfigBean workConfig) {
        super(fm);
        this.exercises = exercises;
        this.tag = tag;
        this.workConfig=workConfig;
    }

    public ArrayList<Exercise> getExercises() {
        return exercises;
    }

    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment already exists for the position,
        // and each call builds a new instance.
        Exercise exercise = exercises.get(position);
        // Forms 2 and 5 share the multi-option fragment. Form 3 falls to the same blank fragment
        // as any unlisted value, so form 7, for example, also yields a BlankOtherTypeFragment.
        switch (exercise.form) {
            case 1:
                return NewSingleOptionFragment.newInstance(exercise.question_id, tag);
            case 2:
            case 5:
                return NewMultiOptionFragment.newInstance(exercise.question_id, tag);
            case 3:
                return new BlankOtherTypeFragment();
            case 4:
                return TaskBookMockBottomFragment.newInstance(exercise, tag,workConfig);
            default:
                return new BlankOtherTypeFragment();
        }
    }
}
