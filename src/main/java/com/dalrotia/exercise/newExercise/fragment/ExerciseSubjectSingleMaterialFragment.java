/*
 * Shows one material-analysis item: the material text sits in the top part of a SplitView, and its
 * sub-questions page through a ViewPager below it, each page a child fragment from
 * ExerciseSubjectMaterialPagerAdapter. newInstance packs the MaterialExercise and work id into
 * arguments, initData unpacks them and builds the pager, and initListener then wires clicks,
 * layout listeners and page changes. Whenever a sub-question becomes current, openExercise tells
 * the hosting PracticeActivity to select it. EventBus handlers advance to the next sub-question,
 * jump to a numbered one, resize the split around the keyboard and follow font-size changes, while
 * userVisible keeps pre-loaded neighbouring instances from reacting.
 */
package com.dalrotia.exercise.newExercise.fragment;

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
import com.dalrotia.exercise.newExercise.adapter.pager.ExerciseSubjectMaterialPagerAdapter;
import com.dalrotia.practice.activity.PracticeActivity;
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
import unnamed.PageLauncher;
import unnamed.DisplayUtils;
import unnamed.FontSizes;
import unnamed.KeyboardUtils;
import unnamed.RichTextHelper;
import unnamed.ViewLifecycleListener;
import unnamed.AppConfig;
import unnamed.FontSizeSetting;

/**
 * 材料分析界面fragment
 */

public class ExerciseSubjectSingleMaterialFragment extends EBaseFragment implements View.OnClickListener , ViewLifecycleListener {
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
     * Read from the "material_exercise" argument; its positionInViewPager identifies this instance
     * both in the rich-text tag and when matching scroll events.
     */
    public MaterialExercise materialExercise;
    /**
     * The sub-questions shown as pager pages; list index equals pager item, so
     * exercises.get(vpPager.getCurrentItem()) is the question on screen.
     */
    public ArrayList<Exercise> exercises = null;
    public String workId;

    /**
     * Mirrors setUserVisibleHint; it is false for pre-loaded neighbours, which then skip page
     * selection and material events.
     */
    public boolean userVisible ;
    /**
     * Full height of the split, measured once after the first layout; it stays 0 until then, so
     * the split-resize handlers compute from 0 if they run earlier.
     */
    public int splitHeight;

    /**
     * Selecting a page marks its sub-question in the activity, resets the learn counter and hides
     * the keyboard, but only while this fragment is the visible one.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageSelected(int arg0) {
            //用来屏蔽左右滑动时候调用前一个或者后一个的onUserVisibleHint And Resulme
            if(!userVisible){
                return;
            }
            openExercise(exercises.get(arg0));
            updateLearnCount();
            KeyboardUtils.hideSoftKeyboard(getActivity());
        }
    };

    @Override
    public void onAttach2() {

    }

    @Override
    public void onPageStart() {

    }

    /**
     * Builds a per-position tag so rich-text loads for different materials stay apart, e.g.
     * position 3 gives "materialExerciseStem3".
     */
    private String getStemTag() {
        if (materialExercise != null) {
            return "materialExerciseStem" + materialExercise.positionInViewPager;
        }
        return "materialExerciseStemnull";
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_subject_single_material;
    }

    @Override
    public void initData() {
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Requires the arguments set by newInstance; without them getArguments() is null and this
        // line throws.
        materialExercise = (MaterialExercise) getArguments().getSerializable("material_exercise");
        workId = getArguments().getString("work_id");

        exercises = (ArrayList<Exercise>) materialExercise.exercises;
        // With no sub-questions the method stops here, leaving text sizes unset and the pager
        // without an adapter.
        if (exercises == null) {
            return;
        }
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));

        if (!TextUtils.isEmpty(materialExercise.materialContent)) {
            RichTextHelper.loadRichTextWithBinding(getActivity(), materialExercise.materialContent, tvMaterial, getStemTag());
        }
        tvMaterial.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Saving is off so the pager does not restore its own saved position or child state when
        // the fragment is recreated.
        vpPager.setSaveEnabled(false);
        // 设置ViewPager的适配器
        vpPager.setAdapter(createPagerAdapter());
        // 材料分析题文件附件
        ArrayList<AccessoriesFileBean> fileBeans = materialExercise.fileBeans;
        // Attachments show only when there are files and a non-empty work id; otherwise the layout
        // is hidden.
        if(!ListUtils4.isEmpty(fileBeans) && !TextUtils.isEmpty(workId)){
            llMaterialAccFile.setVisibility(View.VISIBLE);
            llMaterialAccFile.setData(fileBeans, getActivity());
        }else{
            llMaterialAccFile.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        circleIndicator.selectedDrawable = getResources().getDrawable(R.drawable.shape_circle_point_select);
        circleIndicator.setViewPager(vpPager);
        if (exercises != null && exercises.size() > 1) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.setVisibility(View.GONE);
        }

        tvMaterial.setOnClickListener(this);
        root.setOnClickListener(this);
        //获取split的高度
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

        if(vpPager != null && vpPager.getViewTreeObserver() != null){
            // Fires once after the pager's first layout so the visible fragment selects its
            // current sub-question even if setUserVisibleHint ran before the views existed.
            vpPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if(userVisible && exercises != null){
                        openExercise(exercises.get(vpPager.getCurrentItem()));
                    }
                    //用于监听获取vp加载完成，只执行一次
                    if(vpPager != null && vpPager.getViewTreeObserver() != null){
                        vpPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

    }

    @Override
    public void initView() {
        // 设置按钮图标
        ImageButton handleButton = split.handleButton;
        if (handleButton != null) {
            handleButton.setImageResource(R.mipmap.exercise_btn_slide);
        }
    }

    /**
     * 转发给当前显示的子fragment
     */
    @Override
    public void onPageDetach() {
        // Does nothing until views and adapter exist; then only the child currently shown by the
        // pager is told.
        if (vpPager == null || vpPager.getAdapter() == null)
            return;
        Fragment fragment = ((ExerciseSubjectMaterialPagerAdapter)vpPager.getAdapter()).getCurrentFragment();
        if (fragment instanceof ViewLifecycleListener)
            ((ViewLifecycleListener) fragment).onPageDetach();
    }

    @Override
    public void onPagePause() {

    }

    /**
     * 转发给当前显示的子fragment
     */
    @Override
    public void onPageStop() {
        if (vpPager == null || vpPager.getAdapter() == null)
            return;
        Fragment fragment = ((ExerciseSubjectMaterialPagerAdapter)vpPager.getAdapter()).getCurrentFragment();
        if (fragment instanceof ViewLifecycleListener)
            ((ViewLifecycleListener) fragment).onPageStop();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks on the split handle are ignored; clicks on the background or on the material text
        // both post the start-exercise event.
        if (id != R.id.handler) {
            if (id == R.id.root) {
                PageLauncher.postStartExerciseEvent();
            } else if (id == R.id.tv_material) {
                PageLauncher.postStartExerciseEvent();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting vv) {
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        tvMaterial.setTextSize(FontSizes.getHalfMiddleFontSize());
    }
    /**
     * Only events typed "material" count: the pager moves to the next sub-question, or on the last
     * one DoExerciseEvent with type 1 is posted. With three questions, item 1 goes to item 2,
     * while at item 2 the event is posted instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialDoExerciseEvent(MaterialEvent event) {
        //用来屏蔽左右滑动时候调用前一个或者后一个的onUserVisibleHint And Resulme
        if(!userVisible){
            return;
        }
        String exerciseType = event.getExerciseType();
        if (!TextUtils.isEmpty(exerciseType)) {
            if ("material".equals(exerciseType)) {
                int currentItem = vpPager.getCurrentItem();
                if (currentItem == exercises.size() - 1) {
                    DoExerciseEvent evt = new DoExerciseEvent();
                    evt.type = 1;
                    EventBus.getDefault().post(evt);
                } else {
                    vpPager.setCurrentItem(currentItem + 1, true);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitBottomFollowEditAreaEvent(SplitBottomFollowEditAreaEvent event){
        if(split != null){
            int heightWithoutHandle = splitHeight;
            int heightWithoutEdit = event.keyboardHeight + DisplayUtils.dpToPx(event.editAreaHeightWhenNotFullScreen);
            int bottomHeight = heightWithoutEdit - split.getHandleHeight() - 10;
            int topHeight = heightWithoutHandle - bottomHeight;
            split.setSplitTopHeight(topHeight);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitHeightResetEvent(SplitHeightResetEvent event){
        if(split != null){
            // Returns the top part to 40% of the measured height, truncated, so 1000 gives 400.
            split.setSplitTopHeight((int) (splitHeight * 0.4f));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialAnalysisVpSrollEvent(MaterialAnalysisVpScrollEvent event){
        // Every registered instance receives the event; only the one whose material position
        // matches reacts.
        if (materialExercise == null || materialExercise.positionInViewPager != event.getPositionInViewPager()) {
            return;
        }
        scrollToQuestion(event);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (userVisible) {
            if (exercises != null && vpPager != null) {
                openExercise(exercises.get(vpPager.getCurrentItem()));
            }
        }
    }

    /**
     * 创建PagerAdapter
     */
    public PagerAdapter createPagerAdapter() {
        return new ExerciseSubjectMaterialPagerAdapter(getChildFragmentManager(), exercises, workId);
    }

    /**
     * 更新答题数
     */
    public void updateLearnCount() {
        ((PracticeActivity) getActivity()).learnCountUpTextView.reset();
    }

    /**
     * 获取fragment实例
     */
    public static Fragment newInstance(MaterialExercise materialExercise, String workId) {
        // These keys must match the ones read back in initData.
        Bundle args = new Bundle();

        args.putSerializable("material_exercise", materialExercise);
        args.putString("work_id", workId);
        Fragment fragment = new ExerciseSubjectSingleMaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 选中题
     */
    public void openExercise(BaseExercise exercise) {
        // Assumes the host is a PracticeActivity; any other activity makes this cast throw.
        PracticeActivity activity = (PracticeActivity) getActivity();
        activity.selectExercise(exercise);
        activity.iPractice.updateCollectIcon();
    }

    /**
     * 材料解析点击小题的时候判断positionInViewPager找到对应的材料然后在找到对应的小题
     */
    public void scrollToQuestion(MaterialAnalysisVpScrollEvent event){
        // Looks the material up again in the activity's exercise list at the event's position,
        // rather than using the field.
        PracticeActivity practiceActivity = (PracticeActivity)getActivity();
        MaterialExercise materialExercise = (MaterialExercise)practiceActivity.iPractice.exercises.get(event.getPositionInViewPager());

        int topicnumber = materialExercise.exercises.get(0).question_number;

        // The page index is the target number minus the first sub-question's number: if the first
        // is 5 and the target is "7", item 2 is shown without animation. A non-numeric target
        // makes parseInt throw.
        vpPager.setCurrentItem(Integer.parseInt(event.getTargetQuestionNumber()) - topicnumber , false);
    }
}
