/*
 * Shows the material of a subjective single-material question: its rich-text content, any attached
 * files, and an error panel with a retry button when the content is empty. It extends
 * BaseSubjectiveFragment, calling the base versions of initData, onFontSizeChangeEvent and
 * setTextSize before adding its own material handling. The content and error states exclude each
 * other, so either the split view or the error view is visible.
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

/**
 * @Description 主观单材料题
 */
public class SingleMaterialAnalysisFragment extends BaseSubjectiveFragment {

    @BindView(R2.id.split_view) public SplitView splitView;
    @BindView(R2.id.tv_material_des) public TextView tvMaterialDes;
    @BindView(R2.id.tv_material_content) public TextView tvMaterialContent;
    @BindView(R2.id.error_view) public EViewErrorView errorView;
    @BindView(R2.id.ll_material_acc_file) public AccessoriesFileLayout llMaterialAccFile;

    @Override
    public int getLayout() { return R.layout.exercise_fragment_single_material_analysis; }

    /**
     * Stores the question detail under "subjective" along with the position; this class itself
     * never reads these keys.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail subjectiveAnalysis, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("subjective", subjectiveAnalysis);
        bundle.putInt("position", position);
        Fragment fragment = new SingleMaterialAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // The base initData runs before questionDetail is read, and questionDetail must be
        // non-null at that point or the next line throws.
        super.initData();
        String materialContent = questionDetail.getMaterial_content();
        // TextUtils.isEmpty treats null and an empty string alike, so missing material goes to the
        // error branch.
        if (!TextUtils.isEmpty(materialContent)){
            errorView.setVisibility(View.GONE);
            splitView.setVisibility(View.VISIBLE);
            RichTextHelper.loadRichText(activity, HtmlUtils.formatContent(materialContent), tvMaterialContent);

            List<AccessoriesFileBean> materialAccessories = questionDetail.getMaterial_file();
            // Files are shown only alongside content; when the content is empty, the attachment
            // row keeps whatever visibility it already had.
            if (!ListUtils4.isEmpty(materialAccessories)){
                llMaterialAccFile.setVisibility(View.VISIBLE);
                llMaterialAccFile.setData(materialAccessories, getActivity());
            }else {
                llMaterialAccFile.setVisibility(View.GONE);
            }
        }else {
            // Error code 0 is passed as it is to the empty-view config.
            showErrorView(0);
        }
        setTextSize();
    }

    /**
     * Hides the split view and sets up the error panel. Its retry button posts a fresh
     * GetQuestionEvent on the default EventBus, and any reload is left to whatever subscribes to
     * that event.
     */
    private void showErrorView(int code) {
        errorView.setVisibility(View.VISIBLE);
        splitView.setVisibility(View.GONE);

        EEmptyViewConfig.Builder builder = new EEmptyViewConfig.Builder().setErrorCode(code).setRetryClickListener(view -> {
            GetQuestionEvent getQuestionEvent = new GetQuestionEvent();
            EventBus.getDefault().post(getQuestionEvent);
        });
        errorView.setConfig(builder.build());
    }

    /*
      设置字体大小
     */
    @Override
    public void onFontSizeChangeEvent(FontSizeSetting fontSizeSetting){
        super.onFontSizeChangeEvent(fontSizeSetting);
        // Reapplies the local sizes after the base handler, so the material text follows a font
        // change.
        setTextSize();
    }

    @Override
    public void setTextSize() {
        super.setTextSize();
        // The content is drawn 2 units smaller than the description. For example, a base size of
        // 16 gives content 14 and description 16, in sp, since TextView.setTextSize(float) uses
        // scaled pixels.
        int fontSize = FontSizes.getHalfMiddleFontSize();
        tvMaterialContent.setTextSize(fontSize - 2);
        tvMaterialDes.setTextSize(fontSize);
    }
}
