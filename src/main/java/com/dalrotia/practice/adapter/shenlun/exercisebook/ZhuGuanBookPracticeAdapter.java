/*
 * Pages through a mixed list of exercise items, creating each page's fragment from the item's
 * runtime type. A ShenlunResult, which carries a list of questions, gets the multi-material
 * fragment; a plain Exercise gets the book bottom fragment; any other type gets a blank fragment.
 * Each page receives the same sourceName.
 */
package com.dalrotia.practice.adapter.shenlun.exercisebook;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrotia.exercise.newExercise.fragment.ExerciseBookMockBottomFragment;
import com.dalrotia.exercise.newExercise.fragment.ExerciseSubjectMultiMaterialFragment;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.fragment.BlankOtherTypeFragment;

import java.util.ArrayList;

public class ZhuGuanBookPracticeAdapter extends FragmentPagerAdapter {

    public ArrayList<BaseExercise> exercises;
    public String sourceName;


    /**
     * Flattens the pages into single questions: a ShenlunResult adds all its questions, an
     * Exercise adds itself, other types add nothing. For example, [Exercise, ShenlunResult with 3
     * questions] yields 4 exercises from 2 pages.
     */
    public ArrayList<Exercise> getExercises() {

        ArrayList<Exercise> exercises1List = new ArrayList<>();
        for (BaseExercise baseExercise : exercises) {
            if (baseExercise instanceof  ShenlunResult){
                ShenlunResult shenlunResult = (ShenlunResult) baseExercise;
                exercises1List.addAll(shenlunResult.getQuestion());
            }else if (baseExercise instanceof  Exercise){
                Exercise exercise = (Exercise) baseExercise;
                exercises1List.add(exercise);

            }

        }
        return  exercises1List;
    }




    public ZhuGuanBookPracticeAdapter(FragmentManager fm, ArrayList<BaseExercise> list, String sourceName) {
        super(fm);
        // The list is kept by reference, so getCount and getExercises see the caller's current
        // contents.
        this.exercises = list;
        this.sourceName = sourceName;
    }

    @Override
    public int getCount() {
        // One page per top-level item, not per flattened question.
        return exercises.size() ;
    }

    @Override
    public Fragment getItem(int position) {
        BaseExercise tempExercise = exercises.get(position);
        if (tempExercise instanceof  ShenlunResult){
            return    ExerciseSubjectMultiMaterialFragment.newInstance((ShenlunResult) tempExercise, sourceName);
            }else if (tempExercise instanceof  Exercise){
            return    ExerciseBookMockBottomFragment.newInstance((Exercise) tempExercise, sourceName);
            }else {
            // Any other type still gets a page, so page count always matches the list size.
            return  new BlankOtherTypeFragment();
        }

    }
}
