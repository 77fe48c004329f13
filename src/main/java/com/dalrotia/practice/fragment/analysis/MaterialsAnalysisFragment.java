/*
 * Shows one material-based question in analysis mode: the material's rich text, a title tinted
 * with the app skin color, an optional material video and optional attachments. newInstance packs
 * the question and its context into fragment arguments. initData runs the base setup first, then
 * fills the views from the inherited question and workId fields, and finally applies font sizes.
 * Tapping the material, or the retry button on the error view, posts an EventBus event for other
 * components to handle. Font-size changes reapply the text sizes.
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
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.event.DoExerciseEvent;
import com.dalrotia.practice.event.analysis.GetQuestionEvent;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.List;

import unnamed.ListUtils4;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.RichTextHelper;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

public class MaterialsAnalysisFragment extends BaseAnalysisFragment {
    @BindView(4188)
    public TextView tvMypaperExerciseTitle;
    @BindView(4170)
    public TextView tvMaterial;
    @BindView(3745)
    public RelativeLayout rlMaterialExercise;
    @BindView(3085)
    public EViewErrorView errorView;
    @BindView(3875)
    public SplitView split;
    @BindView(3737)
    public RelativeLayout rlExerciseVideo;
    @BindView(3389)
    public AccessoriesFileLayout llAccFile;

    /**
     * First material video URL, stored by initData so the video row's click listener can open it.
     * It stays null unless a video list was present and workId was empty.
     */
    public String materialVideoUrl;

    /**
     * Stores every value under a fixed string key. Whatever code reads the arguments back must use
     * exactly these keys.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail question, int position, String workId, int correctStatus, int origin, String mockUnitId) {
        Fragment fragment = new MaterialsAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question_analysis", question);
        bundle.putInt("position", position);
        bundle.putString("work_id", workId);
        bundle.putInt("correct_status", correctStatus);
        bundle.putInt("origin", origin);
        bundle.putString("mock_unit_id", mockUnitId);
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

        // The title color is resolved from the current skin color resource each time initData
        // runs.
        tvMypaperExerciseTitle.setText(getString(R.string.exercise_subject_single_material_title));
        tvMypaperExerciseTitle.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        // The slide handle image is set only when the SplitView actually has a handle button.
        if (split.handleButton != null) {
            split.handleButton.setImageResource(R.mipmap.exercise_btn_slide);
        }
        String material = question.getMaterial_content();
        // A null or empty material hides the material block. It shows the error view with code 0
        // instead, and that view's retry button asks for the question again.
        if (!TextUtils.isEmpty(material)) {
            errorView.setVisibility(View.GONE);
            rlMaterialExercise.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichText(activity, material, tvMaterial);
        } else {
            showErrorView(0);
        }
        List<String> materialVideo = question.getMaterial_video();
        // 素材视频只在没有 workId 时显示
        if (TextUtils.isEmpty(workId) && !ListUtils4.isEmpty(materialVideo)) {
            materialVideoUrl = materialVideo.get(0);
            if (!TextUtils.isEmpty(materialVideoUrl)) {
                rlExerciseVideo.setVisibility(View.VISIBLE);
            } else {
                rlExerciseVideo.setVisibility(View.GONE);
            }
        } else {
            rlExerciseVideo.setVisibility(View.GONE);
        }

        //素材附件
        List<AccessoriesFileBean> accList = question.getMaterial_file();

        // The attachment condition is the reverse of the video condition on workId. With a workId,
        // the video row is hidden and attachments can show. Without a workId, attachments are
        // hidden and the video can show.
        if (!ListUtils4.isEmpty(accList) && !TextUtils.isEmpty(workId)) {
            llAccFile.setVisibility(View.VISIBLE);
            llAccFile.setFiles(accList, getActivity());
        } else {
            llAccFile.setVisibility(View.GONE);
        }

        // Runs last, so the sizes apply to text that was just loaded into the views.
        setTextSize();
    }

    @Override
    public void initListener() {
        super.initListener();

        // A tap on the material posts a DoExerciseEvent with type 0. What happens next is up to
        // the event's subscribers.
        tvMaterial.setOnClickListener(v -> {
            DoExerciseEvent e = new DoExerciseEvent();
            e.type = 0;
            org.greenrobot.eventbus.EventBus.getDefault().post(e);
        });

        //查看素材视频
        rlExerciseVideo.setOnClickListener(v -> {
            // The row is visible only when materialVideoUrl was set to a non-empty value, so a tap
            // normally carries a real URL.
            VideoUrlUtils.openUrl(materialVideoUrl);
        });
    }

    @Override
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        // The base sizes are applied first, then this fragment's own views are resized.
        super.onFontSizeChangeEvent(event);
        setTextSize();
    }

    @Override
    public void setTextSize() {
        super.setTextSize();
        // Example: if the shared size is 16, the material text becomes 14 and the title 16.
        int fontSize = FontSizes.getHalfMiddleFontSize();
        tvMaterial.setTextSize(fontSize - 2);
        tvMypaperExerciseTitle.setTextSize(fontSize);
    }

    /**
     * Swaps the material block for the error view and configures that view with the given code.
     * Retry posts a GetQuestionEvent so the question can be fetched again.
     */
    private void showErrorView(int code) {
        rlMaterialExercise.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder().setErrorCode(code);


        builder.setRetryClickListener(v -> {
            GetQuestionEvent event = new GetQuestionEvent();
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        });
        errorView.setConfig(builder.build());
    }
}
