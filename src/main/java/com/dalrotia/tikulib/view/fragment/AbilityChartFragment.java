/*
 * Shows a two-part data report for the logged-in user's exam: a predicted total score (adapter
 * item 0) and ability values (item 1), both for one chosen subject and optionally compared against
 * a position. initData loads the subject list, picks the remembered or first subject, then chains
 * the predict-score request into the ability-value request. Choosing another subject in the popup
 * arrives as an EventBus event tagged with TAG, and choosing a compare target comes back through
 * onActivityResult. The chosen subject id and both compare targets are kept in Sputils under keys
 * scoped by user id and exam id; the compare keys are also scoped by subject id.
 */
package com.dalrotia.tikulib.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.AbilityChartRcvAdapter;
import com.dalrotia.tikulib.base.BaseLazyFragment;
import com.dalrotia.tikulib.beans.datareport.AbilityValueRes;
import com.dalrotia.tikulib.beans.datareport.DataReportSubject;
import com.dalrotia.tikulib.beans.datareport.ExamSubjectRes;
import com.dalrotia.tikulib.beans.datareport.PredictScoreRes;
import com.dalrotia.tikulib.events.DataReportChooseSubjectEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.view.widget.ChooseSubjectPopupWindow;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;

public class AbilityChartFragment extends BaseLazyFragment {
    @BindView(R2.id.subject_name) public TextView subjectName;
    @BindView(R2.id.devide_line) public TextView devideLine;
    @BindView(R2.id.recyclerview) public RecyclerView recyclerView;
    @BindView(R2.id.content_ll) public LinearLayout contentLl;
    @BindView(R2.id.error_view) public ViewErrorView errorView;

    public ChooseSubjectPopupWindow chooseSubjectPopupWindow;
    /**
     * Replaced by the server list in fetchSubjects; the subject click handler reads it to decide
     * whether the popup may open.
     */
    public List<DataReportSubject> subjects = new ArrayList<>();   //学科科目列表
    /**
     * Stays null until fetchSubjects or a subject event sets it; both compare-key builders
     * dereference it, so they need it set first.
     */
    public DataReportSubject userSelectedSubject = null;   //用户选择的学科科目
    /**
     * Created lazily by the first predict-score response; the ability-value callback only updates
     * it.
     */
    public AbilityChartRcvAdapter abilityChartRcvAdapter;
    public final static String TAG = "AbilityChartFragment";
    public final static String TAG_ABILITY_VALUE = "AbilityChartFragment_ability_value";

    /**
     * Request codes let onActivityResult tell which of the two compare pickers returned.
     */
    public final static int PREDICT_SCORE_COMPARE_OBJ_REQUEST_CODE = 100;
    public final static int ABILITY_VALUE_COMPARE_OBJ_REQUEST_CODE = 101;

    /**
     * Builds the predict-score compare key per user, exam and subject; for user 7, exam 3 and
     * subject 12 it yields
     * 7_3_AbilityChartFragment_ability_value_12_predict_score_compare_position_id.
     */
    private String getSPKey_forPredictScoreCompareObj() {
        return LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + TAG_ABILITY_VALUE + "_" + userSelectedSubject.getId() + "_" + "predict_score_compare_position_id";
    }

    /**
     * Differs from the predict-score key only in its suffix, so the two compare targets are stored
     * and cleared independently.
     */
    private String getSPKey_forAbilityValueCompareObj() {
        return LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + TAG_ABILITY_VALUE + "_" + userSelectedSubject.getId() + "_" + "ability_value_compare_position_id";
    }

    /**
     * Returns "" when nothing is stored; an empty value means no compare target and is sent as an
     * empty position id.
     */
    private String getPredictScoreCompareObj() {
        return Sputils.getString(getSPKey_forPredictScoreCompareObj(), "");
    }

    private String getAbilityValueCompareObj() {
        return Sputils.getString(getSPKey_forAbilityValueCompareObj(), "");
    }

    private void saveAbilityValueCompareObj(String compareObj) {
        Sputils.saveString(getSPKey_forAbilityValueCompareObj(), compareObj);
    }

    private void savePredictScoreCompareObj(String compareObj) {
        Sputils.saveString(getSPKey_forPredictScoreCompareObj(), compareObj);
    }

    /**
     * This key has no subject id and uses TAG rather than TAG_ABILITY_VALUE, so it cannot collide
     * with the compare keys.
     */
    private String getUserSelectSubjectId() {
        return Sputils.getString(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + TAG + "_select_subject", "");
    }

    /**
     * 保存用户选择的科目id
     */
    private void saveUserSelectedSubjectId(String subjectId) {
        Sputils.saveString(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + TAG + "_select_subject", subjectId);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ability_chart;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        //获取用户学科科目数据
        fetchSubjects();
    }

    @Override
    public void initListener() {
        subjectName.setOnClickListener(v -> {
            // With zero or one subject the tap does nothing; in the single-subject case
            // fetchSubjects also removes the arrow icon.
            if (subjects == null || subjects.size() <= 1) return;   //只有一个学科,不要显示选择
            // A new popup is built on every tap; passing TAG makes its selection event carry the
            // tag checked in onChooseSubjectEvent.
            chooseSubjectPopupWindow = new ChooseSubjectPopupWindow(getContext(), subjects, TAG);
            chooseSubjectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //恢复科目箭头提示
                    subjectName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_arrow_downward), null);
                }
            });
            // The popup is anchored under the divider, and the arrow points up while it is open
            // until onDismiss restores it.
            chooseSubjectPopupWindow.show(devideLine, 0, 0);
            //popup弹出显示箭头提示
            subjectName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_arrow_upward), null);
        });

        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //接收选择学科返回数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseSubjectEvent(DataReportChooseSubjectEvent event) {
        // The same event type can be posted for other tags, so only events carrying this
        // fragment's TAG are handled.
        if (!TAG.equals(event.getTag())) return;
        //判断用户选择了哪个科目,收起popupWindow,获取数据,更新UI
        if (chooseSubjectPopupWindow != null && chooseSubjectPopupWindow.isShowing()) {
            chooseSubjectPopupWindow.dismiss();
        }
        // The id is stored before fetching so the next fetchSubjects restores this subject; the
        // compare targets read below come from the new subject's keys.
        saveUserSelectedSubjectId(event.getDataReportSubject().getId());
        userSelectedSubject = event.getDataReportSubject();
        subjectName.setText(event.getDataReportSubject().getName());
        // The two requests run side by side, and only the predict-score one shows the dialog;
        // needFetchAbilityValue is false because the ability values are requested directly on the
        // next line.
        fetchPredictScoreData(true, false, LoginUtils.getUserExamId(), userSelectedSubject.getId(), getPredictScoreCompareObj());
        fetchAbilityValueData(false, LoginUtils.getUserExamId(), userSelectedSubject.getId(), getAbilityValueCompareObj());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PREDICT_SCORE_COMPARE_OBJ_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            int isPosition = bundle.getInt("isPosition");
            String positionId = bundle.getString("userPositionId");
            // A picked position gives isPosition 1 and a non-empty id; any other result clears the
            // stored target and requests data with no comparison.
            if (isPosition == 1 && !TextUtils.isEmpty(positionId)) {
                savePredictScoreCompareObj(positionId);
                fetchPredictScoreData(true, false, LoginUtils.getUserExamId(), userSelectedSubject.getId(), positionId);
            } else {
                savePredictScoreCompareObj("");
                fetchPredictScoreData(true, false, LoginUtils.getUserExamId(), userSelectedSubject.getId(), "");
            }
        } else if (requestCode == ABILITY_VALUE_COMPARE_OBJ_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            int isPosition = bundle.getInt("isPosition");
            String positionId = bundle.getString("userPositionId");
            if (isPosition == 1 && !TextUtils.isEmpty(positionId)) {
                saveAbilityValueCompareObj(positionId);
                fetchAbilityValueData(true, LoginUtils.getUserExamId(), userSelectedSubject.getId(), positionId);
            } else {
                saveAbilityValueCompareObj("");
                fetchAbilityValueData(true, LoginUtils.getUserExamId(), userSelectedSubject.getId(), "");
            }
        }
    }

    /**
     * 解绑事件接收器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取用户科目列表
     */
    private void fetchSubjects() {
        // Each callback below dismisses this dialog.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getExamSubjects(LoginUtils.getUserExamId()), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                canNotUseHint();
                // On failure the hint replaces the content, and an empty list is saved to BoxStore
                // in place of the subjects.
                BoxStoreManager.getInstance().saveOrUpdateList(DataReportSubject.class, java.util.Collections.emptyList());
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String resultText) {
                dismissLoadingDialog();
                if (code == 0 && !TextUtils.isEmpty(resultText)) {
                    ExamSubjectRes r = JsonUtils.fromJson(resultText, ExamSubjectRes.class);
                    // If parsing yields null, subjects keeps its earlier value, which at first is
                    // an empty list, so the hint is shown.
                    if (r != null) {
                        subjects = r.getList();
                    }
                    if (subjects == null || subjects.size() <= 0) { //没有数据,服务温馨提示
                        canNotUseHint();
                        BoxStoreManager.getInstance().saveOrUpdateList(DataReportSubject.class, java.util.Collections.emptyList());
                        return;
                    }
                    //获取用户缓存的已选择科目id
                    String userSelectSubjectId = getUserSelectSubjectId();
                    //判断是否科目列表存在已选择科目id的科目,存在选择它,否则选择第一个
                    for (DataReportSubject subject : subjects) {
                        if (subject.getId().equals(userSelectSubjectId)) {
                            userSelectedSubject = subject;
                            break;
                        }
                    }
                    if (userSelectedSubject == null) {
                        userSelectedSubject = subjects.get(0);
                    }
                    // The selected flag is set before the list is saved to BoxStore and later
                    // handed to the popup.
                    userSelectedSubject.setSelected(true);
                    subjectName.setText(userSelectedSubject.getName());


                    //保存学科科目数据到数据库
                    BoxStoreManager.getInstance().saveOrUpdateList(DataReportSubject.class, subjects);
                    if (subjects.size() == 1) {     //single subject
                        subjectName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }

                    //获取预测总分的比较对象
                    String compareWithObj = getPredictScoreCompareObj();
                    // Normalizes a null result to "" before it is sent as the position id.
                    if (TextUtils.isEmpty(compareWithObj)) {
                        compareWithObj = "";
                    }
                    // needFetchAbilityValue true chains the ability request after this response,
                    // and the false dialog flag carries over to it.
                    fetchPredictScoreData(false, true, LoginUtils.getUserExamId(), userSelectedSubject.getId(), compareWithObj);
                } else {
                    canNotUseHint();
                    BoxStoreManager.getInstance().saveOrUpdateList(DataReportSubject.class, java.util.Collections.emptyList());
                }
            }
        });
    }

    /**
     * 加载预测总分数据
     */
    private void fetchPredictScoreData(boolean showLoadingDialog, boolean needFetchAbilityValue, String exam_id, String subject_id, String compare_position_id) {
        // Fills adapter item 0 and, when needFetchAbilityValue is set, issues the ability request
        // afterwards with the same dialog flag.
        if (showLoadingDialog) {
            showLoadingDialog();
        }
        callEnqueue(getPelvavexApi().getPredictScore(exam_id, subject_id, compare_position_id), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                // Any failure hides the whole content behind the error view, not only this item.
                showErrorView(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String resultText) {
                dismissLoadingDialog();
                if (code == 0 && !TextUtils.isEmpty(resultText)) {
                    PredictScoreRes r = JsonUtils.fromJson(resultText, PredictScoreRes.class);
                    // The first response creates the adapter with no ability data; later responses
                    // only replace and refresh item 0.
                    if (abilityChartRcvAdapter == null) {
                        abilityChartRcvAdapter = new AbilityChartRcvAdapter(r, null, mContext);
                        abilityChartRcvAdapter.setPredictScoreCompareObjClickListener(predictScoreCompareObjClickListener);
                        abilityChartRcvAdapter.setCompareWithSamePosition(!TextUtils.isEmpty(compare_position_id));
                        recyclerView.setAdapter(abilityChartRcvAdapter);
                    } else {
                        abilityChartRcvAdapter.setPredictScoreRes(r);
                        abilityChartRcvAdapter.notifyItemChanged(0);
                    }
                    // Sets the compare flag again from the stored target instead of
                    // compare_position_id; these agree because callers store the target before
                    // fetching.
                    AbilityCharRcvSetPredictScoreData(r);
                    if (needFetchAbilityValue) { //预测总分数据加载完成需要加载能力值时
                        String abilityValueCompareObj = getAbilityValueCompareObj();
                        fetchAbilityValueData(showLoadingDialog, LoginUtils.getUserExamId(), userSelectedSubject.getId(), abilityValueCompareObj);
                    }
                } else {     //数据返回为空或错误返回
                    if (abilityChartRcvAdapter == null) {
                        abilityChartRcvAdapter = new AbilityChartRcvAdapter(null, null, mContext);
                        abilityChartRcvAdapter.setPredictScoreCompareObjClickListener(predictScoreCompareObjClickListener);
                        abilityChartRcvAdapter.setCompareWithSamePosition(!TextUtils.isEmpty(compare_position_id));
                        recyclerView.setAdapter(abilityChartRcvAdapter);
                    } else {
                        abilityChartRcvAdapter.setPredictScoreRes(null);
                        abilityChartRcvAdapter.notifyItemChanged(0);
                    }
                    AbilityCharRcvSetPredictScoreData(null);
                    if (needFetchAbilityValue) { //预测总分数据加载完成需要加载能力值时
                        // In this branch the ability request is sent with no compare position,
                        // even if one is stored.
                        fetchAbilityValueData(showLoadingDialog, LoginUtils.getUserExamId(), userSelectedSubject.getId(), "");
                    }
                }
            }
        });
    }

    //recycleView设置预测总分数据
    private void AbilityCharRcvSetPredictScoreData(PredictScoreRes r) {
        // Creates or updates the adapter with the given data; the compare flag always comes from
        // the stored predict-score target.
        if (abilityChartRcvAdapter == null) {
            abilityChartRcvAdapter = new AbilityChartRcvAdapter(r, null, mContext);
            abilityChartRcvAdapter.setPredictScoreCompareObjClickListener(predictScoreCompareObjClickListener);
            abilityChartRcvAdapter.setCompareWithSamePosition(!TextUtils.isEmpty(getPredictScoreCompareObj()));
            recyclerView.setAdapter(abilityChartRcvAdapter);
        } else {
            abilityChartRcvAdapter.setPredictScoreRes(r);
            abilityChartRcvAdapter.setCompareWithSamePosition(!TextUtils.isEmpty(getPredictScoreCompareObj()));
            abilityChartRcvAdapter.notifyItemChanged(0);
        }
    }

    /**
     * 无可用科目数据时展示的提示信息
     */
    public void canNotUseHint() {
        // Shown when the exam has no usable subjects; unlike showErrorView it passes no error
        // code.
        contentLl.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig config = new EmptyViewConfig.Builder()
                .setEmptyString(R.string.data_report_empty_text)
                .setShowImageId(R.mipmap.ic_evaluate_exam_list_empty)
                .build();
        errorView.setConfig(config);
    }

    /**
     * 接口请求失败的错误提示视图显示
     */
    public void showErrorView(int errorCode) {
        // Like canNotUseHint, but the config also carries the failing request's code.
        contentLl.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig config = new EmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setEmptyString(R.string.data_report_empty_text)
                .setShowImageId(R.mipmap.ic_evaluate_exam_list_empty)
                .build();
        errorView.setConfig(config);
    }

    /**
     * 预测总分比较对象模块点击监听
     */
    public View.OnClickListener predictScoreCompareObjClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the compare picker with the predict-score key and request code; the choice
            // comes back through onActivityResult.
            ActionUtil.changeCompareObj(AbilityChartFragment.this, getSPKey_forPredictScoreCompareObj(), "", PREDICT_SCORE_COMPARE_OBJ_REQUEST_CODE);
        }
    };

    /**
     * 能力值比较对象模块的点击监听
     */
    public View.OnClickListener abilityValueCompareObjClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same as the predict-score picker, but with the ability-value key and request code.
            ActionUtil.changeCompareObj(AbilityChartFragment.this, getSPKey_forAbilityValueCompareObj(), "", ABILITY_VALUE_COMPARE_OBJ_REQUEST_CODE);
        }
    };

    /**
     * 获取能力值
     */
    private void fetchAbilityValueData(boolean showLoadingDialog, String exam_id, String subject_id, String position_id) {
        // Writes only to item 1 and expects abilityChartRcvAdapter to exist already, since only
        // the predict-score path creates it.
        if (showLoadingDialog) {
            showLoadingDialog();
        }
        callEnqueue(getPelvavexApi().getKpPower(exam_id, subject_id, position_id), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                showErrorView(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String resultText) {
                dismissLoadingDialog();
                // A non-zero code or empty body leaves item 1 untouched; only the dialog is
                // dismissed.
                if (code == 0 && !TextUtils.isEmpty(resultText)) {
                    AbilityValueRes r = JsonUtils.fromJson(resultText, AbilityValueRes.class);
                    if (r != null) {
                        abilityChartRcvAdapter.setAbilityValueRes(r);
                        // The compare picker listener is attached only when ability data parsed.
                        abilityChartRcvAdapter.setAbilityValueCompareObjClickListener(abilityValueCompareObjClickListener);
                        abilityChartRcvAdapter.setCompareWithSamePositionForAbilityValue(!TextUtils.isEmpty(position_id));
                        abilityChartRcvAdapter.notifyItemChanged(1);
                    } else {
                        // A null parse result clears the ability data and refreshes item 1 without
                        // attaching the picker listener.
                        abilityChartRcvAdapter.setAbilityValueRes(r);
                        abilityChartRcvAdapter.setCompareWithSamePositionForAbilityValue(!TextUtils.isEmpty(position_id));
                        abilityChartRcvAdapter.notifyItemChanged(1);
                    }
                }
            }
        });
    }
}
