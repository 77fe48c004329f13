/*
 * Variant of the single-choice option adapter for material questions. Once an option is selected,
 * it posts a MaterialEvent with exercise type "material" on the default EventBus instead of
 * scheduling the next question itself.
 */
package com.dalrotia.exercise.newExercise.adapter.option;

import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.Option;
import com.dalrotia.practice.event.MaterialEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.DebounceHandler;

/**
 * Description : 材料单选 Adapter
 */
public class ExerciseMaterialSingleOptionAdapter extends ExerciseSingleOptionAdapter{

    public ExerciseMaterialSingleOptionAdapter(EBaseFragment fragment, Exercise exercise, String sourceTag) {
        super(fragment, exercise, sourceTag);
        this.sourceTag = sourceTag;
    }

    @Override
    public void scheduleNextQuestion(Option option) {
        // A deselected option (is_selected 0) returns early, so clearing a choice posts no event.
        if (option.is_selected == 0) {
            return;
        }
        // The event is posted through DebounceHandler with 300L as the interval, never directly.
        DebounceHandler.getInstance().postDebounced(new Runnable() {
            @Override
            public void run() {
                MaterialEvent materialEvent = new MaterialEvent();
                materialEvent.setExerciseType("material");
                EventBus.getDefault().post(materialEvent);
            }
        },300L);
    }
}
