/*
 * Shows the shared material of a material-based workbook question, built on
 * BaseWorkBookAnalysisFragment. initData fills a fixed title, the rich-text material, and either a
 * material video or material attachments, depending on whether a work id is present. initListener
 * lets a tap on the material post a DoExerciseEvent and lets the video entry open
 * materialVideoUrl. Missing material text replaces the material area with an error view.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.event.DoExerciseEvent;
import com.dalrotia.practice.event.analysis.GetQuestionEvent;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfig;
import com.blankj.utilcode.util.CollectionUtils;
import unnamed.RichTextHelper;
import unnamed.VideoUrlUtils;

/**
 * 材料题解析
 */
public class WorkBookMaterialsAnalysisFragment extends BaseWorkBookAnalysisFragment {

    /**
     * These views are assigned by WorkBookMaterialsAnalysisFragment_ViewBinding after the base
     * class's views.
     */
    @BindView(R2.id.tv_mypaper_exercise_title)
    public TextView tvMypaperExerciseTitle;
    @BindView(R2.id.tv_material)
    public TextView tvMaterial;
    @BindView(R2.id.rl_material_exercise)
    public RelativeLayout rlMaterialExercise;
    @BindView(R2.id.error_view)
    public EViewErrorView errorView;
    @BindView(R2.id.split)
    public SplitView split;
    @BindView(R2.id.rl_exercise_video)
    public RelativeLayout rlExerciseVideo;
    @BindView(R2.id.ll_acc_file)
    public AccessoriesFileLayout llAccFile;

    /**
     * Set only in initData, when there is no work id and the first material video entry exists.
     * The video click listener reads it.
     */
    public String materialVideoUrl;

    /**
     * Uses the same argument keys as WorkBookAnalysisFragment.newInstance.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail detail, int position, String workId,
                                       int correctStatus, int origin,String mockUnitId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("question_analysis", detail);
        bundle.putInt("position", position);
        bundle.putString("work_id", workId);
        bundle.putInt("correct_status", correctStatus);
        bundle.putInt("origin", origin);
        bundle.putString("mock_unit_id", mockUnitId);
        Fragment fragment = new WorkBookMaterialsAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_material_question;
    }

    @Override
    public void initData() {
        super.initData();
        tvMypaperExerciseTitle.setText(getString(R.string.exercise_subject_single_material_title));
        tvMypaperExerciseTitle.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        // handleButton may be null, in which case the slide icon is not set.
        if (split.handleButton != null) {
            split.handleButton.setImageResource(R.mipmap.exercise_btn_slide);
        }
        //材料
        String material_content = detail.getMaterial_content();
        // Empty or null material text shows the error view with code 0 and hides the whole
        // material area.
        if (!TextUtils.isEmpty(material_content)) {
            errorView.setVisibility(View.GONE);
            rlMaterialExercise.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichText(activity, material_content, tvMaterial);
        } else {
            showErrorView(0);
        }
        //材料视频(无 workId 时)
        List<String> materialVideos = detail.getMaterial_video();
        // The video is considered only without a work id, while attachments below need a work id.
        // The two are therefore never shown together: an empty workId with one video shows the
        // video and hides the attachments.
        if (TextUtils.isEmpty(workId) && !CollectionUtils.isEmpty(materialVideos)) {
            materialVideoUrl = materialVideos.get(0);
            // A list whose first entry is an empty string still hides the video entry.
            if (!TextUtils.isEmpty(materialVideoUrl)) {
                rlExerciseVideo.setVisibility(View.VISIBLE);
            } else {
                rlExerciseVideo.setVisibility(View.GONE);
            }
        } else {
            rlExerciseVideo.setVisibility(View.GONE);
        }
        //材料附件
        List<AccessoriesFileBean> materialFiles = detail.getMaterial_file();
        if (!CollectionUtils.isEmpty(materialFiles) && !TextUtils.isEmpty(workId)) {
            llAccFile.setVisibility(View.VISIBLE);
            llAccFile.setFiles(materialFiles, getActivity());
        } else {
            llAccFile.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping the material posts a DoExerciseEvent with type 0 to any subscriber.
        tvMaterial.setOnClickListener(v -> {
            DoExerciseEvent event = new DoExerciseEvent();
            event.type = 0;
            EventBus.getDefault().post(event);
        });
        // The listener is attached in every case; the entry can only be tapped when initData has
        // made it visible.
        rlExerciseVideo.setOnClickListener(v -> VideoUrlUtils.openUrl(materialVideoUrl));
    }

    /**
     * Hides the material area rather than the list, because this layout shows the error in the
     * material's place.
     */
    private void showErrorView(int type) {
        rlMaterialExercise.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder()
                .setErrorCode(type)
                .setRetryClickListener(v -> {
                    GetQuestionEvent event = new GetQuestionEvent();
                    EventBus.getDefault().post(event);
                });
        errorView.setConfig(builder.build());
    }
}
