/*
 * Shows one swipeable page of question content and analysis for each wrong subjective question
 * passed in through the intent. initData reads the argument and calls fetchQuestions, which
 * requests the questions for the wrong items' ids. On success it converts them into ShenlunResult
 * pages and calls fetchAnalysis with the same ids, and that call hands its JSON to
 * parseResponseData. parseResponseData fills the pager only when the question and explanation
 * counts match, and otherwise shows an error view whose retry starts the two requests again. Each
 * request opens a loading dialog that every failure branch and the parse step dismiss, and a page
 * listener keeps the position counter current.
 */
package com.dalrotia.books.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.books.adapter.ExerciseBookSubjectiveAnalysisAdapter;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.MaterialContentBean;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.bean.analysis.EMyPaperNoLevelListDataDetail;
import com.dalrotia.practice.bean.shenlun.ShenlunResult;
import com.dalrotia.practice.bean.shenlun.exercisebook.ZhuGuanEbookMgetRes;
import com.dalrotia.practice.bean.shenlun.mock.MockShenLunAnalysisResponseBean;
import com.dalrotia.practice.widget.AnalysisTitleMorePopupDialog;
import com.dalrotia.view.widget.ViewPagerFixed;
import com.google.gson.Gson;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.FeedbackInfo2;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.PageLauncher;
import unnamed.ShareManager;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

public class ExerciseBookSubjectiveAnalysisActivity extends EBaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView fromWhere;
    @BindView(R.id.currentPosition)
    TextView currentPosition;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.analysis_more)
    LinearLayout analysisMoreLl;
    @BindView(R.id.analysis_card)
    LinearLayout analysisCardLl;
    @BindView(R.id.error_view)
    EViewErrorView errorView;
    @BindView(R.id.overall_viewpager)
    ViewPagerFixed overallViewPager;

    /**
     * Question content converted from the questions response. It is set before fetchAnalysis runs
     * and is paired by index with explainList in the adapter.
     */
    private List<ShenlunResult> shenlunResults;
    /**
     * Serialized intent argument that supplies the record id, origin, start page, part id and
     * wrong items.
     */
    private QuestionAnalysisArgument analysisArgument;
    /**错题对应的小题详情*/
    private List<EMyPaperNoLevelListDataDetail> detailList = new ArrayList<>();

    /**
     * Zero-based pager index to open first; the counter shows it plus one.
     */
    private int beginPosition;


    /**
     * Explanations from the analysis response, in the order the adapter pairs with shenlunResults;
     * feedBack reads the entry for the current page.
     */
    private List<MockShenLunAnalysisResponseBean.ExplainListBean> explainList;
    /**
     * Maps each question id to its explanation and is filled in parseResponseData; if an id
     * repeats, the later explanation replaces the earlier one.
     */
    private HashMap<String, MockShenLunAnalysisResponseBean.ExplainListBean> explainMap = new HashMap<>();

    /**
     * Stays -1 until loadArguments copies the value from the argument.
     */
    private int showPartId = -1;

    /**
     * Wrong items from the argument; their question ids decide which questions are requested.
     */
    private List<ScoreReportWrongItem> wrongItems;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 根据题目id加载主观题解析数据
     */
    public void fetchAnalysis(String question_ids) {
        // fetchQuestions calls this on success with the same comma-separated ids, so the
        // explanations match the questions already held. The loading dialog opened here stays up
        // until parseResponseData or a failure branch dismisses it.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getSubjectiveAnalysis(analysisArgument.getRecordId(), AppConfig.getUserId(), analysisArgument.getOrigin(), AppConfig.getExamId(), AppConfig.getChannel(),question_ids), new JsonResponseHandler() {
            @Override
            public void onFailed(int statusCode, String message) {
                super.onFailed(statusCode, message);
                dismissLoadingDialog();
                ToastUtils3.showToast(message);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                // A non-zero code shows the server message and stops here. Code 0 passes the data
                // on without an emptiness check, because parseResponseData shows the error view
                // when parsing gives null.
                if (code == 0) {
                    parseResponseData(data);
                } else {
                    dismissLoadingDialog();
                    ToastUtils3.showToast(message);
                }
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.exercise_book_subjective_analysis_activity;
    }

    @Override
    public void initData() {

        // Arguments must be read first, because buildQuestionIds depends on wrongItems.
        loadArguments();

        fetchQuestions();
    }

    private void loadArguments() {
        Bundle bundle = getIntent().getExtras();
        // With no extras the screen is closed; otherwise the start page, part id and wrong items
        // come from the argument stored under question_analysis_arg.
        if (null!=bundle){
            analysisArgument = (QuestionAnalysisArgument) bundle.getSerializable("question_analysis_arg");
            beginPosition = analysisArgument.getBeginPosition();
            showPartId = analysisArgument.getShowPartId();
            wrongItems = analysisArgument.getItems();
        }else{
            finish();
        }
    }



    @Override
    public void initListener() {
        back.setOnClickListener(this);
        fromWhere.setOnClickListener(this);
        analysisMoreLl.setOnClickListener(this);
        analysisCardLl.setOnClickListener(this);
        // Keeps the position counter in step as the user swipes between pages.
        overallViewPager.addOnPageChangeListener(pageChangeListener);

    }

    @Override
    public void initView() {
        // Sets up the rich-text cache directory before any page renders rich content.
        RichText.initCacheDir(getApplicationContext());
    }


    @Override
    public void onClick(View v) {
        // Back and title both run the back action, and the answer-card button closes this screen
        // with finish.
        switch (v.getId()){
            case R.id.back:
            case R.id.title:
                    onBackPressedSupport();
                 break;
            case R.id.analysis_more:
                showMoreTitleDialog();
                break;
            case R.id.analysis_card:
                finish();
                break;
        }
    }

    /**
     * 更多菜单的弹出
     */
    private void showMoreTitleDialog() {
        AnalysisTitleMorePopupDialog popupDialog = new AnalysisTitleMorePopupDialog();
        popupDialog.setMoreMenuListener(new AnalysisTitleMorePopupDialog.MoreMenuListener() {
            @Override
            public void onFeedBackClick() {
                feedBack();
            }

            @Override
            public void onFontClick() {
                PageLauncher.showFontSizeDialog(mActivity);
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // Passes the title bar's bottom edge, in pixels, under showYPosition so the popup can be
        // placed relative to the bar.
        bundle.putInt("showYPosition", titleBar.getBottom());
        popupDialog.setArguments(bundle);
        popupDialog.show(transaction, "analysisMorePopBook");
    }
    /**
     * 解析反馈
     */
    private void feedBack() {
        try {
            String version = "4.14.1";
            String pageId = "练习册申论解析页";
            // Finds the question on the current page by indexing explainList with the pager's
            // current item; if the analysis has not loaded, the lookup throws and the catch below
            // only prints the trace.
            FeedbackInfo2 feedbackInfo = new FeedbackInfo2(AppConfig.getPhone(),AppConfig.getNickName(),version,AppConfig.getAppId(),AppConfig.getChannel(),pageId,explainList.get(overallViewPager.getCurrentItem()).getQuestion_id(),null);
            ShareManager.ShareCompleteCallback shareCompleteCallback = ShareManager.getInstance().getCompleteCallback();
            // With no completion callback registered, the feedback object is built and then
            // dropped.
            if (shareCompleteCallback != null) {
                shareCompleteCallback.onComplete(this, new Gson().toJson(feedbackInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
  }}



    private void fetchQuestions() {
        showLoadingDialog();
        // The ids are held in a final local so the inner handler can pass the same string to
        // fetchAnalysis.
        final String question_ids = buildQuestionIds();
        callEnqueue(getPelvavexApi().getEbookQuestions(question_ids), new JsonResponseHandler() {
            @Override
            public void onFailed(int statusCode, String message) {
                super.onFailed(statusCode, message);
                dismissLoadingDialog();
                ToastUtils3.showToast(message);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    ZhuGuanEbookMgetRes res = JsonUtils.fromJson(data, ZhuGuanEbookMgetRes.class);
                    // A response with no questions ends the flow here with the server message, so
                    // fetchAnalysis does not run for an empty set.
                    if (null!=res&&res.getQuestions()!=null&&res.getQuestions().size()>0){
                        shenlunResults = toShenlunResults(res);
                        fetchAnalysis(question_ids);
                    }else{
                        dismissLoadingDialog();
                        ToastUtils3.showToast(message);
                    }
                }else{
                    dismissLoadingDialog();
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    /**
     * Joins the wrong items' question ids with commas and adds one detail entry per item. For
     * example, ids 12 and 34 give "12,34", and a null or empty list gives an empty string.
     * detailList is appended to on every call and never cleared here, so a retry from showError
     * adds the same entries again.
     */
    private String buildQuestionIds() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!ListUtils4.isEmpty(wrongItems)) {
            for (ScoreReportWrongItem reportWrongItem : wrongItems) {
                String question_id = reportWrongItem.getQuestion_id();
                EMyPaperNoLevelListDataDetail detail = new EMyPaperNoLevelListDataDetail();
                detail.setQuestion_id(question_id);
                detail.setRecordId(reportWrongItem.getRecord_id());
                detailList.add(detail);

                // A comma goes in only before the second and later ids, so the result has no
                // leading or trailing separator.
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(question_id);
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(question_id);
                }
            }
        }
        String question_ids = stringBuilder.toString();
        return question_ids;
    }


    public void parseResponseData(String data) {
        dismissLoadingDialog();
        MockShenLunAnalysisResponseBean analysisBean = JsonUtils.fromJson(data, MockShenLunAnalysisResponseBean.class);
        // A body that does not parse shows the error view, and its retry starts again from
        // fetchQuestions.
        if(analysisBean == null){
            dismissLoadingDialog();
            showError(1);
            return;
        }
        explainList = analysisBean.getExplain_list();
        // Pages are built only when both lists are non-empty and of equal length, because the
        // adapter pairs question i with explanation i. For example, 4 questions with 3
        // explanations shows the error view.
        if (shenlunResults != null && shenlunResults.size() > 0 && explainList != null && shenlunResults.size() == explainList.size()) {
            //将解析map和详情实体一一对应
            for (MockShenLunAnalysisResponseBean.ExplainListBean explainBean : explainList) {
                explainMap.put(explainBean.getQuestion_id(), explainBean);
            }
            ExerciseBookSubjectiveAnalysisAdapter analysisAdapter = new ExerciseBookSubjectiveAnalysisAdapter(getSupportFragmentManager(), shenlunResults, explainList);
            errorView.setVisibility(View.GONE);
            overallViewPager.setAdapter(analysisAdapter);
            // With beginPosition 2 and five pages, the counter reads position 3 of 5; later swipes
            // update it through pageChangeListener.
            overallViewPager.setCurrentItem(beginPosition);
            updatePosition(beginPosition + 1, overallViewPager.getAdapter().getCount());
        } else {
            showError(1);
        }
    }

    /**
     * Shows the error view over the content with a back button and a retry that reruns the whole
     * two-request flow from fetchQuestions.
     */
    public void showError(int errorType) {
        errorView.setVisibility(View.VISIBLE);
        EEmptyViewConfig viewConfig = new EEmptyViewConfig.Builder()
                .setBackVisible(true)
                .setBackClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressedSupport();
                    }
                })
                .setErrorCode(errorType)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchQuestions();
                    }
                }).build();
        errorView.setConfig(viewConfig);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Pager positions start at 0, so one is added to get a count that starts at 1.
            updatePosition(position + 1, overallViewPager.getAdapter().getCount());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Writes the one-based position and the total into the counter through a formatted string
     * resource.
     */
    public void updatePosition(int currentPosition, int allCount) {
        this.currentPosition.setText(getString(R.string.exercise_practice_current_position, currentPosition, allCount));
    }

    /**
     * Turns each returned question into one ShenlunResult that holds a single Exercise and the
     * materials the question refers to. For each reference, every material in the response is
     * scanned, and each one with an equal id becomes a MaterialContentBean with the index from the
     * reference and the content from the material. A reference with no match is skipped. For
     * example, a question that refers to A at index 1 and C at index 2, with materials A and B,
     * gets one bean: A with index 1.
     */
    private List<ShenlunResult> toShenlunResults(ZhuGuanEbookMgetRes res) {
        List<ZhuGuanEbookMgetRes.QuestionsBean> questions = res.getQuestions();
        // Returns null for an empty list; fetchQuestions has already checked for at least one
        // question before calling.
        if (null==questions||questions.size()==0){
            return null;
        }
        List<ShenlunResult> results = new ArrayList<>();
        Exercise exercise;
        ShenlunResult temp;
        ArrayList<MaterialContentBean> material;
        MaterialContentBean materialBean;
        for(ZhuGuanEbookMgetRes.QuestionsBean question : questions){
            temp = new ShenlunResult();
            material = new ArrayList<>();
            List<ZhuGuanEbookMgetRes.QuestionsBean.MaterialReferredBean> material_referred = question.getMaterial_referred();

            // Materials belong to the response as a whole, so several questions can refer to the
            // same material, and each question gets its own bean for it.
            List<ZhuGuanEbookMgetRes.MaterialsBean> materials = res.getMaterials();
            if (materials != null && materials.size() > 0 && material_referred != null && material_referred.size() > 0) {
                for (ZhuGuanEbookMgetRes.QuestionsBean.MaterialReferredBean referredBean : material_referred) {
                    for (ZhuGuanEbookMgetRes.MaterialsBean materialsBean : materials) {
                        if (referredBean.getId().equals(materialsBean.getId())) {
                            materialBean = new MaterialContentBean();
                            materialBean.setId(referredBean.getId());
                            materialBean.setIndex(referredBean.getIndex());
                            materialBean.setContent(materialsBean.getContent());
                            material.add(materialBean);
                        }
                    }
                }
            }
            temp.setMaterial(material);

            // Each ShenlunResult's question list holds exactly this one exercise, copied field by
            // field from the response question.
            ArrayList<Exercise> questionList = new ArrayList<>();
            exercise = new Exercise();
            exercise.question_id = question.getId();
            exercise.type = question.getType();
            exercise.form = question.getForm();
            exercise.stem = question.getStem();
            exercise.setStem_source(question.getStem_source());
            exercise.score = question.getScore();
            exercise.material_num_type = question.getMaterial_num_type();
            questionList.add(exercise);
            temp.setQuestion(questionList);
            results.add(temp);
        }
        return results;
    }
}
