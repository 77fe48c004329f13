/*
 * Describes a scroll target with an int position, a question number kept as a String, and a
 * nextExercise flag. There is only the default constructor, so an unset event reports position 0,
 * a null question number and nextExercise false, and position 0 looks the same as unset.
 */
package com.dalrotia.practice.event;

public class MaterialAnalysisVpScrollEvent {
    public int positionInViewPager;
    public String targetQuestionNumber;
    public boolean nextExercise;

    public int getPositionInViewPager() {
        return positionInViewPager;
    }

    public String getTargetQuestionNumber() {
        return targetQuestionNumber;
    }

    public boolean isNextExercise() {
        return nextExercise;
    }

    public void setNextExercise(boolean nextExercise) {
        this.nextExercise = nextExercise;
    }

    public void setPositionInViewPager(int positionInViewPager) {
        this.positionInViewPager = positionInViewPager;
    }

    public void setTargetQuestionNumber(String targetQuestionNumber) {
        this.targetQuestionNumber = targetQuestionNumber;
    }
}
