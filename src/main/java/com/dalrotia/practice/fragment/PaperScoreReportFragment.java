/*
 * Fetches a paper's score report for one submission record and fills a report card with title,
 * submit time, difficulty, score, average and defeat rate. The record id, paper id, list position
 * and two flags arrive in the arguments, and initData reads them and calls requestReport. On
 * success the JSON body is parsed into report, bindReport runs, and the report is passed with its
 * position to the hosting PaperReportActivity. bindReport decides which parts of the card are
 * visible from paper_pattern, the task flag, the teacher-correction flag, the manual correction
 * status and the enabled score. It then lets bindScores or bindScoresWithTotal fill in the
 * numbers.
 */
package com.dalrotia.practice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseFragment;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.activity.report.PaperReportActivity;
import com.dalrotia.practice.bean.ManualCorrectBean;
import com.dalrotia.practice.bean.PaperReportResponse;
import com.ui.libui.ScoreView;

import retrofit2.Call;

import unnamed.FileUtils;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.LoadingState;
import unnamed.PracticeRecordStore;
import unnamed.StringUtils;
import unnamed.TimeFormatUtils2;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

public class PaperScoreReportFragment extends EBaseFragment {

    @BindView(3975)
    public TextView title;
    @BindView(3912)
    public TextView submitTime;
    @BindView(3021)
    public TextView difficulty;
    @BindView(3815)
    public ScoreView scoreView;
    @BindView(2875)
    public TextView averageScore;
    @BindView(3003)
    public TextView defeatRate;
    @BindView(3156)
    public TextView fullScoreText;
    @BindView(4277)
    public TextView tvTotalScore;
    @BindView(4279)
    public TextView tvTotalScoreTemp;
    @BindView(3536)
    public RelativeLayout rlScoreReport;
    @BindView(3264)
    public ImageView dividerLine;
    @BindView(3448)
    public RelativeLayout llReportCard;


    public String recordId;
    /**
     * Starts as an empty response and is overwritten by the parse result in requestReport before
     * bindReport runs there.
     */
    public PaperReportResponse report = new PaperReportResponse();
    public String paperId;
    public boolean teacherCorrect;
    public boolean paperIsTask;
    /**
     * Echoed back unchanged, together with the parsed report, to PaperReportActivity.loadReport.
     */
    public int position;

    public static Fragment newInstance(String recordId,int position,String paperId,boolean teacherCorrect,boolean paperIsTask) {
        Fragment  fragment=new PaperScoreReportFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id", recordId);
        bundle.putInt("position", position);
        bundle.putString("paper_id", paperId);
        bundle.putBoolean("teacher_correct", teacherCorrect);
        bundle.putBoolean("paper_is_task", paperIsTask);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.exercise_layout_paper_report_card;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments nothing is read and no request is made, so the card keeps its layout
        // state.
        if (bundle != null) {
            recordId = bundle.getString("id");
            position = bundle.getInt("position");
            paperId = bundle.getString("paper_id", "");
            teacherCorrect = bundle.getBoolean("teacher_correct");
            paperIsTask = bundle.getBoolean("paper_is_task", false);
            requestReport();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * LoadingState.loading is a static flag shared by every user of LoadingState, so a dialog
     * opens only when loading is not already marked in progress.
     */
    private void showLoading(){
        if (!LoadingState.loading) {
            showLoadingDialog();
            LoadingState.loading = true;
        }
    }
    /**
     * Always dismisses this fragment's dialog, then clears the shared flag so the next showLoading
     * can open one.
     */
    private void dismissLoading(){
        dismissLoadingDialog();
        if (LoadingState.loading) {
            LoadingState.loading = false;
        }
    }

    private void requestReport() {
        showLoading();
        // The API takes both flags as 1 or 0.
        int teacher = teacherCorrect ? 1 : 0;
        int paperIsTest = paperIsTask ? 1 : 0;
        Call<String> paperReport = getPelvavexApi().getPaperReport(PaperOrigin.PAPER.getValue(), paperId, recordId, AppConfig.getChannel(), teacher, paperIsTest);
        callEnqueue(paperReport, new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int statusCode, String message, String data) {
                // The dialog closes first on every success callback, including those carrying an
                // error status code.
                dismissLoading();
                // Only status 0 with a non-empty body counts as a report; any other case shows the
                // server message as a toast.
                if(statusCode == 0 && !TextUtils.isEmpty(data)){
                    report = JsonUtils.fromJson(data, PaperReportResponse.class);
                    // A body that does not parse leaves report null. The host then shows its
                    // download dialog, and nothing is bound.
                    if (report == null) {
                        if (activity!=null){
                            ((PaperReportActivity)activity).showDownloadDialog();
                        }
                        return;
                    }
                    // Binding happens before the host is called, so the card is filled even when
                    // activity is null.
                    bindReport();
                    if (activity!=null) {
                        ((PaperReportActivity) activity).loadReport(report,position);
                    }
                }else {
                    ToastUtils3.showToast(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // A failed call only closes the dialog; nothing is bound or shown.
                dismissLoading();
            }
        });
    }

    private void bindScores() {
        // The enabled score is truncated, not rounded: 99.5 becomes "/99".
        tvTotalScore.setText("/"+(int)report.getEnabled_score());
        double score=report.getScore();
        String text= FileUtils.formatScore(score);
        scoreView.setText(text);
        String avg=report.getAvg_score();
        // avg_score arrives as a string and must parse as a number, or Double.parseDouble throws.
        String textAvg=FileUtils.formatScore(Double.parseDouble(avg));
        averageScore.setText(textAvg);
        int totalUser=report.getTotal_user();
        if(totalUser >0){
            try{
                // Worked case: 37 defeated users out of 120 gives 3700.0 / 120 = 30.83, which is
                // truncated to 30%. The double cast keeps the division fractional until that final
                // truncation.
                int result = (int) ((double) report.getDefeated_user()*100 / totalUser);
                defeatRate.setText(result +"%");
            }catch (Exception e){
            }
        }else {
            // A user count of zero or less shows the fixed 100 percent string instead of dividing.
            defeatRate.setText(R.string.exercise_defeat_rate_100_percent);
        }
    }



    /*显示得分并隐藏总分占位*/
    private void bindScoresWithTotal() {
        // Restores the score and total views that the pending-correction branch of bindReport
        // hides, then fills the same values as bindScores.
        scoreView.setVisibility(View.VISIBLE);
        tvTotalScore.setVisibility(View.VISIBLE);
        tvTotalScoreTemp.setVisibility(View.GONE);
        double score=report.getScore();
        String text= FileUtils.formatScore(score);
        scoreView.setText(text);
        String avg=report.getAvg_score();
        String textAvg=FileUtils.formatScore(Double.parseDouble(avg));
        averageScore.setText(textAvg);
        int totalUser=report.getTotal_user();
        if(totalUser >0){
            try{
                int result = (int) ((double) report.getDefeated_user()*100 / totalUser);
                defeatRate.setText(result +"%");
            }catch (Exception e){
            }
        }else {
            defeatRate.setText(R.string.exercise_defeat_rate_100_percent);
        }
        tvTotalScore.setText("/"+(int)report.getEnabled_score());
    }


    public void bindReport() {
        rlScoreReport.setVisibility(View.VISIBLE);
        // Origin 1 takes the title from the report; any other origin uses the paper name held by
        // PracticeRecordStore.
        if(AppConfig.getOrigin()==1){
            title.setText(report.getTitle());
        }else{
            title.setText(PracticeRecordStore.getInstance().getPaperName());
        }
        submitTime.setText(getString(R.string.exercise_submit_time, TimeFormatUtils2.formatDateTime(report.getSubmit_time())));
        int bindPaperPattern=report.getPaper_pattern();
        // This is the enabled total, not the student's score; the zero checks further down test
        // this value.
        double score=report.getEnabled_score();  // 总分
        // Pattern 1 never shows a separate full score.
        if(bindPaperPattern==1){
            fullScoreText.setVisibility(View.GONE);
        }else {
            double fullScore=report.getFull_score();//满分
            double fullDiffScore=fullScore-score;
            // The full score is shown only when it exceeds the enabled total: full 120.0 with
            // enabled 100.0 gives a difference of 20 and the text 满分 120.
            if(fullDiffScore>0){
                //满分大于总分时显示满分
                String realFullScore=fullScore+"";
                // The string round trip only truncates the double: "120.0" parses back to 120.0
                // and casts to 120.
                int fullScoreTemp= (int) Double.parseDouble(realFullScore);
                String realFullScoreTemp=fullScoreTemp+"";
                String scoreTemp="满分 "+realFullScoreTemp;
                fullScoreText.setText(scoreTemp);
                fullScoreText.setVisibility(View.VISIBLE);
            }else {
                //满分与总分无差值,则不显示满分文字
                fullScoreText.setVisibility(View.GONE);
            }
        }
        // Task papers always show difficulty, the divider and the card. They show real scores only
        // for pattern 1 or for a manual correction with status 1.
        if(paperIsTask){
            difficulty.setText(getString(R.string.exercise_difficulty, report.getDifficulty()));
            dividerLine.setVisibility(View.VISIBLE);
            llReportCard.setVisibility(View.VISIBLE);
            if(bindPaperPattern==1){
                bindScoresWithTotal();
            }else {
                // A missing correction and any status other than 1 both lead to the same
                // placeholder view.
                ManualCorrectBean manual_correct=report.getManual_correct();
                if(manual_correct!=null){
                    if(manual_correct.getStatus()==1){
                        bindScoresWithTotal();
                    }else {
                        //当没有批改完成时，占位展示总分
                        scoreView.setVisibility(View.GONE);
                        tvTotalScore.setVisibility(View.GONE);
                        //填空占位展示总分
                        tvTotalScoreTemp.setVisibility(View.VISIBLE);   // 显示占位符
                        averageScore.setText("—");  // 设置为横线
                        defeatRate.setText("—");   // 设置为横线
                        // With an enabled score of 100, the placeholder reads —/100.
                        String allScore="—/"+(int)report.getEnabled_score();
                        tvTotalScoreTemp.setText(allScore);  // 显示占位符
                    }
                }else {
                    //当没有批改完成时，占位展示总分
                    scoreView.setVisibility(View.GONE);
                    tvTotalScore.setVisibility(View.GONE);
                    //填空占位展示总分
                    tvTotalScoreTemp.setVisibility(View.VISIBLE);   // 显示占位符
                    averageScore.setText("—");  // 设置为横线
                    defeatRate.setText("—");   // 设置为横线
                    String allScore="—/"+(int)report.getEnabled_score();
                    tvTotalScoreTemp.setText(allScore);  // 显示占位符
                }
            }
        }else {
            String mockExamDifficulty = report.getDifficulty();
            // Only these exact zero spellings hide the difficulty; a value such as "0.000" is
            // still shown.
            if (StringUtils.isEmpty(mockExamDifficulty) || mockExamDifficulty.equals("0") || mockExamDifficulty.equals("0.0") || mockExamDifficulty.equals("0.00")) {
                difficulty.setVisibility(View.GONE);
            } else {
                difficulty.setVisibility(View.VISIBLE);
                difficulty.setText(getString(R.string.exercise_difficulty, report.getDifficulty()));
            }
            // With teacher correction on, an existing correction with status 0 hides the card. A
            // missing correction goes on to the zero-score check like a finished one.
            if(teacherCorrect){
                //开启老师点评
                ManualCorrectBean manual_correct=report.getManual_correct();
                if(manual_correct!=null && manual_correct.getStatus()==0){
                    //老师点评开启,但没有批改
                    dividerLine.setVisibility(View.GONE);
                    llReportCard.setVisibility(View.GONE);
                }else if(score==0){
                    //总分为0时隐藏报告卡片
                    dividerLine.setVisibility(View.GONE);
                    llReportCard.setVisibility(View.GONE);
                }else {
                    dividerLine.setVisibility(View.VISIBLE);
                    llReportCard.setVisibility(View.VISIBLE);
                    bindScores();
                }
            }else {
                //没有开启老师点评
                if(bindPaperPattern==2){
                    // This is an exact double comparison, so only a total of exactly 0.0 hides the
                    // card.
                    if(score==0){
                        //总分为0时隐藏报告卡片
                        dividerLine.setVisibility(View.GONE);
                        llReportCard.setVisibility(View.GONE);
                    }else {
                        dividerLine.setVisibility(View.VISIBLE);
                        llReportCard.setVisibility(View.VISIBLE);
                        bindScores();
                    }
                }else {
                    dividerLine.setVisibility(View.VISIBLE);
                    llReportCard.setVisibility(View.VISIBLE);
                    bindScores();
                }
            }
        }
    }

}
