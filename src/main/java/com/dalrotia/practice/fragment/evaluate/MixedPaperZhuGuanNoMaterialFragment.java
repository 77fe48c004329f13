/*
 * Renders a subjective mixed-paper question without material as a vertical list, driven by one
 * adapter built from the Exercise in the arguments. It registers on EventBus in initListener and
 * unregisters in onDestroy. While registered, a font size setting event refreshes the whole list.
 * Tapping the placeholder view posts a start-exercise event through PageLauncher.
 */
package com.dalrotia.practice.fragment.evaluate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.evaluate.MixedPaperZhuGuanNoMaterialAdapter;
import com.dalrotia.practice.bean.Exercise;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FontSizeSetting;
import unnamed.PageLauncher;

public class MixedPaperZhuGuanNoMaterialFragment extends EBaseFragment {
    public MixedPaperZhuGuanNoMaterialAdapter adapter;   //适配器
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;   //recycler
    @BindView(R2.id.place_holder)
    public View placeHolder;          //背景
    public static MixedPaperZhuGuanNoMaterialFragment newInstance(Exercise exercise) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("material_exercise", exercise);
        MixedPaperZhuGuanNoMaterialFragment fragment = new MixedPaperZhuGuanNoMaterialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_mixed_paper_zhuguan_no_material;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //适配器数据显示
        Exercise exercise = (Exercise) getArguments().getSerializable("material_exercise");
        adapter = new MixedPaperZhuGuanNoMaterialAdapter(exercise);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Removing the item animator means full refreshes from font changes redraw without default
        // item animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The isRegistered check stops a repeated initListener call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        //阴影背景控制
        placeHolder.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                PageLauncher.postStartExerciseEvent();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching a destroyed fragment. The check keeps
        // this safe if initListener never registered it.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        // Rebinding every item lets each row pick up the new font size.
        adapter.notifyDataSetChanged();
    }
}
