/*
 * Shows one reading material of a ShenlunResult in the upper pane of a SplitView, with its rich
 * text, attached files and a video link, and pages through the material's questions in a ViewPager
 * whose pages come from SubjectMaterialPagerAdapter. initData reads the result and work id from
 * the arguments that newInstance stores, and initListener then wires the clicks, the page listener
 * and two one-shot layout listeners. When the fragment is visible and a page is shown,
 * showExercise pushes the current question to the host PracticeActivity. EventBus events,
 * delivered on the main thread, change the font size, move the split divider, and advance or jump
 * between questions.
 */
package com.dalrotia.practice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.event.DoExerciseEvent;
import com.dalrotia.practice.event.MaterialAnalysisVpScrollEvent;
import com.dalrotia.practice.event.MaterialEvent;
import com.dalrotia.practice.event.SplitBottomFollowEditAreaEvent;
import com.dalrotia.practice.event.SplitHeightResetEvent;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.dalrotia.view.widget.pageindicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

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
import unnamed.VideoUrlUtils;

public class PaperSubjectSingleMaterialFragent extends EBaseFragment implements View.OnClickListener {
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
    @BindView(R2.id.rl_exercise_video)
    public RelativeLayout rlExerciseVideo;
    @BindView(R2.id.ll_material_acc_file)
    public AccessoriesFileLayout llAccFile;

    /**
     * Height of the split view, measured once after its first layout and 0 until then; both
     * divider events compute from this value.
     */
    public int splitHeight;

    public ArrayList<Exercise> exercises = null;

    public ShenlunResult result;

    public String workId;

    public String videoUrl;

    /**
     * Holds the last value passed to setUserVisibleHint. While it is false, page selections and
     * material events are ignored, so only the visible fragment drives the activity.
     */
    public boolean userVisible;

    /**
     * Builds the binding tag for the material text from the result's ViewPager position, so
     * position 3 gives materialExerciseStem3. Without a result it uses a fixed fallback tag.
     */
    private String getExerciseStemTag() {
        if (result != null) {
            return "materialExerciseStem" + result.positionInViewPager;
        }
        return "materialExerciseStemnull";
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_subject_single_material;
    }

    @Override
    public void initData() {
        // The check stops a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        result = (ShenlunResult) (getArguments().getSerializable("shenlun_exercise"));
        workId = getArguments().getString("work_id");
        // Only the first material entry is shown, so the result must carry at least one material.
        MaterialContentBean materialBean = result.getMaterial().get(0);
        exercises = result.getQuestion();
        // With no questions the method returns before any view is styled and before the pager gets
        // an adapter.
        if (exercises == null) {
            return;
        }


        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));

        // 设置材料
        if (!TextUtils.isEmpty(materialBean.getContent())) {
            RichTextHelper.loadRichTextWithBinding(getActivity(), materialBean.getContent(), tvMaterial, getExerciseStemTag());
        }

        List<AccessoriesFileBean> fileList = materialBean.getMaterial_file();
        // Attachments are shown only when there are files and also a non-empty work id.
        if (!ListUtils4.isEmpty(fileList) && !TextUtils.isEmpty(workId)) {
            llAccFile.setVisibility(View.VISIBLE);
            llAccFile.setFiles(fileList, getActivity());
        } else {
            llAccFile.setVisibility(View.GONE);
        }
        List<String> videoList = materialBean.getMaterial_video();

        if (!ListUtils4.isEmpty(videoList)) {
            // Only the first video URL is used. The clickable video row stays hidden when the list
            // is empty or that URL is blank.
            videoUrl = videoList.get(0);
            if (!TextUtils.isEmpty(videoUrl)) {
                rlExerciseVideo.setVisibility(View.VISIBLE);
            } else {
                rlExerciseVideo.setVisibility(View.GONE);
            }
        } else {
            rlExerciseVideo.setVisibility(View.GONE);
        }

        tvMaterial.setTextSize(FontSizes.getHalfMiddleFontSize());
        // With state saving off and a fresh adapter set here, the pager does not restore a
        // previously saved page.
        vpPager.setSaveEnabled(false);
        vpPager.setAdapter(createPagerAdapter());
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
        // Records the split's height after its first layout pass, then removes itself so that
        // later relayouts do not change the baseline.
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
        if (vpPager != null && vpPager.getViewTreeObserver() != null) {
            // Once the pager has laid out, this reports the current question to the activity if
            // the fragment is already visible, because setUserVisibleHint may have run before the
            // views existed. The listener then removes itself.
            vpPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (userVisible && exercises != null) {
                        showExercise(exercises.get(vpPager.getCurrentItem()));
                    }
                    if (vpPager != null && vpPager.getViewTreeObserver() != null) {
                        vpPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
        rlExerciseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoUrlUtils.openUrl(videoUrl);
            }
        });

    }

    @Override
    public void initView() {
        if (split.handleButton != null) {
            split.handleButton.setImageResource(R.drawable.selector_material_analysis_option_card_handle);
        }
    }


    /**
     * Calls reset on the host activity's learn-count view. The host must be a PracticeActivity.
     */
    public void incrementLearnCount() {
        ((PracticeActivity) getActivity()).learnCountUpTextView.reset();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on the split handle are ignored. Clicks on the root or on the material text post
        // the start-exercise event.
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
        // Unregisters in onDestroy, matching the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting fontSizeEvent) {
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        tvMaterial.setTextSize(FontSizes.getHalfMiddleFontSize());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialAnalysisVpSrollEvent(MaterialAnalysisVpScrollEvent event) {
        // Every material fragment receives this event, and only the one whose result position
        // matches it scrolls.
        if (result == null || result.positionInViewPager != event.getPositionInViewPager()) {
            return;
        }
        scrollToQuestion(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaterialDoExerciseEvent(MaterialEvent event) {
        if (!userVisible) return;
        String type = event.getExerciseType();
        // A material-type event moves the pager to the next question, or posts a DoExerciseEvent
        // with type 1 from the last question. With 3 questions and current item 2 the event is
        // posted; at item 0 or 1 the pager advances with animation.
        if (!TextUtils.isEmpty(type) && "material".equals(type)) {
            int cc = vpPager.getCurrentItem();
            if (cc == exercises.size() - 1) {
                DoExerciseEvent doExerciseEvent = new DoExerciseEvent();
                doExerciseEvent.type = 1;
                EventBus.getDefault().post(doExerciseEvent);
            } else {
                vpPager.setCurrentItem(cc + 1, true);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitBottomFollowEditAreaEvent(SplitBottomFollowEditAreaEvent event) {
        if (split != null) {
            // Moves the divider up so the top pane ends above the edit area. The keyboard height
            // plus the edit area height in pixels, minus the handle height and 10 pixels, is
            // subtracted from the measured split height. For example, a split height of 1200, a
            // keyboard of 600, an edit area of 100dp (300px at 3x density) and a handle of 40 give
            // 1200 - 850 = 350.
            int excludeContentHeigth = event.keyboardHeight + DisplayUtils.dpToPx(event.editAreaHeightWhenNotFullScreen) - split.getHandleHeight() - 10;
            split.setSplitTopHeight(splitHeight - excludeContentHeigth);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitHeightResetEvent(SplitHeightResetEvent event) {
        if (split != null) {
            // Restores the top pane to 40 percent of the measured height, so 1200 gives 480.
            split.setSplitTopHeight((int) (splitHeight * 0.4f));
        }
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // While hidden, a page selection does nothing. When visible, it reports the question,
            // resets the learn counter and hides the keyboard.
            if (!userVisible) return;
            showExercise(exercises.get(position));
            incrementLearnCount();
            KeyboardUtils.hideKeyboard(getActivity());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // vpPager is null until the views are bound, so an early call only stores the flag and
        // leaves reporting to the pager's layout listener.
        if (userVisible && exercises != null && vpPager != null) {
            showExercise(exercises.get(vpPager.getCurrentItem()));
        }
    }

    /**
     * The argument keys here must match the ones initData reads.
     */
    public static Fragment newInstance(ShenlunResult exercise, String workId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("shenlun_exercise", exercise);
        bundle.putString("work_id", workId);
        Fragment fragment = new PaperSubjectSingleMaterialFragent();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The host must be a PracticeActivity. This selects the question there and refreshes its
     * collect icon.
     */
    public void showExercise(final BaseExercise exercise) {
        PracticeActivity activity = (PracticeActivity) getActivity();
        activity.selectExercise(exercise);
        activity.iPractice.updateCollectIcon();
    }

    /**
     * Uses the child fragment manager, so the question pages are nested inside this fragment.
     */
    public PagerAdapter createPagerAdapter() {
        return new SubjectMaterialPagerAdapter(getChildFragmentManager(), exercises, workId);
    }

    /**
     * 滚动到指定问题
     */

    public void scrollToQuestion(MaterialAnalysisVpScrollEvent event) {
        PracticeActivity activity = (PracticeActivity) getActivity();
        ArrayList<BaseExercise> list = activity.iPractice.exercises;
        // Takes the result at the event's position in the activity's exercise list and uses its
        // first question's number as the offset. If that number is 5 and the target is "7", the
        // pager jumps without animation to index 2. The target must parse as an integer.
        ShenlunResult positionResult = (ShenlunResult) list.get(event.getPositionInViewPager());
        BaseExercise q = positionResult.getQuestion().get(0);
        Exercise basicInfo = (Exercise) q;
        int targetPosition = Integer.parseInt(event.getTargetQuestionNumber()) - basicInfo.question_number;
        vpPager.setCurrentItem(targetPosition, false);
    }

}
