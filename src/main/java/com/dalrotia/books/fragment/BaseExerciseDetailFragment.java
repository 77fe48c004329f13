/*
 * Base for fragments that show exercise detail in a vertical list and swap in an error view on
 * failure. onCreate registers with EventBus, and each ExerciseDisplayEvent arrives on the main
 * thread. On success with data, the event updates the two practice flags from the bean and hands
 * the bean to the subclass's showDetail. Otherwise it builds an error config and passes it to the
 * subclass's configureErrorView. initView installs the adapter from createAdapter on the bound
 * recyclerView, so binding must happen before initView runs; registration lasts until onDestroy.
 */
package com.dalrotia.books.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.books.bean.ExerciseDetailBean;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExerciseDisplayEvent;
import unnamed.MainListRefreshEvent;

public abstract class BaseExerciseDetailFragment extends EBaseFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Set from the bean's practice message in onReceiveDetial; when true, showErrorView picks the
     * alternate empty text and icon.
     */
    public boolean weaknessPractice = false;//是否是弱项练习
    public boolean bigPractice = false;//是否是大专题
    public boolean testCenter = false;//测评中心布局
    public boolean hasRedo = false;//可重做


    /**
     * Picks the text and icon by the practice flag, builds an error config with the given code,
     * and leaves placing the view to configureErrorView. The retry button only posts a
     * MainListRefreshEvent; nothing is reloaded here.
     */
    public void showErrorView(int code) {

        int emptyIconRes;
        int emptyString;

        if (weaknessPractice) {
            emptyString = R.string.main_page_exercise_no_parent_empty2;
            emptyIconRes = R.mipmap.ic_weakness_exercisebook_no_data;
        } else {
            emptyString = R.string.main_page_exercise_list_empty;
            emptyIconRes = R.mipmap.exercise_icon_empty_booklist;
        }

        // A fresh error view is built on every call; this class keeps no reference to earlier
        // ones.
        EViewErrorView eViewErrorView = new EViewErrorView(activity);

        EEmptyViewConfig build = new EEmptyViewConfig.Builder()
                .setErrorCode(code)
                .setShowImageId(emptyIconRes)
                .setEmptyString(emptyString)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new MainListRefreshEvent());
                    }
                }).build();
        eViewErrorView.setConfig(build);

        configureErrorView(eViewErrorView);
    }

    public abstract void configureErrorView(EViewErrorView eViewErrorView);

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.book_common_recycleview;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(createAdapter());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without this registration onReceiveDetial is never
        // delivered.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * There are three outcomes. A failed event shows its own error code, and a success with null
     * data shows code 3. A success with data calls showDetail, after first updating both flags
     * when a practice message is present; without one the flags keep their earlier values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDetial(ExerciseDisplayEvent event) {
        if (event.isSuccess()) {
            ExerciseDetailBean bean = event.getData();
            if (bean != null) {
                if (bean.getPracticeMsg() != null) {
                    weaknessPractice = bean.getPracticeMsg().isWeaknessPractice();
                    bigPractice = bean.getPracticeMsg().isBigPractice();
                }
                showDetail(bean);
            } else {
                showErrorView(3);
            }
        } else {
            showErrorView(event.getErrorCode());
        }
    }


    public abstract RecyclerView.Adapter createAdapter();

    public abstract void showDetail(ExerciseDetailBean bean);
}
