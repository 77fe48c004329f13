/*
 * Shows diligent-data records for one exam subject in a RecyclerView. A header above the list
 * names the comparison target, and a subject picker sits above it. initData registers for events
 * and reads subjects from BoxStoreManager, or calls getSubject when the store has none; either
 * path picks a subject and calls getData. A pick in the popup arrives as
 * DataReportChooseSubjectEvent, and a comparison chosen in DataContrastActivity returns through
 * onActivityResult; both reload through getData. The chosen subject id and comparison id are kept
 * in Sputils under keys built from login user id, exam id and TAG, so the comparison key needs
 * subject set first.
 */
package com.dalrotia.tikulib.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.DiligentDataAdapter;
import com.dalrotia.tikulib.base.BaseLazyFragment;
import com.dalrotia.tikulib.beans.DiligentDataBean;
import com.dalrotia.tikulib.beans.DiligentDataListBean;
import com.dalrotia.tikulib.beans.datareport.DataReportSubject;
import com.dalrotia.tikulib.beans.datareport.ExamSubjectRes;
import com.dalrotia.tikulib.events.DataReportChooseSubjectEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.view.activity.DataContrastActivity;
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

public class DiligentDataFragment extends BaseLazyFragment {

    /**
     * TAG is part of both Sputils keys and is the value onChooseSubjectEvent compares with the
     * event's tag, so events tagged for other screens are ignored.
     */
    public static final String TAG = DiligentDataFragment.class.getSimpleName();
    public TextView tvContrast;
    /**
     * onActivityResult only handles results that carry this request code.
     */
    public static final int COMPARE_OBJ_REQUEST_CODE = 100;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R2.id.error_view)
    public ViewErrorView errorView;
    @BindView(R2.id.subject_name)
    public TextView subjectName;
    @BindView(R2.id.line)
    public View line;
    @BindView(R2.id.content_ll)
    public LinearLayout contentLl;
    public ChooseSubjectPopupWindow chooseSubjectPopupWindow;
    /**
     * Filled from the local store or from the getExamSubjects response; null or empty means no
     * subject can be shown.
     */
    public List<DataReportSubject> subjects;
    /**
     * The subject currently shown. It stays null until initData or the getSubject callback picks
     * one, and the comparison key and every getData call read subject.getId(), so those need it
     * set.
     */
    public DataReportSubject subject;

    public DiligentDataFragment() {
    }

    /**
     * Created with an empty list at field setup, so it exists before initView attaches it; getData
     * later replaces its contents with setNewData.
     */
    public DiligentDataAdapter diligentDataAdapter = new DiligentDataAdapter(new ArrayList<>());

    @Override
    public void initView() {
        // tvContrast lives in this header rather than the bound layout, so it stays null until
        // initView has run.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_diligent_data, null);
        tvContrast = headerView.findViewById(R.id.tv_contrast);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(diligentDataAdapter);
        diligentDataAdapter.setHeaderView(headerView);

    }


    @Override
    public void initListener() {
        // The picker opens only when there are two or more subjects, matching the removal of the
        // arrow icon when there is one. The arrow points up while the popup is shown and is reset
        // to down by the dismiss listener.
        subjectName.setOnClickListener(v -> {
            if (subjects != null && subjects.size() > 1) {
                // Passes TAG, the same value onChooseSubjectEvent checks on the event it receives.
                chooseSubjectPopupWindow = new ChooseSubjectPopupWindow(getContext(), subjects, TAG);
                chooseSubjectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        subjectName.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                getResources().getDrawable(R.mipmap.ic_arrow_downward),
                                null
                        );
                    }
                });
                chooseSubjectPopupWindow.show(line, 0, 0);
                subjectName.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        getResources().getDrawable(R.mipmap.ic_arrow_upward),
                        null
                );
            }
        });
        tvContrast.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //打开对比
                Intent intent = new Intent(getContext(), DataContrastActivity.class);
                // Sends the Sputils key for the current subject's comparison object, not the id
                // itself; the reply comes back in onActivityResult.
                intent.putExtra("data_report_flag", getSPKey_forCompareObj());
                startActivityForResult(intent, COMPARE_OBJ_REQUEST_CODE);
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_diligent_data;
    }

    @Override
    public void initData() {
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Each getSubject and getData callback dismisses this dialog, whatever the outcome.
        showLoadingDialog();

        subjects = BoxStoreManager.getInstance().selectAll(DataReportSubject.class);
        // An empty store means a first visit for this data, so subjects are fetched and saved by
        // getSubject.
        if (ListUtils.isEmpty(subjects)) {
            getSubject();
        } else {
            if (subjects.size() == 1) {
                // With a single subject there is nothing to switch to, so the arrow is removed.
                subjectName.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                );
            }
            // The loop clears every selected flag and remembers a match, so only the chosen
            // subject ends flagged. There is no break, so with duplicate ids the last match wins.
            // Example: subjects A, B, C and saved id "B" give subject B; with nothing saved the
            // default "" matches nothing and A is used.
            String selectId = getUserSelectSubjectId();
            for (DataReportSubject dataReportSubject : subjects) {
                dataReportSubject.setSelected(false);
                if (dataReportSubject.getId().equals(selectId)) {
                    this.subject = dataReportSubject;
                }
            }
            if (this.subject == null) {
                this.subject = subjects.get(0);
            }
            this.subject.setSelected(true);
            subjectName.setText(subject.getName());
            // An empty string here means no comparison object is saved for this subject.
            String userId = getCompareObj();
            getData(true, subject.getId(), userId);
        }
        // On the getSubject path subject is still null at this point because the request is
        // asynchronous, so this block is skipped and the callback sets the header text itself.
        // When no comparison id is saved, the text is the exam area with one resource string
        // replaced by another; otherwise it is the fixed student string.
        if (subject != null) {
            String compareObjId = getCompareObj();
            tvContrast.setText(TextUtils.isEmpty(compareObjId) ? LoginUtils.getUserExamArea().replace(getContext().getResources().getString(R.string.data_report_compare_obj_exam), getContext().getResources().getString(R.string.data_report_compare_obj_students)) : getContext().getResources().getString(R.string.as_job_info_student));
        }
    }

    //用户选择对比对象的key
    private String getSPKey_forCompareObj() {
        // Scopes the comparison choice per user, exam and subject. Example: user "u1", exam "e1",
        // subject "s2" give "u1_e1_DiligentDataFragment_s2_compare_position_id".
        return LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + TAG + '_' + subject.getId() + "_compare_position_id";
    }

    private String getCompareObj() {
        return Sputils.getString(getSPKey_forCompareObj(), "");
    }

    private void saveCompareObj(String compareObjId) {
        Sputils.saveString(getSPKey_forCompareObj(), compareObjId);
    }

    /**
     * 获取科目信息
     */
    private void getSubject() {
        // Runs only when the local store had no subjects.
        callEnqueue(getPelvavexApi().getExamSubjects(LoginUtils.getUserExamId()), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String params) {
                dismissLoadingDialog();
                // A nonzero code or an empty body both end in the empty hint.
                if (code == 0 && !TextUtils.isEmpty(params)) {
                    ExamSubjectRes examSubjectRes = JsonUtils.fromJson(params, ExamSubjectRes.class);
                    if (examSubjectRes != null) {
                        // If parsing yields null, subjects keeps its earlier empty value, and the
                        // check below shows the hint.
                        subjects = examSubjectRes.getList();
                    }
                    if (subjects == null || subjects.size() <= 0) {
                        canNotUseHint();
                    } else {
                        if (subjects.size() == 1) {
                            subjectName.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    null,
                                    null
                            );
                        }
                        // Unlike initData, this loop stops at the first match and does not clear
                        // selected flags first.
                        String selectId = getUserSelectSubjectId();
                        for (DataReportSubject dataReportSubject : subjects) {
                            if (dataReportSubject.getId().equals(selectId)) {
                                subject = dataReportSubject;
                                break;
                            }
                        }
                        if (subject == null) {
                            subject = subjects.get(0);
                        }

                        subject.setSelected(true);
                        subjectName.setText(subject.getName());
                        // Saved so the next initData takes the cached branch instead of calling
                        // the server again.
                        BoxStoreManager.getInstance().saveOrUpdateList(DataReportSubject.class, subjects);
                        // This load passes the comparison object saved for the subject, if any.
                        String userId = getCompareObj();
                        tvContrast.setText(TextUtils.isEmpty(userId) ? LoginUtils.getUserExamArea().replace(getContext().getResources().getString(R.string.data_report_compare_obj_exam), getContext().getResources().getString(R.string.data_report_compare_obj_students)) : getContext().getResources().getString(R.string.as_job_info_student));
                        getData(true, subject.getId(), userId);
                    }
                } else {
                    canNotUseHint();
                }

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Any request failure is shown with the same empty view as an empty result.
                super.onFailed(errorCode, errorMsg);
                dismissLoadingDialog();
                canNotUseHint();
            }
        });
    }

    //用户选择的科目
    private void saveUserSelectedSubjectId(String id) {
        // Unlike the comparison key, this one is per user and exam only. Example:
        // "u1_e1_DiligentDataFragment_select_subject".
        Sputils.saveString(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + TAG + "_select_subject", id);
    }

    private String getUserSelectSubjectId() {
        return Sputils.getString(LoginUtils.getLoginUserId() + "_" + LoginUtils.getUserExamId() + "_" + TAG + "_select_subject", "");
    }

    /**
     * Shared across requests, and the same object is handed to the adapter on each success.
     */
    public List<DiligentDataBean> list = new ArrayList<>();

    /**
     * 获取勤奋数据
     */
    private void getData(boolean isRefresh, String subjectId, String userPositionId) {
        callEnqueue(getPelvavexApi().getDiligentData(LoginUtils.getUserExamId(), subjectId, userPositionId), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String params) {
                if (isRefresh) {
                    // The clear runs before the response code is checked. On failure only the
                    // visibility changes; the adapter is not updated.
                    list.clear();
                }
                if (code == 0) {
                    dismissLoadingDialog();
                    DiligentDataListBean diligentDataListBean = JsonUtils.fromJson(params, DiligentDataListBean.class);
                    if (diligentDataListBean != null && !ListUtils.isEmpty(diligentDataListBean.getList())) {
                        contentLl.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        errorView.setVisibility(View.GONE);
                        list.addAll(diligentDataListBean.getList());
                        // Passes the same list instance each time, so the adapter shows exactly
                        // what list now holds.
                        diligentDataAdapter.setNewData(list);
                    } else {
                        canNotUseHint();
                        dismissLoadingDialog();
                    }
                } else {
                    dismissLoadingDialog();
                    canNotUseHint();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                dismissLoadingDialog();
                canNotUseHint();
            }
        });

    }

    /**
     * The single fallback view for every failed or empty response: it hides the content block and
     * shows the error view with the empty-data text and image.
     */
    public void canNotUseHint() {

        contentLl.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig emptyConfig = new EmptyViewConfig
                .Builder()
                .setEmptyString(R.string.data_report_empty_text)
                .setShowImageId(R.mipmap.ic_evaluate_exam_list_empty)
                .build();
        errorView.setConfig(emptyConfig);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data check guards the getExtras call below.
        if (requestCode == COMPARE_OBJ_REQUEST_CODE && resultCode == Activity.RESULT_OK && null != data) {
            Bundle bundle = data.getExtras();
            // getInt gives 0 when the extra is absent. Only isPosition 1 with a non-empty id sets
            // a comparison object; every other reply clears it to "" and reloads without one.
            int isPosition = bundle.getInt("isPosition");
            String userPositionId = bundle.getString("userPositionId");
            if (isPosition == 1 && !TextUtils.isEmpty(userPositionId)) {
                tvContrast.setText(getResources().getString(R.string.as_job_info_student));
                // Stored under the current subject's key, so this choice applies only to that
                // subject.
                saveCompareObj(userPositionId);
                getData(true, subject.getId(), userPositionId);
            } else {
                tvContrast.setText(
                        LoginUtils.getUserExamArea().replace(
                                getContext().getResources().getString(R.string.data_report_compare_obj_exam),
                                getContext().getResources().getString(R.string.data_report_compare_obj_students)
                        )
                );
                saveCompareObj("");
                getData(true, subject.getId(), "");
            }
        }
    }


    @Override
    public void onDestroy() {
        // The guard keeps unregister from running when the fragment was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseSubjectEvent(DataReportChooseSubjectEvent event) {
        // Events tagged for other screens are ignored.
        if (TAG.equals(event.getTag())) {
            if (chooseSubjectPopupWindow != null && chooseSubjectPopupWindow.isShowing()) {
                chooseSubjectPopupWindow.dismiss();
            }
            // Saved so the next initData restores this pick.
            saveUserSelectedSubjectId(event.getDataReportSubject().getId());
            // subject must be assigned before getCompareObj runs, because the comparison key
            // includes the subject id; this reads the new subject's saved comparison.
            subject = event.getDataReportSubject();
            subjectName.setText(event.getDataReportSubject().getName());
            // Dismissed by the getData callbacks that follow.
            showLoadingDialog();
            String userId = getCompareObj();
            tvContrast.setText(TextUtils.isEmpty(userId) ? LoginUtils.getUserExamArea().replace(getContext().getResources().getString(R.string.data_report_compare_obj_exam), getContext().getResources().getString(R.string.data_report_compare_obj_students)) : getContext().getResources().getString(R.string.as_job_info_student));
            getData(true, subject.getId(), userId);
        }
    }

}
