/*
 * Shared base for exercise book detail screens that show a vertical list. The lifecycle order
 * matters: onAttach stores the activity, onCreate registers with EventBus, onCreateView inflates
 * the list, and only then does onActivityCreated run initView, initData and initListener. That
 * order lets subclasses use both activity and recyclerView when createAdapter runs. Detail results
 * arrive as ReceiveBookDetailEvent on the main thread. A successful event with data goes to
 * bindDetail; failures and missing data become an error panel through showEmptyView and
 * bindEmptyView.
 */
package com.dalrotia.component_exercise_book.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailBean;
import com.dalrotia.component_exercise_book.bean.catalog.ReceiveBookDetailEvent;
import com.dalrotia.component_exercise_book.bean.catalog.RequestExerciseBookDetail;
import com.dalrotia.component_exercise_book.emptyview.EViewErrorView;
import com.pelvavex.component_exercise_book.R;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfigError;

/**
 * 习题册共用fragment
 */

public abstract class BaseExerciseDetailFragment extends SupportFragment {
    public Unbinder unbinder;
    public RecyclerView recyclerView;
    public Activity activity;
    /**
     * Updated from the practice header of each successful event before bindDetail runs; a failure
     * event keeps the values from the last successful one.
     */
    public boolean weaknessPractice = false;
    public boolean bigPractice = false;
    /**
     * Error type used for missing or empty data; 3 selects the empty-data layout of
     * EViewErrorView.
     */
    public int defaultErrorType = 3;
    public abstract RecyclerView.Adapter createAdapter();

    public abstract void bindEmptyView(EViewErrorView emptyView);

    public abstract void bindDetail(ExerciseDetailBean detailBean);

    /**
     * The error code becomes the panel's error type: the event's default of -1 gives the
     * load-failure panel, and 3 gives the empty-data panel. weaknessPractice picks the empty image
     * and text. Tapping reload posts a RequestExerciseBookDetail event for whichever subscriber
     * reloads the data.
     */
    public void showEmptyView(int errorCode) {
        int emptyImageRes;
        int emptyTextRes;
        if (weaknessPractice) {
            emptyTextRes = R.string.exercise_book_no_parent_empty2;
            emptyImageRes = R.mipmap.exercise_book_ic_weakness_exercisebook_no_data;
        } else {
            emptyTextRes = R.string.main_page_exercise_list_empty;
            emptyImageRes = R.mipmap.exercise_book_icon_empty_booklist;
        }

        EViewErrorView errorView = new EViewErrorView(activity);
        ConfigError config = new ConfigError.Builder().setErrorType(errorCode).setEmptyImageRes(emptyImageRes)
                .setEmptyTextRes(emptyTextRes).setReloadClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        EventBus.getDefault().post(new RequestExerciseBookDetail());
                    }
                }).build();
        errorView.setConfig(config);
        bindEmptyView(errorView);
    }


    public void initData() {
    }

    public void initListener() {

    }

    /**
     * Needs recyclerView from onCreateView; this is the only place createAdapter is called.
     */
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(createAdapter());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        initData();
        initListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, not with the view lifecycle.
        EventBus.getDefault().register(this);
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exercise_book_common_recycleview, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips the shared empty binder that ButterKnife returns when there is nothing to bind.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDetial(ReceiveBookDetailEvent event) {
        // A successful event with a null bean is treated as empty data, not as an error.
        if (event.isSuccess()) {
            ExerciseDetailBean detailBean = event.getDetailBean();
            if (detailBean != null) {
                if (detailBean.getPracticeMsg() != null) {
                    weaknessPractice = detailBean.getPracticeMsg().isWeaknessPractice();
                    bigPractice = detailBean.getPracticeMsg().isBigPractice();
                }
                bindDetail(detailBean);
            } else {
                showEmptyView(defaultErrorType);

            }
        } else {
            showEmptyView(event.getErrorCode());
        }
    }
}
