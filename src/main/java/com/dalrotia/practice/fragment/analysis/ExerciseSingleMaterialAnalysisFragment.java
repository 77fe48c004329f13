/*
 * Shows the reading material of one subjective question in an analysis screen, or an error view
 * with a retry when that material is empty. newInstance packs the question data and settings into
 * the fragment arguments. initData runs the inherited setup first, then reads the inherited
 * subjectiveData to fill the material text and attachments. On an empty material, showErrorView
 * swaps the views, and its retry posts a GetQuestionEvent for whatever code subscribes to it. Text
 * sizes are set at the end of initData and again after each font size change event.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.event.analysis.GetQuestionEvent;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ListUtils4;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.HtmlUtils;
import unnamed.RichTextHelper;

public class ExerciseSingleMaterialAnalysisFragment extends ExerciseBaseSubjectiveFragment {

    @BindView(R2.id.split_view)
    public SplitView splitView;

    @BindView(R2.id.tv_material_des)
    public TextView tvMaterialDes;
    @BindView(R2.id.tv_material_content)
    public TextView tvMaterialContent;

    @BindView(R2.id.error_view)
    public EViewErrorView errorView;
    @BindView(R2.id.ll_material_acc_file)
    public AccessoriesFileLayout llMaterialAccFile;

    public ExerciseSingleMaterialAnalysisFragment() { }

    /**
     * Values go into the argument Bundle under fixed string keys rather than into fields, so the
     * framework can restore them when it recreates the fragment; note that score is stored under
     * "correct_status".
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail data, int questionIndex, int score, boolean isTeacherCorrectMode, String work_id, String mock_unit_id) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("subjective", data);
        bundle.putInt("position", questionIndex);
        bundle.putInt("correct_status", score);
        bundle.putBoolean("is_teacher_correct", isTeacherCorrectMode);
        bundle.putString("work_id", work_id);
        bundle.putString("mock_unit_id", mock_unit_id);
        Fragment fragment = new ExerciseSingleMaterialAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.exercise_fragment_single_material_analysis;
    }

    @Override
    public void initData() {
        // The inherited setup runs before subjectiveData is read, and subjectiveData is used here
        // without a null check.
        super.initData();

        String content = subjectiveData.getMaterial_content();
        // TextUtils.isEmpty treats null and "" alike, so both lead to the error view with code 0.
        if (!TextUtils.isEmpty(content)){
            errorView.setVisibility(View.GONE);
            splitView.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(content), tvMaterialContent);
            List<AccessoriesFileBean> files = subjectiveData.getMaterial_file();
            // The attachment layout is set visible or gone on each call, so it matches the current
            // data rather than an earlier state.
            if(!ListUtils4.isEmpty(files)){
                llMaterialAccFile.setVisibility(View.VISIBLE);
                llMaterialAccFile.setFiles(files,getActivity());
            }else {
                llMaterialAccFile.setVisibility(View.GONE);
            }
        }else {
            showErrorView(0);
        }

        // Runs on both branches, so sizes are applied even when the error view is shown.
        setTextSize();
    }

    /**
     * 显示遇到问题
     */
    private void showErrorView(int code){
        errorView.setVisibility(View.VISIBLE);
        splitView.setVisibility(View.GONE);
        EEmptyViewConfig.Builder config = new EEmptyViewConfig.Builder().setErrorCode(code).setRetryClickListener(view -> {
            GetQuestionEvent event = new GetQuestionEvent();
            EventBus.getDefault().post(event);
        });
        errorView.setConfig(config.build());
    }


    @Override
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        super.onFontSizeChangeEvent(event);
        // Reapplies sizes after the inherited handler, so these two views follow the new setting.
        setTextSize();
    }

    @Override
    public void setTextSize() {
        super.setTextSize();
        // Material content is drawn 2 smaller than its label, e.g. base 16 gives content 14 and
        // label 16, in TextView's default sp units.
        int baseTextSize = FontSizes.getHalfMiddleFontSize();
        tvMaterialContent.setTextSize(baseTextSize-2);
        tvMaterialDes.setTextSize(baseTextSize);
    }
}
