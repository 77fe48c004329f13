/*
 * Shows a question set with several materials as a split screen: a top pager of material pages and
 * a bottom pager of sub-questions, both built by adapters from the ShenlunResult read from the
 * arguments. When the bottom page changes, or the fragment becomes visible, the current
 * sub-question goes to the host PracticeActivity through showExercise, so the activity's selection
 * and collect icon follow it. Two EventBus events come from elsewhere. One jumps the bottom pager
 * to a given question number. The other moves the split's divider above the keyboard and edit
 * area, using the split height measured after the first layout.
 */
package com.dalrotia.practice.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.adapter.shenlun.mock.MockBottomPagerAdapter;
import com.dalrotia.practice.adapter.shenlun.mock.MockTopPagerAdapter;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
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

public class SubjectMultiMaterialFragent extends EBaseFragment {


    @BindView(3875)
    public SplitView split;
    @BindView(4235)
    public TextView tvShenLunHint;
    @BindView(3997)
    public DalrotiaMagicIndicator topIndicator;
    @BindView(3998)
    public ViewPagerFixed topViewPager;
    @BindView(2890)
    public CircleIndicator bottomIndicator;
    @BindView(2892)
    public ViewPagerFixed bottomViewPager;
    @BindView(3085)
    public EViewErrorView errorView;

    /**
     * Holds the question set from the arguments. Its getQuestion list backs the bottom pager and
     * its getMaterial list backs the top pager. Its positionInViewPager filters the scroll events.
     */
    public ShenlunResult shenlunResult;

    /**
     * Mirrors the last setUserVisibleHint value, so the one-shot layout listener reports the
     * current question only when this page is the one the user sees.
     */
    public boolean isUserVisible;
    public String workId;

    /**
     * Height of the split view in pixels, taken once after its first layout. It stays 0 until
     * then, so divider events that arrive earlier compute from zero.
     */
    public int splitHeight;

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_subject_multi_material;
    }

    @Override
    public void initData() {
        // These keys must match the ones newInstance writes; a missing key leaves the field null.
        shenlunResult = (ShenlunResult) getArguments().getSerializable("shenlun_exercise");
        workId = getArguments().getString("work_id");
    }

    @Override
    public void initListener() {
        // EventBus throws if the same subscriber registers twice, so this check lets initListener
        // run again without that error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        bottomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The list comes from the adapter, not from shenlunResult. getBottomExercises
                // returns an empty list when no adapter is set, and the size check skips that
                // case.
                ArrayList<Exercise> exercises = getBottomExercises();
                if (exercises != null && exercises.size() > 0) {
                    final Exercise exercise = exercises.get(i);
                    showExercise(exercise);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // setUserVisibleHint can arrive before the pager exists, and then it reports nothing. This
        // listener reports the current question once the pager has been laid out, then removes
        // itself so it fires only once.
        if (bottomViewPager != null && bottomViewPager.getViewTreeObserver() != null) {
            bottomViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isUserVisible) {
                        showExercise(shenlunResult.getQuestion().get(bottomViewPager.getCurrentItem()));
                    }
                    if (bottomViewPager != null && bottomViewPager.getViewTreeObserver() != null) {
                        bottomViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }


        split.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (split != null) {
                    // Read after layout because getHeight is 0 before the view is measured. The
                    // listener then removes itself, so later layouts do not overwrite the first
                    // height.
                    splitHeight = split.getHeight();
                    split.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Runs after the listeners above are attached, and needs shenlunResult from initData.
        setupPagers(shenlunResult);
    }


    @Override
    public void initView() {
        topIndicator.indicatorColor = getResources().getColor(R.color.skin_main_color);
        tvShenLunHint.setTextSize(FontSizes.getHalfMiddleFontSize());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener, so the bus drops its reference to this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialAnalysisVpSrollEvent(MaterialAnalysisVpScrollEvent event){
        // Every live instance receives the event, so only the page whose positionInViewPager
        // matches the event's position scrolls.
        if (shenlunResult == null || shenlunResult.positionInViewPager != event.getPositionInViewPager()) {
            return;
        }
        scrollToQuestion(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitBottomFollowEditAreaEvent(SplitBottomFollowEditAreaEvent event){
        if (split != null) {
            // Worked example: if dpToPx gives 300 px for the edit area and the keyboard is 800 px,
            // the covered height is 1100. With a 40 px handle the margin is 50 and visualTop is
            // 1050, so an 1800 px split gets a 750 px top part.
            int keyBoardHeightNow = DisplayUtils.dpToPx(event.editAreaHeightWhenNotFullScreen) + event.keyboardHeight;
            int dragHandleHeight = split.getHandleHeight() + 10;  //拖动条高度加10px间距
            int visualTop = keyBoardHeightNow - dragHandleHeight;
            split.setSplitTopHeight(splitHeight - visualTop);
        }
    }


    public void scrollToQuestion(MaterialAnalysisVpScrollEvent event) {
        // Looks the set up again in the activity's exercise list at the event's position. The
        // handler has already checked that this position matches this fragment's own result.
        ShenlunResult shenlunResult = (ShenlunResult) ((PracticeActivity) getActivity()).iPractice.exercises.get(event.getPositionInViewPager());
        Exercise exercise = shenlunResult.getQuestion().get(0);
        int firstQuestionNumber = exercise.question_number;
        // Question numbers are taken as running on from the first sub-question, so the page index
        // is the difference: a first number of 5 and a target of "7" give item 2. parseInt throws
        // NumberFormatException on a non-numeric target.
        int targetQuestionNumber = Integer.parseInt(event.getTargetQuestionNumber());
        int targetItem = targetQuestionNumber - firstQuestionNumber;
        // Passing false jumps without the sliding animation. onPageSelected still fires when the
        // item changes, and it reports the new question.
        bottomViewPager.setCurrentItem(targetItem, false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        // The field is null before initData and the pager is null before binding. In those cases
        // the layout listener does the reporting instead.
        if (shenlunResult != null ){
            ArrayList<Exercise> exercises = shenlunResult.getQuestion();
            if (isVisibleToUser && exercises != null && bottomViewPager != null) {
                showExercise(shenlunResult.getQuestion().get(bottomViewPager.getCurrentItem()));
            }
        }
    }

    /**
     * Returns an empty list when the pager or its adapter is missing; otherwise it returns
     * whatever MockBottomPagerAdapter.getExercises gives.
     */
    public ArrayList<Exercise> getBottomExercises() {
        ArrayList<Exercise> bottomDatas = new ArrayList<>();
        if (bottomViewPager != null && bottomViewPager.getAdapter() != null) {
            bottomDatas = ((MockBottomPagerAdapter) bottomViewPager.getAdapter()).getExercises();
        }
        return bottomDatas;
    }


    /**
     * Packs the arguments that initData reads back, under the same keys.
     */
    public static Fragment newInstance(ShenlunResult shenlunResult,String workId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("shenlun_exercise", shenlunResult);
        bundle.putString("work_id",workId);
        Fragment fragment = new SubjectMultiMaterialFragent();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void showExercise(BaseExercise exercise) {
        // Assumes the host is a PracticeActivity and the fragment is attached. It selects the
        // exercise first, then refreshes the collect icon.
        final PracticeActivity activity = (PracticeActivity) getActivity();
        activity.selectExercise(exercise);
        activity.iPractice.updateCollectIcon();
    }

    private void setupPagers(ShenlunResult shenlunResult) {
        split.setVisibility(View.VISIBLE);
        MockTopPagerAdapter topPagerAdapter = new MockTopPagerAdapter(getChildFragmentManager(), shenlunResult.getMaterial(), workId);
        topViewPager.setAdapter(topPagerAdapter);

        topIndicator.bindViewPager(topViewPager);

        MockBottomPagerAdapter bottomPagerAdapter = new MockBottomPagerAdapter(getChildFragmentManager(), shenlunResult.getQuestion(), workId);
        bottomViewPager.setAdapter(bottomPagerAdapter);
        // Keeps every sub-question page alive, so switching pages keeps their state. ViewPager
        // treats values below 1 as 1.
        bottomViewPager.setOffscreenPageLimit(shenlunResult.getQuestion().size());//设置缓存
        bottomIndicator.setViewPager(bottomViewPager);

        // The dot indicator is hidden when there is exactly one sub-question.
        if (shenlunResult.getQuestion() != null && shenlunResult.getQuestion().size() == 1) {
            bottomIndicator.setVisibility(View.GONE);
        }
    }


}
