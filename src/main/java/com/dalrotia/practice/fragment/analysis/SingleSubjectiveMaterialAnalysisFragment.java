/*
 * Renders the analysis page for one subjective question that comes with reading material. It shows
 * the material text, its attachments and a material video entry on top, and below them the
 * question title, stem, stem attachments and a RecyclerView driven by AnalysisSubjectiveAdapter.
 * newInstance packs the question and its context into a Bundle, and initView reads the same keys
 * back; if the detail or its material content is missing, the error view is shown and nothing else
 * is built. Two tab labels, zuoDaFenXi and daAnJieXi, track and drive the list position. EventBus
 * events refresh font sizes, a note row and the purchase state.
 */
package com.dalrotia.practice.fragment.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.practice.adapter.analysis.AnalysisSubjectiveAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.event.BuyCorrectAfterRefreshMockAnalysisEvent;
import com.dalrotia.practice.event.analysis.GetQuestionEvent;
import com.dalrotia.practice.widget.SplitView;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.FontSizeSetting;
import unnamed.FontSizes;
import unnamed.HtmlUtils;
import unnamed.RichTextHelper;
import unnamed.AppConfig;
import unnamed.VideoUrlUtils;

public class SingleSubjectiveMaterialAnalysisFragment extends EBaseFragment {

    @BindView(R2.id.split_view)
    public SplitView splitView;
    @BindView(R2.id.tv_material_des)
    public TextView tvMaterialDes;
    @BindView(R2.id.tv_material_content)
    public TextView tvMaterialContent;

    @BindView(R2.id.error_view)
    public EViewErrorView errorView;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.content)
    public TextView content;
    @BindView(R2.id.devide_line)
    public TextView devideLine;
    @BindView(R2.id.elevator_ll)
    public LinearLayout elevatorLl;
    @BindView(R2.id.zuo_da_fen_xi)
    public TextView zuoDaFenXi;
    @BindView(R2.id.da_an_jie_xi)
    public TextView daAnJieXi;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.rl_exercise_video)
    public RelativeLayout rlExerciseVideo;
    @BindView(R2.id.rl_exercise_stem_video)
    public RelativeLayout rlExerciseStemVideo;
    @BindView(R2.id.ll_stem_acc_file)
    public AccessoriesFileLayout llStemAccFile;
    @BindView(R2.id.ll_material_acc_file)
    public AccessoriesFileLayout llMaterialAccFile;


    public EMyPaperNoLevelListDataDetail detail;
    /**
     * Created in initView only on the success path; the scroll listener and both tab methods read
     * it to find or set the list position.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Stays null when initView takes the error path, which is why both event handlers that touch
     * it check for null first.
     */
    public AnalysisSubjectiveAdapter analysisAdapter;

    /**
     * Set to true in onDestroyView and back to false in initView, so onRefreshAdapterEvent can
     * skip events that arrive while the fragment has no view.
     */
    public boolean destroyed = false;

    public String paperId;
    public String workId;
    public String mockUnitId;
    /**
     * First entries of the stem file list and the material file list; initView fills them and the
     * click listeners read them to open the video.
     */
    public AccessoriesFileBean stemVideoFile,materialVideoFile;
    @BindView(R2.id.view_input)
    public View viewInput;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity__single_subjective_error_analysis;
    }

    @Override
    public void initData() {
        setTextSize();
    }

    @Override
    public void initListener() {
        // EventBus throws if the same subscriber registers twice, so the guard lets initListener
        // run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.addOnScrollListener(scrollListener);
        zuoDaFenXi.setOnClickListener(view1 -> showWritingAnalysis(true));
        daAnJieXi.setOnClickListener(view12 -> showAnswerExplanation(true));

        rlExerciseStemVideo.setOnClickListener(v -> {
            // Does nothing when no stem video was found or it has no media id; in that case
            // initView has already hidden this row.
            if(stemVideoFile!=null&&!TextUtils.isEmpty(stemVideoFile.getMedia_id())) {
                VideoUrlUtils.openUrl(stemVideoFile.getMedia_id());
            }
        });
        rlExerciseVideo.setOnClickListener(v -> {
            if(materialVideoFile!=null&&!TextUtils.isEmpty(materialVideoFile.getMedia_id())) {
                VideoUrlUtils.openUrl(materialVideoFile.getMedia_id());
            }
        });
    }

    @Override
    public void initView() {
        destroyed = false;
        viewInput.setVisibility(View.GONE);
        workId = getArguments().getString("work_id");
        mockUnitId = getArguments().getString("mock_unit_id");
        detail = (EMyPaperNoLevelListDataDetail) getArguments().getSerializable("subjective");
        // Without a detail and its material content there is nothing to render, so the error view
        // replaces the split view and the adapter stays null.
        if (detail == null || TextUtils.isEmpty(detail.getMaterial_content())
                ) {
            showErrorView(0);
            return;
        }
        errorView.setVisibility(View.GONE);
        splitView.setVisibility(View.VISIBLE);
        List<AccessoriesFileBean> accessoriesFile = detail.getMaterial_file();
        List<AccessoriesFileBean> stemFile = detail.getStem_file();
        RichTextHelper.loadRichText(activity, HtmlUtils.formatHtml(detail.getMaterial_content()), tvMaterialContent);
        List<AccessoriesFileBean> materialAccList = detail.getMaterial_file();

        // Material attachments are shown only when the list is non-empty and a workId was passed;
        // either one missing hides the whole block.
        if(CollectionUtils.isEmpty(materialAccList) || TextUtils.isEmpty(workId) ){
            llMaterialAccFile.setVisibility(View.GONE);
        }else {
            llMaterialAccFile.setVisibility(View.VISIBLE);
            llMaterialAccFile.setData(materialAccList,getActivity());
        }
        // These Bundle keys must match the ones newInstance writes; a missing int reads as 0 and a
        // missing boolean reads as false.
        int position = getArguments().getInt("position");
        int mockIntegrationSubjectType = getArguments().getInt("origin");
        String paySpuId = getArguments().getString("manual_correct_pay_spu_id");
        paperId = getArguments().getString("paper_id");
        boolean isManualCorrect = getArguments().getBoolean("is_manual_correct");
        // The adapter must exist before the stem is loaded below, because the stem's text style
        // comes from analysisAdapter.getContentStyle().
        analysisAdapter = new AnalysisSubjectiveAdapter(this,mockIntegrationSubjectType ,detail, position, getActivity(), isManualCorrect, paySpuId,workId);
        // Only the first entry of the material file list is treated as the video; a null first
        // entry or an empty media id hides the video row.
        if(CollectionUtils.isEmpty(accessoriesFile)) {
            rlExerciseVideo.setVisibility(View.GONE);
        }else {
            materialVideoFile = accessoriesFile.get(0);
            if(materialVideoFile==null||TextUtils.isEmpty(materialVideoFile.getMedia_id())){
                rlExerciseVideo.setVisibility(View.GONE);
            }else {
                rlExerciseVideo.setVisibility(View.VISIBLE);
            }
        }
        if(CollectionUtils.isEmpty(stemFile)) {
            rlExerciseStemVideo.setVisibility(View.GONE);
        }else {
            stemVideoFile = stemFile.get(0);
            if(stemVideoFile==null||TextUtils.isEmpty(stemVideoFile.getMedia_id())){
                rlExerciseStemVideo.setVisibility(View.GONE);
            }else {
                rlExerciseStemVideo.setVisibility(View.VISIBLE);
            }
        }
        // A native question number of 0 shows the bare title; any other value, for example 3, is
        // passed with the title into the exercise_shenlun_practice_title format string.
        if(detail.getNative_question_number()==0){
            title.setText(detail.getTitle());
        }else {
            title.setText(getString(R.string.exercise_shenlun_practice_title
                    , detail.getNative_question_number(), detail.getTitle()));
        }


        title.setTextColor(getResources().getColor(AppConfig.getSkinMainColor()));
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        // Loads the stem as rich text into content, using the style the adapter provides so that
        // it matches the adapter's rows.
        RichTextHelper.loadRichTextWithBinding(getContext(), detail.getStem(), content,analysisAdapter.getContentStyle());

        List<AccessoriesFileBean> stemAccList = detail.getStem_file();


        // Uses the same rule as the material attachments: an empty list or an empty workId hides
        // the stem attachment block.
        if(CollectionUtils.isEmpty(stemAccList) || TextUtils.isEmpty(workId)){
            llStemAccFile.setVisibility(View.GONE);
        }else {
            llStemAccFile.setVisibility(View.VISIBLE);
            llStemAccFile.setData(stemAccList,getActivity());
        }

        content.setTextSize(FontSizes.getHalfMiddleFontSize());

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(analysisAdapter);
    }

    /**
     * Ignored while the fragment is not visible or has no adapter; otherwise the row at adapter
     * position 2 is looked up and passed to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        if (!isVisible() || analysisAdapter == null) {
            return;
        }
        // findViewHolderForAdapterPosition returns null when row 2 is not currently laid out, and
        // refreshNote receives that null as-is.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(2);
        analysisAdapter.refreshNote(holder, event);
    }

    /**
     * Unregistering happens here, not in onDestroyView, so the subscriptions outlive the view; the
     * destroyed flag and the null checks guard against that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyed = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChangeEvent(FontSizeSetting event) {
        setTextSize();
    }

    /**
     * Copies the new sold count and purchase status from the event into the shared detail, then
     * redraws every row so the adapter picks them up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAdapterEvent(BuyCorrectAfterRefreshMockAnalysisEvent eventBus) {
        if (analysisAdapter == null || destroyed) {
            return;
        }
        detail.setSold_num(eventBus.getSold_num());
        detail.setManualBuyStatus(eventBus.getEnabled_type());
        analysisAdapter.notifyDataSetChanged();
    }

    /**
     * Material content is drawn two units smaller than the other texts: if getHalfMiddleFontSize
     * returns 16, tvMaterialContent gets 14 and the rest get 16.
     */
    public void setTextSize() {
        int textSizeNormal = FontSizes.getHalfMiddleFontSize();
        tvMaterialContent.setTextSize(textSizeNormal-2);
        tvMaterialDes.setTextSize(textSizeNormal);
        title.setTextSize(FontSizes.getHalfMiddleFontSize());
        content.setTextSize(FontSizes.getHalfMiddleFontSize());
        zuoDaFenXi.setTextSize(FontSizes.getHalfMiddleFontSize());
        daAnJieXi.setTextSize(FontSizes.getHalfMiddleFontSize());
    }

    /**
     * Each argument goes under a fixed key that initView reads back, and the question detail must
     * be Serializable to fit in the Bundle.
     */
    public static Fragment newInstance(EMyPaperNoLevelListDataDetail detail,
                                       int position, boolean isManualCorrect, int mockIntegrationSubjectType, String paySpuId, String paperId,String workId,String mockUnitId) {
        Bundle data = new Bundle();
        data.putSerializable("subjective", detail);
        data.putInt("position", position);
        data.putInt("origin", mockIntegrationSubjectType);
        data.putString("manual_correct_pay_spu_id", paySpuId);
        data.putString("paper_id", paperId);
        data.putBoolean("is_manual_correct", isManualCorrect);

        data.putString("work_id", workId);
        data.putString("mock_unit_id", mockUnitId);

        Fragment fragment = new SingleSubjectiveMaterialAnalysisFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Keeps the tabs in step with manual scrolling: when the first visible row is 0 or 1,
     * zuoDaFenXi is marked; when it is 2, daAnJieXi is marked. Other positions change nothing, and
     * the isActivated checks skip redundant restyling. The tabs are called with false, so this
     * listener never scrolls the list itself.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            switch (firstVisiblePosition) {
                case 0:
                case 1:
                    if (!zuoDaFenXi.isActivated()) {
                        showWritingAnalysis(false);
                    }
                    break;
                case 2:
                    if (!daAnJieXi.isActivated()) {
                        showAnswerExplanation(false);
                    }
                    break;
            }
        }
    };

    /**
     * Makes daAnJieXi the active tab by setting its activated state, colour and underline drawable
     * and clearing them from zuoDaFenXi. Only a tap passes true, which scrolls so that row 2 sits
     * at the top.
     */
    private void showAnswerExplanation(boolean isNeedScroll) {
        zuoDaFenXi.setActivated(false);
        daAnJieXi.setActivated(true);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        if (isNeedScroll && recyclerView != null) {
            layoutManager.scrollToPositionWithOffset(2, 0);
        }
    }

    /**
     * Mirror of showAnswerExplanation: it activates zuoDaFenXi and, on a tap, scrolls so that row
     * 0 sits at the top.
     */
    private void showWritingAnalysis(boolean isNeedScroll) {
        zuoDaFenXi.setActivated(true);
        daAnJieXi.setActivated(false);
        zuoDaFenXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c2a2e3d));
        daAnJieXi.setTextColor(getContext().getResources().getColor(R.color.exercise_c7d829a));
        zuoDaFenXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getContext().getResources().getDrawable(R.drawable.shape_blue_underline));
        daAnJieXi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (isNeedScroll && recyclerView != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Hides the split view and configures the error view; its retry button posts a
     * GetQuestionEvent so that whoever subscribes can reload the question.
     */
    private void showErrorView(int errorCode) {

        errorView.setVisibility(View.VISIBLE);
        splitView.setVisibility(View.GONE);
        EEmptyViewConfig.Builder buider = new EEmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setRetryClickListener(view -> {
                    GetQuestionEvent event = new GetQuestionEvent();
                    EventBus.getDefault().post(event);
                });
        errorView.setConfig(buider.build());
    }
}
