/*
 * Lets the user pick what their evaluation is compared against: the whole exam or their own job
 * position. On start it reads ids from the launching intent, asks the server for the user's saved
 * position, and shows one of three layouts. Which layout depends on whether a position came back
 * and on the response's isPosition flag. A position picked elsewhere arrives as a
 * ChoosePositionEvent over EventBus, which updates the row and saves the choice to the server.
 * Tapping either row stores the choice in preferences, returns a position id to the caller and
 * closes the screen.
 */
package com.dalrotia.practice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.evaluate.chooseposition.EvaluateChoosePositionActivity;
import com.dalrotia.practice.bean.evaluate.EvaluateUserPositionResponse;
import com.dalrotia.practice.widget.ECommonTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.JsonResponseHandler;
import unnamed.PreferenceStore;
import unnamed.ApiCaller;
import unnamed.ToastUtils3;
import unnamed.ServiceLocator2;
import unnamed.ChoosePositionEvent;
import unnamed.AppConfig;

/**
 * 测评选择对比目标
 */

public class EvaluateChooseCompareTargetActivity extends EDataContrastActivity {
    /**
     * Sent with both the lookup and the save request; submitExaminePosition refuses to run while
     * it is empty.
     */
    public String examineId;
    public String examId2;
    /**
     * Filled either from the server response in showPositionInfo or from a ChoosePositionEvent,
     * and required by submitExaminePosition.
     */
    public String departmentId;
    /**
     * Handed back to the caller only when the position row is confirmed; the whole-exam row
     * returns an empty string instead.
     */
    public String positionId;
    public String fromTag;
    /**
     * Decides which row starts highlighted once a position is shown; a missing extra defaults to
     * false, which highlights the whole-exam row.
     */
    public boolean isSamePosition = false;
    public static final int REQUEST_CHOOSE_POSITION = 1001;


    @Override
    public void getCityInfoList() {
        // The dialog is dismissed in both callbacks, so every finished request closes it.
        showLoadingDialog();
        callEnqueue(
                getPelvavexApi().getUserPosition(AppConfig.getUserId(), examineId, examId2),
                new JsonResponseHandler() {
                    @Override
                    public void onFailed(int status, String statusDesc) {
                        super.onFailed(status, statusDesc);
                        dismissLoadingDialog();
                        // On failure the empty container is shown along with an error view chosen
                        // by the status code.
                        flEmpty.setVisibility(View.VISIBLE);
                        showErrorView(status);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int status, String message, String response) {
                        dismissLoadingDialog();
                        flEmpty.setVisibility(View.GONE);
                        // Only status 0 with a non-empty body is parsed; any other reply just
                        // toasts the server message and leaves the layout as it is.
                        if (status == 0 && !TextUtils.isEmpty(response)) {
                            handleUserPositionResponse(response);
                        } else {
                            ToastUtils3.showToast(message);
                        }
                    }
                }
        );
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        examineId = intent.getStringExtra("examine_id");
        examId2= intent.getStringExtra("exam_id");
        fromTag = intent.getStringExtra("from_tag");
        isSamePosition = intent.getBooleanExtra("is_same_position", false);
    }

    @Override
    public void initData() {
        // Extras must be read first because the request sends examineId and examId2.
        readIntentExtras();
        getCityInfoList();

    }

    @Override
    public void initListener() {
        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_TEXT, ECommonTitleBar.MiddleType.NONE, ECommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftText(getString(R.string.exercise_change_job_data));
        commonTitleBar.setLeftImage(R.mipmap.icon_back);
        commonTitleBar.setLeftTextSize();
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        llContrastAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAllSelected();
            }
        });
        llContrastText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPositionSelected();
            }
        });
    }

    /**
     * A response with a nested position object wins; otherwise isPosition 1 shows the choose-a-job
     * layout and any other value shows the no-job layout. An unparsable body returns without
     * changing any view.
     */
    private void handleUserPositionResponse(String response) {
        EvaluateUserPositionResponse data = JsonUtils.fromJson(response, EvaluateUserPositionResponse.class);
        if (data == null) {
            return;
        }
        EvaluateUserPositionResponse.ExamBean exam = data.getExam();
        EvaluateUserPositionResponse.PositionBeanX position = data.getPosition();
        int isPosition = data.getIsPosition();
        if (position != null && position.getPosition() != null) {
            showPositionInfo(exam, position);
            return;
        }
        if (isPosition == 1) {
            showNoSelectJobInfo(exam);
        } else {
            showNoJobInfo(exam);
        }
    }

    private void showPositionInfo(EvaluateUserPositionResponse.ExamBean exam, EvaluateUserPositionResponse.PositionBeanX position) {
        llContrastText.setVisibility(View.VISIBLE);
        llNoSelectJobInfo.setVisibility(View.GONE);
        ivAllChoice.setVisibility(View.VISIBLE);
        ivChoice.setVisibility(View.VISIBLE);
        // Empty strings stand in for missing exam and department objects so the label text is
        // built without dereferencing null.
        String examName = exam != null ? exam.getName() : "";
        String departmentName = position.getDepartment() != null
                ? position.getDepartment().getDepartment_name()
                : "";
        String positionName = "";
        String jobCode = "";
        if (position.getPosition() != null) {
            positionName = position.getPosition().getPosition_name();
            jobCode = position.getPosition().getJob_code();
        }
        if (position != null) {
            departmentId = position.getDepartment_id();
            this.positionId = position.getPosition_id();
        }
        tvContrastAllText.setText(examName);
        // For department "Finance", position "Clerk" and job code "A01" the row reads
        // "Finance/Clerk(A01)".
        tvContrastText.setText(departmentName + "/" + positionName + "(" + jobCode + ")");
        // Runs after the ids are stored, so a later tap on the position row returns this
        // positionId.
        refreshSelection();
    }

    private void showNoSelectJobInfo(EvaluateUserPositionResponse.ExamBean exam) {
        llContrastText.setVisibility(View.GONE);
        llNoSelectJobInfo.setVisibility(View.VISIBLE);
        ivAllChoice.setVisibility(View.VISIBLE);
        ivChoice.setVisibility(View.GONE);
        tvContrastAllText.setTextColor(getResources().getColor(R.color.skin_main_color));
        ivAllChoice.setImageResource(R.mipmap.select);
        tvContrastAllText.setText(exam != null ? exam.getName() : "");
        // The click listener is only attached in this layout; it opens the position picker with
        // the exam id, and the picked position is handled in onChoosePositionEvent when its event
        // is posted.
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("exam_id", examId2);
                toNextActivity(mActivity, EvaluateChoosePositionActivity.class, bundle);
            }
        });
    }

    private void showNoJobInfo(EvaluateUserPositionResponse.ExamBean exam) {
        llContrastText.setVisibility(View.GONE);
        llNoSelectJobInfo.setVisibility(View.GONE);
        llNoJobInfo.setVisibility(View.VISIBLE);
        ivAllChoice.setVisibility(View.VISIBLE);
        ivChoice.setVisibility(View.GONE);
        tvContrastAllText.setTextColor(getResources().getColor(R.color.skin_main_color));
        ivAllChoice.setImageResource(R.mipmap.select);
        tvContrastAllText.setText(exam != null ? exam.getName() : "");
    }

    /**
     * Highlights the whole-exam row, records false under the shared key and returns an empty
     * position id.
     */
    public void confirmAllSelected() {
        selectAllOption();
        // remembers per user, exam, examine and source whether the chosen position is compared
        PreferenceStore.putBoolean(AppConfig.getUserId() + "_" + AppConfig.getExamId() + "_" + examineId + "_" + fromTag, false);
        setResult(RESULT_OK, buildResultIntent(false));
        finish();
    }

    public void confirmPositionSelected() {
        selectPositionOption();
        // Same key as confirmAllSelected, so the two confirmations overwrite each other's stored
        // value.
        PreferenceStore.putBoolean(AppConfig.getUserId() + "_" + AppConfig.getExamId() + "_" + examineId + "_" + fromTag, true);
        setResult(RESULT_OK, buildResultIntent(true));
        finish();
    }

    public void selectAllOption() {
        tvContrastAllText.setTextColor(getResources().getColor(R.color.skin_main_color));
        ivAllChoice.setImageResource(R.mipmap.select);
        tvContrastText.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
        ivChoice.setImageResource(R.mipmap.not_select);
    }

    public void selectPositionOption() {
        tvContrastAllText.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
        ivAllChoice.setImageResource(R.mipmap.not_select);
        tvContrastText.setTextColor(getResources().getColor(R.color.skin_main_color));
        ivChoice.setImageResource(R.mipmap.select);
    }

    /**
     * Highlights the position row when the launching intent said is_same_position, otherwise the
     * whole-exam row.
     */
    public void refreshSelection() {
        if (isSamePosition) {
            selectPositionOption();
        } else {
            selectAllOption();
        }
    }

    /**
     * The parameter shadows the field; only the argument decides the extra, so true gives the
     * current positionId and false gives "".
     */
    private Intent buildResultIntent(boolean isSamePosition) {
        Intent intent = new Intent();
        intent.putExtra("position_id", isSamePosition ? positionId : "");
        return intent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the guarded register in initListener, so a destroyed screen stops
        // receiving position events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the handler changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoosePositionEvent(ChoosePositionEvent event) {
        llContrastText.setVisibility(View.VISIBLE);
        llNoSelectJobInfo.setVisibility(View.GONE);
        ivAllChoice.setVisibility(View.VISIBLE);
        ivChoice.setVisibility(View.VISIBLE);
        // Replaces the combined department/position label with just the position name from the
        // event.
        tvContrastText.setText(event.getPositionName());
        departmentId = event.getDepartmentId();
        positionId = event.getPositionId();
        // The choice is saved right away; the highlight and the stored preference only change when
        // a row is tapped.
        submitExaminePosition();
    }

    private void submitExaminePosition() {
        // Any empty id shows a missing-parameters toast and sends no request.
        if (TextUtils.isEmpty(departmentId) || TextUtils.isEmpty(positionId) || TextUtils.isEmpty(examineId)) {
            ToastUtils3.showToast(getString(R.string.exercise_miss_params));
            return;
        }
        showLoadingDialog();
        ApiCaller.enqueue(ServiceLocator2.getPrimaryService().addExaminePosition(AppConfig.getUserId(), examineId, departmentId, positionId), new JsonResponseHandler() {
            @Override
            public void onFailed(int status, String statusDesc) {
                super.onFailed(status, statusDesc);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int statusCode, String statusDesc, String data) {
                dismissLoadingDialog();
                // A non-zero status toasts the server message; success gives no feedback, and
                // failure only closes the dialog after the base handler runs.
                if (statusCode != 0) {
                    ToastUtils3.showToast(statusDesc);
                }
            }
        });
    }

}
