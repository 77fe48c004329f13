/*
 * A single-material subjective fragment for mixed papers that supplies its own pager adapter and
 * handles two bus events. One advances its pager when an inner pager runs past its last item; the
 * other changes the split height. It relies on the inherited fields exercises, vpPager, split and
 * userVisible.
 */
package com.dalrotia.practice.fragment.evaluate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.dalrotia.practice.adapter.evaluate.MixedPaperZhuGuanHaveMaterialPagerAdapter;
import com.dalrotia.practice.bean.MaterialExercise;
import com.dalrotia.practice.event.evaluate.ChangeSpliteHightEvent;
import com.dalrotia.practice.event.evaluate.InsideViewPagerNextExerciseEvent;
import com.dalrotia.practice.event.evaluate.OutSideViewPagerNextExerciseEvent;
import com.dalrotia.practice.fragment.SubjectSingleMaterialFragent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MixedPaperZhuGuanHaveMaterialFragment extends SubjectSingleMaterialFragent{
    public static Fragment newInstance(MaterialExercise exercise) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("material_exercise", exercise);
        Fragment fragment = new MixedPaperZhuGuanHaveMaterialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public PagerAdapter createPagerAdapter() {
        return new MixedPaperZhuGuanHaveMaterialPagerAdapter(getChildFragmentManager(), exercises);
    }

    /**
     * 嵌套里面的viewpager监听到点击到最后一个的下一个了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextExerciseEvent(InsideViewPagerNextExerciseEvent event) {
        // Instances that are not on screen ignore the event, so only the visible one moves its
        // pager.
        if (!userVisible) {//不是当前界面
            return;
        }

        int itemCount = vpPager.getAdapter().getCount();
        int currentItem = vpPager.getCurrentItem();
        // For example, with 3 items and current item 1 the pager moves to item 2. At item 2, the
        // last one, it instead posts an outside event so the enclosing level can advance.
        if (currentItem < itemCount - 1) {

            vpPager.setCurrentItem(++currentItem);
        } else {
            EventBus.getDefault().post(new OutSideViewPagerNextExerciseEvent());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSplitHight(ChangeSpliteHightEvent event){
        // Every ChangeSpliteHightEvent sets the top pane to a fixed 300, whether or not this
        // fragment is visible.
        split.setSplitTopHeight(300);
    }
}
