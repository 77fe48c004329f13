/*
 * Extends SingleOptionAdapter so that selecting an option posts a material event on the default
 * EventBus after a delay.
 */
package com.dalrotia.practice.adapter;

import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.Option;
import com.dalrotia.practice.event.MaterialEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.DebounceHandler;

public class NewMaterialSingleOptionAdapter extends SingleOptionAdapter {

    public NewMaterialSingleOptionAdapter(EBaseFragment baseFragment, Exercise exercise, String examId) {
        super(baseFragment, exercise, examId);
        this.sourceId = examId;
    }

    @Override
    public void scheduleAutoAdvance(Option option) {
        // A deselected option (is_selected 0) posts nothing.
        if(option.is_selected==0){
            return;
        }
        // The runnable goes to DebounceHandler with a 300 ms delay. When it runs, it posts a
        // MaterialEvent whose type is "material".
        DebounceHandler.getInstance().postDebounced(new Runnable() {
            @Override
            public void run() {
                MaterialEvent materialEvent = new MaterialEvent();
                materialEvent.setExerciseType("material");
                EventBus.getDefault().post(materialEvent);
            }
        }, 300L);

    }
}
