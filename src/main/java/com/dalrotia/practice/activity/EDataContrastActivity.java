/*
 * Lets the user pick what a report is compared against: all data for the exam, or the single
 * position the user has chosen. initData reads the caller's extras and starts getCityInfoList,
 * which fetches the user's position status and shows or hides the choice rows to match.
 * initListener restores the last saved choice and wires both rows, so each click saves the choice,
 * returns it to the caller through setResult and finishes. The position row's click reads
 * selectedArea, which only a successful fetch fills in. A JobSelectEvent on the main thread runs
 * the fetch again, and the bus subscription opened in initView is closed in onDestroy.
 */
package com.dalrotia.practice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.bean.MockReportPositionCompare;
import com.dalrotia.practice.bean.MockReportPositionCompare_;
import com.dalrotia.practice.bean.StudentTestSelectedAreaBean;
import com.dalrotia.practice.event.JobSelectEvent;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.BoxStoreManager2;
import unnamed.JsonUtils;
import unnamed.JsonResponseHandler;
import unnamed.PreferenceStore;
import unnamed.PageLauncher;
import unnamed.AppConfig;

public class EDataContrastActivity extends EBaseActivity {
    public static final int REQUEST_CODE = 1000;

    @BindView(R2.id.fl_empty)
    public FrameLayout flEmpty;


    @BindView(R2.id.common_title)
    public ECommonTitleBar commonTitleBar;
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
    /*未设置岗位信息*/
    @BindView(R2.id.ll_no_job_info)
    public LinearLayout llNoJobInfo;
    @BindView(R2.id.tv_no_job_info)
    public TextView tvNoJobInfo;
    /*未选择岗位信息*/
    @BindView(R2.id.ll_no_select_job_info)
    public LinearLayout llNoSelectJobInfo;
    @BindView(R2.id.tv_select)
    public TextView tvSelect;
    /**
     * Created in initListener and filled by either row click with examName, isPosition (0 for all
     * data, 1 for a position) and userPositionId, which is empty for all data.
     */
    public Intent resultIntent;
    /**
     * Stays null until a response with status 0 and a non-empty body is parsed; the position row's
     * click dereferences it without a check.
     */
    public StudentTestSelectedAreaBean selectedArea;
    @Deprecated
    public String reportFlag;
    /**
     * 考试Id,为空时使用当前保存的考试Id
     */
    public String examId;
    /**
     * Read from the same "data_report_flag" extra as reportFlag; an extra holds one type, so a
     * string extra leaves this at 0 and an int extra leaves reportFlag null.
     */
    public int reportFlagInt;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_data_contrast;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        reportFlag = intent.getStringExtra("data_report_flag");
        reportFlagInt = intent.getIntExtra("data_report_flag", 0);
        examId = intent.getStringExtra("exam_id");
        // The view state depends on this asynchronous response, so rows can show their layout
        // defaults until it arrives.
        getCityInfoList();
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // call harmless.
        if (!EventBus.getDefault().isRegistered(mActivity))
            EventBus.getDefault().register(mActivity);
    }

    @Override
    public void initListener() {
        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_TEXT, ECommonTitleBar.MiddleType.NONE, ECommonTitleBar.RightType.NONE);

        commonTitleBar.setLeftText(getString(R.string.exercise_change_job_data));
        commonTitleBar.setLeftTextSize();
        // The back action only finishes, so no result is set and the caller gets the default
        // cancel result.
        commonTitleBar.setLeftClick(v -> finish());
        //读取已保存的对比选项
        String examIdFinal = !TextUtils.isEmpty(examId) ? examId : AppConfig.getExamId();
        // -1 means "all data"; any other value means a position was chosen earlier.
        int showContrastPosition = -1;
        if (!TextUtils.isEmpty(reportFlag)) {
            // On this path the stored value is the position id itself, so any id other than -1
            // restores the position highlight.
            showContrastPosition = PreferenceStore.getInt(AppConfig.getUserId() + "_" + examIdFinal + "_" + reportFlag, -1);
        } else {
            //获取是否保存比较
            String compareName = examIdFinal + AppConfig.getUserId() + reportFlagInt;
            MockReportPositionCompare reportPositionCompare = BoxStoreManager2.getInstance().findOneBy(MockReportPositionCompare.class, MockReportPositionCompare_.compareName, compareName);
            if (reportPositionCompare != null) {
                showContrastPosition = reportPositionCompare.getComparePosition();
            }
        }
        //不是默认(全部数据)
        if (-1 != showContrastPosition) {
            tvContrastAllText.setTextColor(getResources().getColor(R.color.exercise_c7d829b));
            ivAllChoice.setImageResource(R.mipmap.not_select);
            tvContrastText.setTextColor(getResources().getColor(R.color.skin_main_color));
            ivChoice.setImageResource(R.mipmap.select);
        } else {
            //全部数据
            tvContrastText.setTextColor(getResources().getColor(R.color.exercise_c7d829b));
            ivChoice.setImageResource(R.mipmap.not_select);
            tvContrastAllText.setTextColor(getResources().getColor(R.color.skin_main_color));
            ivAllChoice.setImageResource(R.mipmap.select);
        }


        resultIntent = new Intent();

        llContrastAllText.setOnClickListener(v -> {
            tvContrastText.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
            ivChoice.setImageResource(R.mipmap.not_select);
            tvContrastAllText.setTextColor(getResources().getColor(R.color.skin_main_color));
            ivAllChoice.setImageResource(R.mipmap.select);
            if (!TextUtils.isEmpty(reportFlag)) {
                // Saves -1 so the next visit restores the all-data highlight.
                PreferenceStore.putInt(AppConfig.getUserId() + "_" + examIdFinal + "_" + reportFlag, -1);
            } else {
                //重新保存或者存储 全部数据
                String compareName = examIdFinal + AppConfig.getUserId() + reportFlagInt;
                MockReportPositionCompare mockReportPositionCompare = new MockReportPositionCompare();
                mockReportPositionCompare.setCompareName(compareName);
                mockReportPositionCompare.setComparePosition(-1);
                // The all-data record carries an empty id, matching the empty userPositionId
                // returned below.
                mockReportPositionCompare.setComparePositionId("");
                BoxStoreManager2.getInstance().replaceRelated(mockReportPositionCompare, MockReportPositionCompare.class, MockReportPositionCompare_.compareName, compareName);
            }
            // The label text was set from the response's exam name, so the caller gets the name as
            // shown.
            String examNameStr = tvContrastAllText.getText().toString().trim();
            resultIntent.putExtra("examName", examNameStr);
            resultIntent.putExtra("isPosition", 0);
            resultIntent.putExtra("userPositionId", "");
            setResult(RESULT_OK, resultIntent);
            finish();

        });
        //选择岗位
        llContrastText.setOnClickListener(v -> {
            tvContrastAllText.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
            ivAllChoice.setImageResource(R.mipmap.not_select);
            tvContrastText.setTextColor(getResources().getColor(R.color.skin_main_color));
            ivChoice.setImageResource(R.mipmap.select);
            // Reaching this click relies on a status 2 response, the only branch that makes this
            // row visible, so selectedArea is already set.
            int user_position_id = selectedArea.getUser_position_id();
            String examNameStr = tvContrastText.getText().toString().trim();
            if (!TextUtils.isEmpty(reportFlag)) {
                PreferenceStore.putInt(AppConfig.getUserId() + "_" + examIdFinal + "_" + reportFlag, user_position_id);
            } else {
                //自定义 保存岗位比较
                String compareName = examIdFinal + AppConfig.getUserId() + reportFlagInt;
                MockReportPositionCompare mockReportPositionCompare = new MockReportPositionCompare();
                mockReportPositionCompare.setCompareName(compareName);
                // The box path marks a position choice with 1 and keeps the id in its own string
                // field, unlike the preference path.
                mockReportPositionCompare.setComparePosition(1);
                mockReportPositionCompare.setComparePositionId(String.valueOf(user_position_id));
                BoxStoreManager2.getInstance().replaceRelated(mockReportPositionCompare, MockReportPositionCompare.class, MockReportPositionCompare_.compareName, compareName);
            }
            resultIntent.putExtra("examName", examNameStr);
            resultIntent.putExtra("isPosition", 1);
            resultIntent.putExtra("userPositionId", String.valueOf(user_position_id));
            setResult(RESULT_OK, resultIntent);
            finish();

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus drops its reference when the page is
        // destroyed.
        EventBus.getDefault().unregister(mActivity);
    }

    /**
     * Refreshes the page when a JobSelectEvent is posted, so a position picked elsewhere shows up
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePager(JobSelectEvent event) {
        getCityInfoList();
    }


    /**
     * Shows a loading dialog, then asks changeObj for the user's position status for the current
     * exam; each callback closes the dialog.
     */
    public void getCityInfoList() {
        showLoadingDialog("");
        String examIdFinal = !TextUtils.isEmpty(examId) ? examId : AppConfig.getExamId();
        Call<String> call = getPelvavexApi().changeObj(AppConfig.getUserId(), examIdFinal);
        callEnqueue(call, new JsonResponseHandler() {

            @Override
            public void onFailed(int httpStatus, String errorMsg) {
                super.onFailed(httpStatus, errorMsg);
                dismissLoadingDialog();
                // The empty frame covers the content and offers a retry that calls this method
                // again.
                flEmpty.setVisibility(View.VISIBLE);
                showErrorView(httpStatus);
            }

            @Override
            public void onSuccess(Call<String> call, int httpStatus, String errorMsg, String result) {
                dismissLoadingDialog();
                flEmpty.setVisibility(View.GONE);
                // A non-zero status or an empty body hides the empty frame but leaves every row as
                // it was.
                if (0 == httpStatus && !TextUtils.isEmpty(result)) {
                    selectedArea = JsonUtils.fromJson(result, StudentTestSelectedAreaBean.class);
                    int status = selectedArea.getStatus();
                    String examName = selectedArea.getExam_name();
                    if (!TextUtils.isEmpty(examName)) {
                        // Swaps one fixed word for another in the exam name before it is shown.
                        examName = examName.replace("考试", "考生");
                    }
                    // Status 0 shows only the all-data row plus a notice.
                    if (0 == status) {
                        //无岗位更新岗位 全部数据
                        tvContrastAllText.setText(examName);
                        llNoJobInfo.setVisibility(View.VISIBLE);
                        llContrastText.setVisibility(View.GONE);
                        ivChoice.setVisibility(View.GONE);
                        ivAllChoice.setVisibility(View.VISIBLE);

                        llNoSelectJobInfo.setVisibility(View.GONE);
                        tvNoJobInfo.setText(getString(R.string.exercise_no_setting_job_info));
                    } else if (1 == status) {
                        //暂未选择岗位信息
                        tvContrastAllText.setText(examName);
                        llNoJobInfo.setVisibility(View.GONE);
                        ivChoice.setVisibility(View.GONE);
                        ivAllChoice.setVisibility(View.VISIBLE);
                        llNoSelectJobInfo.setVisibility(View.VISIBLE);
                        llContrastText.setVisibility(View.GONE);
                        tvSelect.setOnClickListener(v -> PageLauncher.openTikuUserPosition(getString(R.string.exercise_change_job_data)));
                    } else if (2 == status) {
                        //选择了岗位信息
                        llNoJobInfo.setVisibility(View.GONE);
                        llNoSelectJobInfo.setVisibility(View.GONE);
                        llContrastText.setVisibility(View.VISIBLE);
                        ivAllChoice.setVisibility(View.VISIBLE);
                        ivChoice.setVisibility(View.VISIBLE);
                        //岗位+岗位code
                        String examNameSelect = selectedArea.getPosition_name() + "(" + selectedArea.getJob_code() + ")";
                        tvContrastAllText.setText(examName);
                        tvContrastText.setText(examNameSelect);
                    }
                }

            }

        });
    }


    /**
     * Builds a fresh error view for the given HTTP status each time.
     */
    public void showErrorView(int httpStatus) {
        EViewErrorView errorView = new EViewErrorView(mActivity);
        errorView.setConfig(new EEmptyViewConfig.Builder()
                .setErrorCode(httpStatus)
                .setBtnString(R.string.exercise_go_to_sign_up)
                .setShowImageId(R.mipmap.exercise_mold_test_empty)
                .setOtherEmptyString(R.string.exercise_mock_empty)
                .setRetryClickListener(v -> getCityInfoList())
                .build());
        // Clearing first keeps one error view in the frame across repeated failures and retries.
        flEmpty.removeAllViews();
        flEmpty.addView(errorView);
    }

}
