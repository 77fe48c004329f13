/*
 * Shows one material question with its shared material text above a SplitView and its
 * sub-questions in a ViewPager whose pages come from a child-fragment adapter. initData registers
 * on EventBus and binds the data, initListener wires clicks and one-shot layout listeners, and
 * onDestroy unregisters. Whenever the fragment is visible to the user and a page is current, it
 * tells PracticeActivity which sub-question is selected. EventBus handlers advance or submit, move
 * the split divider when the keyboard opens, reset it, and jump to a question number. The split
 * handlers all work from splitHeight, which is measured once after the first layout.
 */
package com.dalrotia.practice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.adapter.SubjectMaterialPagerAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.MaterialExercise;
import com.dalrotia.practice.event.DoExerciseEvent;
import com.dalrotia.practice.event.MaterialAnalysisVpScrollEvent;
import com.dalrotia.practice.event.MaterialEvent;
import com.dalrotia.practice.event.SplitBottomFollowEditAreaEvent;
import com.dalrotia.practice.event.SplitHeightResetEvent;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ListUtils4;
import unnamed.DisplayUtils;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.KeyboardUtils;
import unnamed.PageLauncher;
import unnamed.RichTextHelper;
import unnamed.AppConfig;

/**
 * 单套题材料题页面
 *
 */
public class SubjectSingleMaterialFragent extends EBaseFragment implements View.OnClickListener {
    /**
     * Sub-questions of the material, read from the arguments. When null, initData returns early,
     * so the pager never gets an adapter and the visibility checks skip reporting.
     */
    public ArrayList<Exercise> exercises = null;
    public MaterialExercise material;
    public String workId;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.tv_material)
    public TextView tvMaterial;
    @BindView(R2.id.vp_pager)
    public ViewPager vpPager;
    @BindView(R2.id.split)
    public SplitView split;
    @BindView(R2.id.root)
    public RelativeLayout root;
    @BindView(R2.id.circle_indicator)
    public CircleIndicator circleIndicator;
    @BindView(R2.id.ll_material_acc_file)
    public AccessoriesFileLayout llMaterialAccFile;
    /**
     * Height of the split view from its first global layout. It stays 0 until then, so split
     * events that arrive earlier compute from 0.
     */
    public int splitHeight;
    /**
     * Mirrors setUserVisibleHint. Every instance receives the broadcast events, so this flag lets
     * only the fragment the user can see report selections and react to MaterialEvent.
     */
    public boolean userVisible;

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_subject_single_material;
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so the guard allows initData to
        // run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        // The arguments must come from newInstance. A null bundle or a null material throws here
        // or on the next cast.
        material = (MaterialExercise) bundle.getSerializable("material_exercise");
        workId = bundle.getString("work_id");
        exercises = (ArrayList<Exercise>) material.exercises;
        // Returning here also skips the title, material text, pager adapter and attachment setup.
        if (exercises == null) {
            return;
        }
        //标题
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));

        //材料
        if (!TextUtils.isEmpty(material.materialContent)) {
            // The key ties the rendered rich text to this material's pager position; see
            // getMaterialStemKey.
            RichTextHelper.loadRichTextWithBinding(getActivity(), material.materialContent, tvMaterial, getMaterialStemKey());
        }

        tvMaterial.setTextSize(FontSizes.getHalfMiddleFontSize());

        // Turns off the pager's own view-state saving, so its current page is not restored from
        // saved state.
        vpPager.setSaveEnabled(false);
        vpPager.setAdapter(createPagerAdapter());

        ArrayList<AccessoriesFileBean> fileBeans = material.fileBeans;
        // The attachment list is shown only when there are files and a work id; otherwise it is
        // hidden.
        if (!ListUtils4.isEmpty(fileBeans) && !TextUtils.isEmpty(workId)) {
            llMaterialAccFile.setVisibility(View.VISIBLE);
            llMaterialAccFile.setFiles(fileBeans, getActivity());
        } else {
            llMaterialAccFile.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListener() {
        // 使用当前路径下的drawable资源替换exercise下默认的资源
        circleIndicator.selectedDrawable = getResources().getDrawable(R.drawable.shape_circle_point_select);
        circleIndicator.setViewPager(vpPager);
        if (exercises != null && exercises.size() > 1) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.setVisibility(View.GONE);
        }
        tvMaterial.setOnClickListener(this);
        root.setOnClickListener(this);
        // This listener runs once: it records the split height as the baseline and then removes
        // itself, so later divider moves do not overwrite the baseline.
        split.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (split != null) {
                    splitHeight = split.getHeight();
                    split.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        vpPager.addOnPageChangeListener(pageChangeListener);
        // This one-shot listener covers the case where setUserVisibleHint(true) arrived before
        // vpPager was bound. After the first layout it reports the current sub-question if the
        // fragment is visible.
        if (vpPager != null && vpPager.getViewTreeObserver() != null)
            vpPager.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //这里判断当前是否显示
                            if (userVisible && exercises != null)
                                showExercise(exercises.get(vpPager.getCurrentItem()));
                            if (vpPager != null && vpPager.getViewTreeObserver() != null)
                                vpPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

    }

    @Override
    public void initView() {
        ImageButton handleButton = split.handleButton;
        if (handleButton != null) {
            handleButton.setImageResource(R.drawable.selector_material_analysis_option_card_handle);
        }
    }

    /**
     * The child fragment manager makes the sub-question pages belong to this fragment.
     */
    public PagerAdapter createPagerAdapter() {
        return new SubjectMaterialPagerAdapter(getChildFragmentManager(), exercises, workId);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Ignored while hidden. Otherwise it reports the newly shown sub-question, resets the
        // activity's learn-count view and closes the soft keyboard.
        @Override
        public void onPageSelected(int position) {
            if (!userVisible) {
                return;
            }
            showExercise(exercises.get(position));
            refreshLearnCount();
            KeyboardUtils.hideSoftInput(getActivity());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 使上浮题系列的学习数量更新和vpPager的onPageSelected同步
     */
    public void refreshLearnCount() {
        // The host must be a PracticeActivity; the same cast appears in showExercise and
        // scrollToQuestion.
        PracticeActivity practiceActivity = (PracticeActivity) getActivity();
        practiceActivity.learnCountUpTextView.reset();
    }

    /**
     * These argument keys must match the ones read in initData.
     */
    public static Fragment newInstance(MaterialExercise mat, String workId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("material_exercise", mat);
        bundle.putString("work_id", workId);
        Fragment fragment = new SubjectSingleMaterialFragent();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        // 更新字体大小
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        tvMaterial.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    /**
     * 与原数据绑定的材料题key
     */
    private String getMaterialStemKey() {
        // For example, positionInViewPager 3 gives "materialExerciseStem3". A null material gives
        // one fixed key.
        if (material != null)
            return "materialExerciseStem" + material.positionInViewPager;
        else return "materialExerciseStemnull";
    }

    /**
     * Passes the sub-question to PracticeActivity.selectExercise, so the activity knows what the
     * user is answering.
     */
    public void showExercise(BaseExercise exercise) {
        PracticeActivity mPracticeActivity = (PracticeActivity) getActivity();
        mPracticeActivity.selectExercise(exercise);
    }

    // 根据EventBus的传递的事件来改变页面可作答的问题
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialDoExerciseEvent(MaterialEvent materialEvent) {
        if (!userVisible) {
            return;
        }
        String exerciseType = materialEvent.getExerciseType();
        // 处理完处理下一道题、或者已经处理完视频提交答案
        if (!TextUtils.isEmpty(exerciseType) && "material".equals(exerciseType)) {
            int currentItem = vpPager.getCurrentItem();
            if (currentItem == (exercises.size() - 1)) {
                // 提交结果
                DoExerciseEvent doExerciseEvent = new DoExerciseEvent();
                doExerciseEvent.type = 1;
                EventBus.getDefault().post(doExerciseEvent);
            } else {
                // The animated page change fires onPageSelected, which reports the new
                // sub-question.
                vpPager.setCurrentItem(currentItem + 1, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from the handler id do nothing, while the root and the material text both post
        // the start-exercise event.
        int id = v.getId();
        if (id != R.id.handler) {
            if (id == R.id.root) {
                PageLauncher.postStartExerciseEvent();
            } else if (id == R.id.tv_material) {
                PageLauncher.postStartExerciseEvent();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before the check. vpPager is null before the views are bound, and the
        // layout listener in initListener then does the report.
        this.userVisible = isVisibleToUser;
        if (userVisible && exercises != null && vpPager != null) {
            showExercise(exercises.get(vpPager.getCurrentItem()));
        }
    }

    /**
     * 题面超出屏幕，当按钮被键盘遮挡时候响应的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitBottomFollowEditAreaEvent(SplitBottomFollowEditAreaEvent splitBottomFollowEditAreaEvent) {
        if (split != null) {
            // Trace: extra height 150px plus keyboard 600px gives 750. With a 40px handle the
            // margin is 750-40-10=700, so splitHeight 1800 sets the top height to 1100.
            int extraHeight = DisplayUtils.dpToPx(splitBottomFollowEditAreaEvent.editAreaHeightWhenNotFullScreen);
            //点击问题输入框（开启键盘）时，使splitView的间距变化
            int totalHeight = extraHeight + splitBottomFollowEditAreaEvent.keyboardHeight;
            int marginBottom = totalHeight;
            marginBottom = marginBottom - split.getHandleHeight() - 10;
            split.setSplitTopHeight(splitHeight - marginBottom);
        }
    }

    /**
     * 重置到初始位置的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitHeightResetEvent(SplitHeightResetEvent splitHeightResetEvent) {
        if (split != null) {
            // Puts the divider back at 40% of the measured height, truncated; 1800 gives 720.
            split.setSplitTopHeight((int) (splitHeight * 0.4f));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialAnalysisVpSrollEvent(MaterialAnalysisVpScrollEvent materialAnalysisVpScrollEvent) {
        // Events for other materials are dropped, because each material fragment gets every scroll
        // event.
        if (material == null || material.positionInViewPager != materialAnalysisVpScrollEvent.getPositionInViewPager()) {
            return;
        }
        scrollToQuestion(materialAnalysisVpScrollEvent);
    }

    /**
     * Turns a question number into a pager index by subtracting the first sub-question's number.
     * This assumes the numbers are consecutive in pager order, e.g. first 11 and target "13" gives
     * index 2. The entry at the event's position must be a MaterialExercise, and the target must
     * parse as an int, or parseInt throws. The handler above calls it only for events about this
     * fragment's own material.
     */
    public void scrollToQuestion(MaterialAnalysisVpScrollEvent materialAnalysisVpScrollEvent) {
        PracticeActivity mPracticeActivity = (PracticeActivity) getActivity();
        BaseExercise baseExercise = mPracticeActivity.iPractice.exercises.get(materialAnalysisVpScrollEvent.getPositionInViewPager());
        int firstRealNumberInMaterial = ((MaterialExercise) baseExercise).exercises.get(0).question_number;
        String targetQuestionNumber = materialAnalysisVpScrollEvent.getTargetQuestionNumber();
        int targetNumber = Integer.parseInt(targetQuestionNumber);
        int absoluteNumber = targetNumber - firstRealNumberInMaterial;
        // Jumps without animation. onPageSelected still fires and reports the sub-question when
        // the fragment is visible.
        vpPager.setCurrentItem(absoluteNumber, false);
    }
}
