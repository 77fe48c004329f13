/*
 * One page of exercise items shown in a list. The page is built from an Exercise and a page index
 * passed as arguments. On load it selects the first item if none is selected. It then publishes an
 * HFJGFlagSelectedEvent for each selected item. It listens on EventBus for HFJGDoFlagEvent aimed
 * at its own index. On such an event it redraws the list, scrolls toward the selected item and
 * republishes the selection. Taps on the list or on the placeholder post a
 * TitleBottomBarHideEvent(false). Registration happens in initListener and is undone in onDestroy.
 */
package com.dalrotia.practice.fragment.shenlun;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.shenlun.HFJGAdapter;
import com.dalrotia.practice.bean.BaseBean;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.HFJGDoFlagEvent;
import com.dalrotia.practice.bean.shenlun.ShenLunHFJGItem;
import com.dalrotia.practice.event.HFJGFlagSelectedEvent;
import com.dalrotia.practice.event.TitleBottomBarHideEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HFJGFragment extends EBaseFragment {

    @BindView(R2.id.root)
    public LinearLayout root;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.place_holder)
    public View placeHolder;

    /**
     * Page position. Incoming HFJGDoFlagEvent is filtered against it, and it is stamped on every
     * HFJGFlagSelectedEvent.
     */
    public int index;
    public Exercise exercise;
    public HFJGAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Stores the exercise as a Serializable and the index as an int, under the keys that initData
     * reads back.
     */
    public static HFJGFragment newInstance(Exercise exercise, int index) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("shenlun_exercise", exercise);
        bundle.putInt("mIndex", index);
        HFJGFragment fragment = new HFJGFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_hfjg;
    }

    @Override
    public void initData() {
        index = getArguments().getInt("mIndex");
        exercise = (Exercise) getArguments().getSerializable("shenlun_exercise");
        // The adapter gets the same index and exercise. scrollToSelected later reads the selection
        // from adapter.items.
        adapter = new HFJGAdapter(index, exercise);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Must come after setAdapter, because selectDefaultItem calls recyclerView.getAdapter() to
        // redraw.
        selectDefaultItem();
    }

    @Override
    public void initListener() {
        recyclerView.setOnClickListener(clickListener);
        placeHolder.setOnClickListener(clickListener);
        // The check keeps a repeated initListener call from registering twice, which EventBus
        // would reject.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shared by the list and the placeholder. It is assigned at construction, before initListener
     * can attach it.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new TitleBottomBarHideEvent(false));
        }
    };

    /**
     * 默认选中
     */
    private void selectDefaultItem() {
        // If no item is selected yet, marks the first one: [false, false, false] becomes [true,
        // false, false]. It then redraws and announces the choice. A null exercise, null list,
        // empty list or existing selection leaves everything unchanged.
        if (exercise != null &&
                exercise.getHfjgItems() != null &&
                exercise.getHfjgItems().size() > 0) {
            ArrayList<BaseBean> items = exercise.getHfjgItems();
            boolean hasSelected = false;
            // The double cast reads the BaseBean list as ShenLunHFJGItem, so an element of another
            // type would throw ClassCastException here.
            for (ShenLunHFJGItem item : (ArrayList<ShenLunHFJGItem>) (ArrayList) items) {
                if (item.selected) {
                    hasSelected = true;
                    break;
                }
            }
            if (!hasSelected) {
                ((ShenLunHFJGItem) items.get(0)).selected = true;
                recyclerView.getAdapter().notifyDataSetChanged();
                postSelectedFlags();
            }
        }
    }

    private void scrollToSelected() {
        // NO_POSITION (-1) is returned when no item is fully visible.
        int position = layoutManager.findLastCompletelyVisibleItemPosition();
        int selectedPostion = 0;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((ShenLunHFJGItem) adapter.items.get(i)).selected) {
                // The target is the first selected index plus 2, or 0 if nothing is selected. For
                // example, with item 5 selected the target is 7; if the last fully visible
                // position is 4, the list scrolls so item 7 starts half the view's height from the
                // top. With no selection, 0 is reached only when nothing is fully visible.
                selectedPostion = i + 2;
                break;
            }
        }
        // 看选中的是否可见了
        if (selectedPostion > position) {
            layoutManager.scrollToPositionWithOffset(selectedPostion, recyclerView.getHeight() / 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHFJGDoFlagEvent(HFJGDoFlagEvent event) {
        // Events for other pages are ignored, so only the page whose index matches reacts.
        if(event.whichPostion == index){
            recyclerView.getAdapter().notifyDataSetChanged();
            // 滚动到选中的位置
           scrollToSelected();
            // 发送选中的内容
            postSelectedFlags();
        }
    }

    /**
     * Posts one HFJGFlagSelectedEvent per selected item, carrying this page's index and the item's
     * score_section_id. Two selected items give two events; no selection gives none.
     */
    private void postSelectedFlags() {
        if(exercise != null && exercise.getHfjgItems() != null){
            ArrayList<BaseBean> items = exercise.getHfjgItems();
            for(ShenLunHFJGItem item : (ArrayList<ShenLunHFJGItem>)(ArrayList)items){
                if(item.selected){
                    EventBus.getDefault().post(new HFJGFlagSelectedEvent(index, item.score_section_id));
                }
            }
        }
    }
}
