/*
 * Lets the user pick what an evaluation is compared against: the whole exam, or the single
 * position recorded for the user. On start it reads the intent extras, asks the server for the
 * user's exam position and, depending on the reply, shows the position row, a prompt to choose a
 * position, or only the whole-exam row. Tapping a row stores the choice in PreferenceStore,
 * returns RESULT_OK with the chosen position id and closes the screen. A position picked in the
 * selection screens arrives as a ChoosePositionEvent over EventBus, which fills the row and saves
 * the choice to the server; the bus registration made in initListener is dropped in onDestroy.
 */
package com.dalrotia.practice.activity.evaluate.chooseposition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.activity.EDataContrastActivity;
import com.dalrotia.practice.bean.evaluate.EvaluateUserPositionResponse;
import com.dalrotia.practice.widget.ECommonTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonResponseHandler;
import unnamed.ChoosePositionEvent;
import unnamed.JsonUtils;
import unnamed.PreferenceStore;
import unnamed.ApiCaller;
import unnamed.ToastUtils3;
import unnamed.ServiceLocator2;
import unnamed.AppConfig;

public class EvaluateChooseCompareTargetActivity extends EDataContrastActivity {
    /**
     * Filled from the examine_id, exam_id and from_tag extras in readIntentExtras; examineId must
     * be non-empty before a picked position is submitted.
     */
    public String examineId;
    public String examId3;
    public String fromTag;
    /**
     * Read from the is_same_position extra and used only by refreshChoiceState to decide which row
     * starts highlighted.
     */
    public boolean isSamePosition = false;//默认不是同种岗位，选择了岗位后如果变为false就是不同岗位了

    /**
     * Set from the server reply in showPositionInfo or from a ChoosePositionEvent; positionId is
     * what a single-position confirmation returns, and both ids must be non-empty before
     * submitExaminePosition sends anything.
     */
    public String positionId;
    public String departmentId;

    /**
     * Parses the position reply and picks one of three layouts; if parsing yields null, no layout
     * is shown at all.
     */
    private void dispatchResponse(final String data) {
        EvaluateUserPositionResponse evaluateUserPositionResponse = JsonUtils.fromJson(data, EvaluateUserPositionResponse.class);
        if (evaluateUserPositionResponse != null) {
            EvaluateUserPositionResponse.ExamBean exam = evaluateUserPositionResponse.getExam();
            EvaluateUserPositionResponse.PositionBeanX position = evaluateUserPositionResponse.getPosition();
            //是否有岗位
            int isPosition = evaluateUserPositionResponse.getIsPosition();
            // A position counts only when its inner position object is present; otherwise
            // isPosition 1 means the user can still choose one, and any other value means there is
            // none to choose.
            if (position != null && position.getPosition() != null) {
                showPositionInfo(exam, position);
            } else {
                //未选择岗位
                if (isPosition == 1) {
                    showNoSelectJobInfo(exam);
                } else {
                    //没有岗位
                    showNoJobInfo(exam);
                }
            }
        }
    }

    /**
     * Shows both rows, keeps the ids for a later confirmation or submission, and restores the
     * highlight from the intent flag.
     */
    private void showPositionInfo(EvaluateUserPositionResponse.ExamBean exam, EvaluateUserPositionResponse.PositionBeanX position) {
        llContrastText.setVisibility(View.VISIBLE);
        llNoSelectJobInfo.setVisibility(View.GONE);

        ivAllChoice.setVisibility(View.VISIBLE);
        ivChoice.setVisibility(View.VISIBLE);

        String title = exam != null ? exam.getName() : "";
        String department = position.getDepartment() != null ? position.getDepartment().getDepartment_name() : "";
        String positionName;
        String jobCode;
        if (position.getPosition() != null) {
            positionName = position.getPosition().getPosition_name();
            jobCode = position.getPosition().getJob_code();
        } else {
            positionName = "";
            jobCode = "";
        }
        if (position != null) {
            departmentId = position.getDepartment_id();
            positionId = position.getPosition_id();
        }

        tvContrastAllText.setText(title);
        // Builds the row label as department/name(code), so department "Finance", position "Clerk"
        // and code "A01" give "Finance/Clerk(A01)"; a missing department leaves "/Clerk(A01)".
        tvContrastText.setText(department + "/" + positionName + "(" + jobCode + ")");

        refreshChoiceState();
    }

    /**
     * True highlights the single-position row, false the whole-exam row.
     */
    public void refreshChoiceState() {
        if (isSamePosition) {
            selectSingleChoice();
        } else {
            selectAllChoice();
        }
    }

    /**
     * Hides the position row, highlights the whole-exam row, and makes tvSelect open the position
     * selection chain with exam_id set to examId3; the pick comes back through
     * onChoosePositionEvent.
     */
    private void showNoSelectJobInfo(EvaluateUserPositionResponse.ExamBean exam) {
        llContrastText.setVisibility(View.GONE);
        llNoSelectJobInfo.setVisibility(View.VISIBLE);

        ivAllChoice.setVisibility(View.VISIBLE);
        ivChoice.setVisibility(View.GONE);

        tvContrastAllText.setTextColor(getResources().getColor(R.color.skin_main_color));
        ivAllChoice.setImageResource(R.mipmap.select);
        tvContrastAllText.setText(exam != null ? exam.getName() : "");
        //选择岗位
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("exam_id", examId3);
                toNextActivity(mActivity, EvaluateChoosePositionActivity.class, bundle);
            }
        });
    }

    /**
     * Leaves only the whole-exam row visible and highlighted, with no way to select a position
     * from here.
     */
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

    @Override
    public void getCityInfoList() {
        showLoadingDialog();
        // Depends on examineId and examId3, so readIntentExtras has to run first, as initData
        // does.
        Call<String> call = getPelvavexApi().getUserExaminePosition(AppConfig.getUserId(), examineId, examId3);
        callEnqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                dismissLoadingDialog();
                // A failed request shows the empty view with the error for the code; a success
                // hides it again.
                flEmpty.setVisibility(View.VISIBLE);
                showErrorView(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                dismissLoadingDialog();
                flEmpty.setVisibility(View.GONE);
                // Code 0 with empty data is treated like an error and only toasts the server
                // message.
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    dispatchResponse(data);
                } else {
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Extras are read before the request because the request parameters come from them.
        readIntentExtras();
        getCityInfoList();
    }

    public void readIntentExtras() {
        examineId = getIntent().getStringExtra("examine_id");
        examId3 = getIntent().getStringExtra("exam_id");
        fromTag = getIntent().getStringExtra("from_tag");
        isSamePosition = getIntent().getBooleanExtra("is_same_position", false);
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
        // The isRegistered check keeps a second initListener call from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(EvaluateChooseCompareTargetActivity.this);
        }

        llContrastAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAllPosition();
            }
        });

        llContrastText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSinglePosition();
            }
        });
    }

    /**
     * Confirms comparison against the whole exam: stores false under the choice key and returns an
     * empty position_id.
     */
    public void confirmAllPosition() {
        selectAllChoice();
        // Key joins user id, exam id, examineId and fromTag with underscores, e.g. user "u1", exam
        // "e2", examineId "x3" and fromTag "report" give "u1_e2_x3_report".
        PreferenceStore.putBoolean(AppConfig.getUserId() + "_" + AppConfig.getExamId() + "_" + examineId + "_" + fromTag, false);
        //结果返回
        setResult(RESULT_OK, buildResultIntent(false));
        finish();
    }

    /**
     * Confirms comparison against the single position: stores true under the same key and returns
     * the current positionId, which may still be null if no position was loaded or picked.
     */
    public void confirmSinglePosition() {
        selectSingleChoice();
        PreferenceStore.putBoolean(AppConfig.getUserId() + "_" + AppConfig.getExamId() + "_" + examineId + "_" + fromTag, true);
        //结果返回
        setResult(RESULT_OK, buildResultIntent(true));
        finish();
    }

    /**
     * The parameter shadows the field of the same name; position_id is the stored positionId only
     * when it is true, otherwise an empty string.
     */
    private Intent buildResultIntent(boolean isSamePosition) {
        Intent intent = new Intent();
        //记录岗位id
        intent.putExtra("position_id", isSamePosition ? positionId : "");
        return intent;
    }

    /**
     * Highlights the whole-exam row and dims the position row; selectSingleChoice does the exact
     * opposite.
     */
    public void selectAllChoice() {
        tvContrastAllText.setTextColor(getResources().getColor(R.color.skin_main_color));
        ivAllChoice.setImageResource(R.mipmap.select);

        tvContrastText.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
        ivChoice.setImageResource(R.mipmap.not_select);
    }

    public void selectSingleChoice() {
        tvContrastAllText.setTextColor(getResources().getColor(R.color.exercise_c2a2e3d));
        ivAllChoice.setImageResource(R.mipmap.not_select);

        tvContrastText.setTextColor(getResources().getColor(R.color.skin_main_color));
        ivChoice.setImageResource(R.mipmap.select);
    }

    /**
     * Delivered on the main thread while the screen is registered; it shows the picked label and
     * ids but does not change the highlight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoosePositionEvent(ChoosePositionEvent event) {
        llContrastText.setVisibility(View.VISIBLE);
        llNoSelectJobInfo.setVisibility(View.GONE);

        ivAllChoice.setVisibility(View.VISIBLE);
        ivChoice.setVisibility(View.VISIBLE);

        tvContrastText.setText(event.getLabel());

        departmentId = event.getDepartmentId();
        positionId = event.getPositionId();
        // Saves the pick to the server right away, so a later load of this screen can find it.
        submitExaminePosition();
    }

    private void submitExaminePosition() {
        // Any missing id stops the request with a toast, and no loading dialog is opened.
        if (TextUtils.isEmpty(departmentId) || TextUtils.isEmpty(positionId) || TextUtils.isEmpty(examineId)) {
            ToastUtils3.showToast(getString(R.string.exercise_miss_params));
            return;
        }
        showLoadingDialog();
        Call<String> call = ServiceLocator2.getPrimaryService().addExaminePosition(AppConfig.getUserId(), examineId, departmentId, positionId);
        ApiCaller.enqueue(call, new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                dismissLoadingDialog();
                // A success with code 0 has no further effect, because the label and ids were
                // already set before the request.
                if (code != 0) {
                    ToastUtils3.showToast(message);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
