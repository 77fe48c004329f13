/*
 * Shows one multi-material answer item as a split screen: the top pager shows the item's materials
 * and the bottom pager shows its questions, both built from the ShenlunResult read out of the
 * fragment arguments. initData reads the arguments, and initListener registers on the EventBus,
 * wires the listeners and builds both pagers, so initData must run before initListener. The
 * current bottom question is handed to the host activity through openExercise when a bottom page
 * is selected, when the fragment becomes visible, or on the bottom pager's first layout while
 * visible. Bus events scroll the bottom pager to a numbered question and shrink the top half of
 * the split around the keyboard and edit area.
 */
package com.dalrotia.exercise.newExercise.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.books.activity.ZhuGuanEBookPracticeActivityTemp;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.exercise.newExercise.adapter.pager.ExerciseMockBottomPagerAdapter;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.adapter.shenlun.mock.MockTopPagerAdapter;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.event.DoExerciseEvent;
import com.dalrotia.practice.event.MaterialAnalysisVpScrollEvent;
import com.dalrotia.practice.event.SplitBottomFollowEditAreaEvent;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;
import com.ui.libui.emptyview.EViewErrorView;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DisplayUtils;
import unnamed.FontSizes;
import unnamed.ViewLifecycleListener;

/**
 * 分材料答题fragment
 */

public class ExerciseSubjectMultiMaterialFragment extends EBaseFragment implements ViewLifecycleListener {

    @BindView(R.id.split)
    public SplitView split;
    @BindView(R.id.tv_shenlun_hint)
    public TextView tvShenLunHint;
    @BindView(R.id.top_indicator)
    public DalrotiaMagicIndicator topIndicator;
    @BindView(R.id.top_viewpager)
    public ViewPagerFixed topViewPager;
    @BindView(R.id.bottom_indicator)
    public CircleIndicator bottomIndicator;
    @BindView(R.id.bottom_viewpager)
    public ViewPagerFixed bottomViewPager;
    @BindView(R.id.ll_title)
    public LinearLayout llTitle;
    @BindView(R.id.error_view)
    public EViewErrorView errorView;

    /**
     * Read from the "shenlun_exercise" argument; its material list feeds the top pager and its
     * question list feeds the bottom pager and supplies the question opened on visibility.
     */
    private ShenlunResult shenlunResult;
    /**
     * Height of the split view captured on its first layout pass; onSplitBottomFollowEditAreaEvent
     * shrinks the top area from this base. It stays 0 until that layout has happened.
     */
    private int splitHeight;
    private String workId;

    /**
     * Last value passed to setUserVisibleHint; the bottom pager's first-layout listener opens a
     * question only when this is true.
     */
    private boolean userVisible;

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_subject_multi_material;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Relies on arguments being set, as newInstance does with both keys.
        shenlunResult = (ShenlunResult) bundle.getSerializable("shenlun_exercise");
        workId = getArguments().getString("work_id");
    }

    @Override
    public void initListener() {

        // The guard prevents a second registration, which EventBus rejects with an exception if
        // initListener runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the title only posts a DoExerciseEvent of type 0; this fragment does
                // not handle that event itself.
                DoExerciseEvent doExerciseEvent = new DoExerciseEvent();
                doExerciseEvent.type = 0;
                EventBus.getDefault().post(doExerciseEvent);
            }
        });

        // The split's height is only known after layout, so it is read on the first global layout
        // pass and the listener then removes itself.
        split.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (split != null) {
                    splitHeight = split.getHeight();
                    split.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        bottomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reads the list back from the adapter; an empty or null list, such as before an
                // adapter is set, makes the selection do nothing.
                ArrayList<Exercise> exercises = getBottomExercises();
                if (exercises == null || exercises.size() <= 0) {
                    return;
                }
                Exercise exercise = exercises.get(position);
                openExercise(exercise);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Covers a fragment that is already visible before the bottom pager has been laid out: the
        // first layout opens the current question, then the listener removes itself so it fires
        // only once.
        if(bottomViewPager!=null&&bottomViewPager.getViewTreeObserver()!=null){
            bottomViewPager.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Assumes shenlunResult and its question list are non-null here, as
                            // initPagers has already used them.
                            if (userVisible && shenlunResult.getQuestion().size() > 0) {
                                openExercise(shenlunResult.getQuestion().get(bottomViewPager.getCurrentItem()));
                            }
                            if(bottomViewPager!=null&&bottomViewPager.getViewTreeObserver()!=null) {
                                bottomViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
        }
        // Builds both pagers from the item read in initData, so shenlunResult must be non-null by
        // now.
        initPagers(shenlunResult);
    }

    @Override
    public void initView() {
        int themeColor = getResources().getColor(R.color.skin_main_color);
        // The top indicator takes the skin's main colour.
        topIndicator.indicatorColor = themeColor;
        //设置字体相关
        int fontSize = FontSizes.getHalfMiddleFontSize();
        tvShenLunHint.setTextSize(fontSize);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initListener so the bus stops delivering events to this
        // fragment once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttach2() {

    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPagePause() {

    }

    @Override
    public void onPageStop() {

    }

    @Override
    public void onPageDetach() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialAnalysisVpSrollEvent(MaterialAnalysisVpScrollEvent event) {
        // Handles only events whose pager position equals this item's positionInViewPager; events
        // for other positions are ignored.
        if (shenlunResult == null || shenlunResult.positionInViewPager != event.getPositionInViewPager()) {
            return;
        }
        scrollToQuestion(event);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before the view exists, so bottomViewPager may still be null; the
        // first-layout listener in initListener opens the question in that case.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (shenlunResult != null) {
            ArrayList<Exercise> exercises = shenlunResult.getQuestion();
            if (isVisibleToUser && exercises != null && exercises.size() > 0 && bottomViewPager != null) {
                openExercise(shenlunResult.getQuestion().get(bottomViewPager.getCurrentItem()));
            }
        }
    }

    //根据键盘高度和编辑区高度调整分屏上方view的高度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitBottomFollowEditAreaEvent(SplitBottomFollowEditAreaEvent event) {
        if (split == null) {
            return;
        }
        // Example: keyboard 800px, edit area 50dp converting to 150px, handle 30px gives dis = 800
        // + 150 - 30 - 10 = 910, so with splitHeight 1600 the top height becomes 690.
        int dis = event.keyboardHeight + DisplayUtils.dpToPx((float) event.editAreaHeightWhenNotFullScreen) - split.getHandleHeight() - 10;
        split.setSplitTopHeight(splitHeight - dis);
    }

    /**
     * Casts the host to ZhuGuanEBookPracticeActivityTemp, so this only works inside that activity.
     * An Exercise is shown directly, a ShenlunResult shows its first question, and other types or
     * an empty question list do nothing. The second argument is always the activity's current
     * exercise list size.
     */
    public void openExercise(BaseExercise exercise) {
        ZhuGuanEBookPracticeActivityTemp activity = (ZhuGuanEBookPracticeActivityTemp) getActivity();
        if (exercise instanceof Exercise) {
            activity.showExercisePosition((Exercise) exercise, activity.getExerciseList().size());
        } else if (exercise instanceof ShenlunResult) {
            ArrayList<Exercise> exercises = ((ShenlunResult) exercise).getQuestion();
            if (exercises != null && exercises.size() > 0) {
                activity.showExercisePosition(exercises.get(0), activity.getExerciseList().size());
            }
        }
    }

    /**
     * Returns the adapter's exercises, or a new empty list when the pager or its adapter is
     * missing; the adapter's own list may still be null, which onPageSelected checks.
     */
    public ArrayList<Exercise> getBottomExercises() {
        ArrayList<Exercise> list = new ArrayList<>();
        if (bottomViewPager != null && bottomViewPager.getAdapter() != null) {
            list = ((ExerciseMockBottomPagerAdapter) bottomViewPager.getAdapter()).getExercises();
        }
        return list;
    }

    /**
     * Turns a question number into a page index by subtracting the number of the first question of
     * the item at the event's position, read from PracticeActivity rather than from shenlunResult.
     * Example: first question 5 and target "7" give page 2, reached without animation. A
     * non-numeric target makes Integer.parseInt throw NumberFormatException.
     */
    public void scrollToQuestion(MaterialAnalysisVpScrollEvent event) {
        ShenlunResult s;
        s = (ShenlunResult) ((PracticeActivity) getActivity()).iPractice.exercises.get(event.getPositionInViewPager());
        int questionNumber = s.getQuestion().get(0).question_number;
        int targetQuestionNumber = Integer.parseInt(event.getTargetQuestionNumber());
        bottomViewPager.setCurrentItem(targetQuestionNumber - questionNumber, false);
    }

    /**
     * Stores the item as a Serializable and the work id under the same keys initData reads back.
     */
    public static Fragment newInstance(ShenlunResult shenlunResult, String workId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("shenlun_exercise", shenlunResult);
        bundle.putString("work_id", workId);
        Fragment fragment = new ExerciseSubjectMultiMaterialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both adapters use the child fragment manager and receive workId. The offscreen limit equals
     * the question count, so every question page stays alive, and with a single question the dot
     * indicator is hidden.
     */
    private void initPagers(ShenlunResult shenlunResult) {
        split.setVisibility(View.VISIBLE);
        MockTopPagerAdapter adapter = new MockTopPagerAdapter(getChildFragmentManager(), shenlunResult.getMaterial(), workId);
        topViewPager.setAdapter(adapter);
        topIndicator.bindViewPager(topViewPager);
        ExerciseMockBottomPagerAdapter exerciseBottomPagerAdapter = new ExerciseMockBottomPagerAdapter(getChildFragmentManager(),
                shenlunResult.getQuestion(), workId);

        bottomViewPager.setAdapter(exerciseBottomPagerAdapter);
        bottomViewPager.setOffscreenPageLimit(shenlunResult.getQuestion().size());
        bottomIndicator.setViewPager(bottomViewPager);

        if (shenlunResult.getQuestion() != null && shenlunResult.getQuestion().size() == 1) {
            bottomIndicator.setVisibility(View.GONE);
        }
    }
}
