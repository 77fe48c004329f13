/*
 * Turns the option list into a multi-select. A tap toggles only the matching option, no
 * auto-advance is scheduled, and the second drawable style is used for the excluded and activated
 * backgrounds.
 */
package com.dalrotia.practice.adapter;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.Option;

public class MultiOptionAdapter extends SingleOptionAdapter {

    public MultiOptionAdapter(EBaseFragment baseFragment, Exercise exercise, String sourceId) {
        super(baseFragment, exercise, sourceId);
        this.sourceId = sourceId;
    }

    @Override
    public void updateSelection(Option option) {
        // Options are matched by equal index. Each match flips is_selected from 1 to 0; any other
        // value, such as 2, becomes 1. All other options keep their state.
        for (Option item: this.exercise.choices) {
            if(item.index.equals(option.index)){
                if(item.is_selected == 1 ){
                    item.is_selected = 0;
                }else{
                    item.is_selected = 1;
                }
            }
        }
        this.notifyDataSetChanged();
    }

    @Override public void scheduleAutoAdvance(Option option) {
    }

    @Override public int getExcludedBackgroundRes() {
        return R.drawable.shape_exercise_option_excluded_style2;
    }

    @Override public int getActivatedBackgroundRes() {
        return R.drawable.selector_exercise_option_activated_style2;
    }
}
