/*
 * Builds pager pages by picking a fragment class from each Exercise's form value. Form 4 goes to
 * ZhuGuanBookMockBottomFragment with the whole Exercise and the tag, and the other forms get
 * option or blank fragments.
 */
package com.dalrotia.practice.adapter.shenlun.mock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;
import com.dalrotia.practice.fragment.NewMultiOptionFragment;
import com.dalrotia.practice.fragment.NewSingleOptionFragment;
import com.dalrotia.practice.fragment.shenlun.mock.ZhuGuanBookMockBottomFragment;

import java.util.ArrayList;

public class ZhuGuanBookMockBottomPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference and returned as is by getExercises. It must be non-null for getCount.
     */
    public ArrayList<Exercise> exercises;
    public String tag;

    public ZhuGuanBookMockBottomPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises, String tag) {
        super(fm);
        this.exercises = exercises;
        this.tag = tag;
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
        Exercise exercise = exercises.get(position);
        // Forms 2 and 5 both open the multi-option fragment, and form 3 shares the blank fragment
        // with every unlisted value, such as 0 or 6.
        switch (exercise.form) {
            case 1:
                return NewSingleOptionFragment.newInstance(exercise.question_id, tag);
            case 2:
            case 5:
                return NewMultiOptionFragment.newInstance(exercise.question_id, tag);
            case 3:
                return new BlankOtherTypeFragment();
            case 4:
                return ZhuGuanBookMockBottomFragment.newInstance(exercise, tag);
            default:
                return new BlankOtherTypeFragment();
        }
    }
}
