/*
 * Supplies one page fragment per exercise to a ViewPager. The fragment class is chosen from
 * exercise.form, and each fragment gets the shared mode string. The page count is the size of the
 * exercises list, which is held by reference, so the adapter must be notified whenever that list
 * changes.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;
import com.dalrotia.practice.fragment.NewMultiOptionFragment;
import com.dalrotia.practice.fragment.NewSingleOptionFragment;
import com.dalrotia.practice.fragment.shenlun.mock.MockBottomFragment;

import java.util.ArrayList;

public class MockBottomPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Exercise> exercises;
    public String mode;

    public ArrayList<Exercise> getExercises() {
        return exercises;
    }

    public MockBottomPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises, String mode) {
        super(fm);
        this.exercises = exercises;
        this.mode = mode;
    }


    @Override
    public int getCount() {
        return exercises.size();
    }

    @Override
    public Fragment getItem(int position) {
        Exercise exercise = exercises.get(position);
        // Form 1 builds a single-choice page and forms 2 and 5 build a multi-choice page, both
        // keyed by question_id. Form 4 passes the whole exercise to MockBottomFragment, and any
        // other form gets an empty BlankOtherTypeFragment.
        switch (exercise.form) {
            //单选
            case 1:
                return NewSingleOptionFragment.newInstance(exercise.question_id, mode);
            //多选
            case 2:
            case 5:
                return NewMultiOptionFragment.newInstance(exercise.question_id, mode);
            case 4:
                return MockBottomFragment.newInstance(exercise, mode);
            //其他类型
            default:
                return new BlankOtherTypeFragment();
        }
    }
}
