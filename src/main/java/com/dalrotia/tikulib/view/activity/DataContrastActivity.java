/*
 * Offers two options, a whole-exam row and a position row, and returns the chosen one to the
 * caller through setResult. initData reads the source flag and exam id, then getCityInfoList
 * fetches the user's position state and lays out the rows according to its status. initListener
 * restores the earlier choice stored through Sputils under a key built from user id, exam id and
 * source flag. Each row's click stores the new choice under the same key and finishes. A
 * JobSelectEvent received while the screen lives refetches the state.
 */
package com.dalrotia.tikulib.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.practice.bean.StudentTestSelectedAreaBean;
import com.dalrotia.practice.event.JobSelectEvent;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.sdk.activity.TikuSdkChoosePositionActivity;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;

public class DataContrastActivity extends BaseActivity {

    @BindView(R2.id.fl_empty)
    public FrameLayout flEmpty;
    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;
    @BindView(R2.id.ll_contrast_all_text)
    public LinearLayout llContrastAllText;
    @BindView(R2.id.tv_contrast_all_text)
    public TextView tvContrastAllText;
    @BindView(R2.id.ll_contrast_text)
    public RelativeLayout llContrastText;
    @BindView(R2.id.tv_contrast_text)
    public TextView tvContrastText;
    @BindView(R2.id.iv_all_choice)
    public ImageView ivAllChoice;
    @BindView(R2.id.iv_choice)
    public ImageView ivChoice;
    @BindView(R2.id.ll_no_job_info)
    public LinearLayout llNoJobInfo;
    @BindView(R2.id.tv_no_job_info)
    public TextView tvNoJobInfo;
    @BindView(R2.id.ll_no_select_job_info)
    public LinearLayout llNoSelectJobInfo;
    @BindView(R2.id.tv_select)
    public TextView tvSelect;
    /**
     * Read from the "data_report_flag" extra and used in the storage key, so each source flag
     * keeps its own choice.
     */
    public String pageFromFlag;
    public String examId;
    /**
     * 返回选择结果用的Intent
     */
    public Intent intent;

    public static final int REQUEST_CODE_MOCK_EXAM_SCORE_REPORT = 1000;
    /**
     * Set only by a success with code 0 and non-empty data; the position row's click reads its
     * user_position_id.
     */
    public StudentTestSelectedAreaBean studentTestSelectedAreaBean;

    @Override
    public int getLayout() {
        return R.layout.activity_data_contrast;
    }

    @Override
    public void initView() {
        // The guard matters because EventBus throws when the same subscriber registers twice;
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    @Override
    public void initData() {
        // This local is the incoming intent and shadows the result field of the same name.
        Intent intent = getIntent();
        pageFromFlag = intent.getStringExtra("data_report_flag");
        examId = intent.getStringExtra("exam_id");
        getCityInfoList();
    }

    @Override
    public void initListener() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.NONE, CommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftText(getString(R.string.change_job_data));
        commonTitleBar.setleftTextSmall();

        commonTitleBar.setLeftClick(v -> finish());

        // -1 marks the whole-exam choice and is also the default for a missing key, so a user with
        // nothing stored starts on the whole-exam row. Example: user 12, exam 5, flag "report"
        // gives key "12_5_report"; a stored 34 selects the position row.
        int selectId = Sputils.getInt(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + pageFromFlag, -1);
        if (-1 != selectId) {
            tvContrastAllText.setTextColor(getResources().getColor(R.color.c7d829b));
            ivAllChoice.setImageResource(R.mipmap.not_select);

            tvContrastText.setTextColor(getResources().getColor(R.color.tikusdk_color_main));
            ivChoice.setImageResource(R.mipmap.select);
        } else {
            tvContrastText.setTextColor(getResources().getColor(R.color.c7d829b));
            ivChoice.setImageResource(R.mipmap.not_select);

            tvContrastAllText.setTextColor(getResources().getColor(R.color.tikusdk_color_main));
            ivAllChoice.setImageResource(R.mipmap.select);
        }
        // Result intent shared by both click handlers; it exists only once initListener has run.
        intent = new Intent();

        llContrastAllText.setOnClickListener(v -> {
            tvContrastText.setTextColor(getResources().getColor(R.color.c2a2e3d));
            ivChoice.setImageResource(R.mipmap.not_select);

            tvContrastAllText.setTextColor(getResources().getColor(R.color.tikusdk_color_main));
            ivAllChoice.setImageResource(R.mipmap.select);

            //存入sp
            Sputils.saveInt(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + pageFromFlag, -1);

            // isPosition 0 with an empty userPositionId means the whole-exam choice; the other row
            // sends 1 and its id as a string.
            String examName = tvContrastAllText.getText().toString().trim();
            intent.putExtra("examName", examName);
            intent.putExtra("isPosition", 0);
            intent.putExtra("userPositionId", "");
            setResult(RESULT_OK, intent);
            finish();
        });

        llContrastText.setOnClickListener(v -> {
            tvContrastAllText.setTextColor(getResources().getColor(R.color.c2a2e3d));
            ivAllChoice.setImageResource(R.mipmap.not_select);

            tvContrastText.setTextColor(getResources().getColor(R.color.tikusdk_color_main));
            ivChoice.setImageResource(R.mipmap.select);

            // The bean is non-null only after a parsed response, and this row is made visible only
            // in the status 2 branch, which runs after parsing.
            int userPositionId = studentTestSelectedAreaBean.getUser_position_id();
            String examName = tvContrastText.getText().toString().trim();

            //存入sp
            Sputils.saveInt(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + pageFromFlag, userPositionId);

            intent.putExtra("examName", examName);
            intent.putExtra("isPosition", 1);
            intent.putExtra("userPositionId", String.valueOf(userPositionId));
            setResult(RESULT_OK, intent);

            finish();
        });
    }

    public void getCityInfoList() {
        showLoadingDialog("");
        // An empty or null exam_id extra falls back to the logged-in user's exam id. Both
        // callbacks dismiss the loading dialog.
        callEnqueue(getPelvavexApi().changeObj(LoginUtils.getLoginUserId(), !TextUtils.isEmpty(examId) ? examId : LoginUtils.getUserExamId()),
                new SimpleCallBackA() {
                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        dismissLoadingDialog();
                        // Hidden on every success callback, even when code is not 0 or data is
                        // empty; in that case the rows keep their earlier state.
                        flEmpty.setVisibility(View.GONE);
                        if (code == 0 && !TextUtils.isEmpty(data)) {
                            studentTestSelectedAreaBean = JsonUtils.fromJson(data, StudentTestSelectedAreaBean.class);
                            int status = studentTestSelectedAreaBean.getStatus();
                            String examName = studentTestSelectedAreaBean.getExam_name();
                            if (!TextUtils.isEmpty(examName)) {
                                // Replaces every occurrence of 考试 with 考生 in the name shown on the
                                // whole-exam row.
                                examName = examName.replace("考试", "考生");
                            }
                            // Status 0: no position info, so only the whole-exam row and the
                            // no-info notice show. Status 1: the whole-exam row plus a prompt
                            // whose button opens the position picker. Status 2: both rows, the
                            // second naming the position. Any other status changes nothing.
                            if (status == 0) {
                                tvContrastAllText.setText(examName);
                                llNoJobInfo.setVisibility(View.VISIBLE);
                                llContrastText.setVisibility(View.GONE);
                                ivChoice.setVisibility(View.GONE);
                                ivAllChoice.setVisibility(View.VISIBLE);

                                llNoSelectJobInfo.setVisibility(View.GONE);
                                tvNoJobInfo.setText(getString(R.string.no_setting_job_info));
                            } else if (1 == status) {
                                tvContrastAllText.setText(examName);
                                llNoJobInfo.setVisibility(View.GONE);
                                ivChoice.setVisibility(View.GONE);
                                ivAllChoice.setVisibility(View.VISIBLE);

                                llNoSelectJobInfo.setVisibility(View.VISIBLE);
                                llContrastText.setVisibility(View.GONE);
                                // The listener is set again on each status-1 response; a
                                // JobSelectEvent received afterwards refetches through closePager.
                                tvSelect.setOnClickListener(v -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("pager_title", getString(R.string.change_job_data));
                                    toNextActivity(mActivity, TikuSdkChoosePositionActivity.class, bundle);
                                });
                            } else if (2 == status) {
                                llNoJobInfo.setVisibility(View.GONE);
                                llNoSelectJobInfo.setVisibility(View.GONE);
                                llContrastText.setVisibility(View.VISIBLE);
                                ivAllChoice.setVisibility(View.VISIBLE);
                                ivChoice.setVisibility(View.VISIBLE);

                                // Name and code, e.g. name X with job code 123 gives "X(123)".
                                String position = studentTestSelectedAreaBean.getPosition_name() + "(" + studentTestSelectedAreaBean.getJob_code() + ")";
                                tvContrastAllText.setText(examName);
                                tvContrastText.setText(position);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        dismissLoadingDialog();
                        // On failure the error view fills the empty frame; its retry button calls
                        // getCityInfoList again.
                        flEmpty.setVisibility(View.VISIBLE);
                        showErrorView(code);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePager(JobSelectEvent event) {
        getCityInfoList();
    }

    public void showErrorView(int errorCode) {
        ViewErrorView errorView = new ViewErrorView(mActivity);
        errorView.setConfig(new EmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setBtnString(R.string.go_to_sign_up)
                .setShowImageId(R.mipmap.tikusdk_mold_test_empty)
                .setOtherEmptyString(R.string.mock_empty)
                .setRetryClickListener(v -> getCityInfoList())
                .build()
        );
        // Cleared first so repeated failures leave one error view rather than a stack.
        flEmpty.removeAllViews();
        flEmpty.addView(errorView);
    }

}
