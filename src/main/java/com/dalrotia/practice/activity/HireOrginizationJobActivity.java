/*
 * Loads the positions under a parent position id taken from the launching intent and shows them in
 * one sorted list, with a side letter bar that jumps to the first item for a chosen initial. The
 * response groups are flattened into officeList, which is the same list the adapter was built on,
 * so the code refills that list in place and then notifies the adapter. The adapter is created in
 * initListener and is used by the asynchronous load callback, so it must exist before that
 * response arrives. Tapping an item builds a JobSelectEvent and saves the choice on the server.
 * Only when the server answers with code 0 is the event posted and the screen finished.
 */
package com.dalrotia.practice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.adapter.HireOrginizationAdapter;
import com.dalrotia.practice.bean.HireOrganizationBean;
import com.dalrotia.practice.bean.OfficeListBean;
import com.dalrotia.practice.bean.OfficesBean;
import com.dalrotia.practice.event.JobSelectEvent;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.view.widget.SideLetterBar;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.LogUtils2;
import unnamed.OfficeSortComparator;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

public class HireOrginizationJobActivity extends EBaseActivity {

    @BindView(R2.id.hire_organization_title)
    public ECommonTitleBar commonTitleBar;
    @BindView(R2.id.rv_hire_organization)
    public RecyclerView rvHireOrganization;
    @BindView(R2.id.slb)
    public SideLetterBar slb;

    /**
     * Shared with the adapter by reference from initListener onward, so it is cleared, filled and
     * sorted in place and never reassigned.
     */
    public List<OfficeListBean> officeList;
    public HireOrginizationAdapter adapter;
    /**
     * 岗位首字母，装饰SideLetterBar
     */
    public ArrayList<String> sortLetters;
    public String departmentName;
    /**
     * Read from the intent extras and passed unchanged to saveSelectedJob.
     */
    public int officeId;

    /**
     * Filled in when an item is tapped, but posted only after the save request returns code 0.
     */
    public JobSelectEvent jobSelectEvent;
    /**
     * Used twice: as the query for getPosition and as the positionId argument of saveSelectedJob.
     */
    public int positionId;//上一级页面的岗位id

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_hire_organization;
    }

    @Override
    public void initData() {
        officeList = new ArrayList<>();
        sortLetters = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded and the title keeps its default text.
        if (bundle != null) {
            departmentName = bundle.getString("departmentName");
            // getInt yields 0 when the key is absent.
            officeId = bundle.getInt("officeId");
            commonTitleBar.setLeftText(departmentName);
            positionId = bundle.getInt("id");
            loadPositions();
        }
    }

    /**
     * 获取所有岗位的数据，包含标题
     */
    private void loadPositions() {
        callEnqueue(getPelvavexApi().getPosition(this.positionId), new JsonResponseHandler() {
            @Override
            public void onFailed(int returnCode, String msg) {
                super.onFailed(returnCode, msg);
                dismissLoadingDialog();
                showErrorView(returnCode);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                LogUtils2.log(data);
                // Clearing first stops a retry from the error view from appending a second copy of
                // every item.
                if (!ListUtils4.isEmpty(officeList)) {
                    officeList.clear();
                }
                HireOrganizationBean mOfficeWrapBean = JsonUtils.fromJson(data, HireOrganizationBean.class);
                if (mOfficeWrapBean != null) {
                    // Each group's items are appended to the flat list, and its sort letter is
                    // appended to sortLetters in response order, one letter per group.
                    for (OfficesBean officeWrapBean : mOfficeWrapBean.getPositions()) {
                        List<OfficeListBean> lists = officeWrapBean.getList();
                        officeList.addAll(lists);
                        sortLetters.add(officeWrapBean.getSort());
                    }
                    slb.setIndex(sortLetters);
                    slb.invalidate();
                    // Sorting runs after all groups are merged, so adapter positions follow the
                    // sorted order. onJobItemClick depends on this through
                    // officeList.get(position).
                    Collections.sort(officeList, new OfficeSortComparator());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 显示异常页面
     */
    private void showErrorView(int errorCode) {
        EViewErrorView customEmptyView = new EViewErrorView(mActivity);
        // The retry button calls loadPositions again, which re-runs the whole load through the
        // same handler.
        customEmptyView.setConfig(new EEmptyViewConfig.Builder().setErrorCode(errorCode).setEmptyString(R.string.exercise_no_message)
                .setRetryClickListener(v -> loadPositions()).build());
        // Shown by the adapter in place of rows, so it appears while officeList is empty.
        adapter.setEmptyView(customEmptyView);
    }

    @Override
    public void initListener() {
        rvHireOrganization.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HireOrginizationAdapter(R.layout.exercise_layout_hire_orginization_item, officeList);
        rvHireOrganization.setAdapter(adapter);

        //注册字母变化监听
        slb.setOnLetterChangedListener(letters -> {
            // A null or empty letter from the bar is ignored.
            if (letters == null || letters.length() <= 0) {
                return;
            }
            // Only the first character is used, and -1 means no item starts with it.
            int pos = adapter.findPositionForInitial(letters.charAt(0));
            if (pos != -1) {
                rvHireOrganization.scrollToPosition(pos);
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) rvHireOrganization.getLayoutManager();
                if (mLayoutManager != null) {
                    // scrollToPosition alone only brings the row into view. With offset 0 the
                    // matched row is pinned to the top edge.
                    mLayoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        });
        // This lambda's adapter parameter shadows the field of the same name.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onJobItemClick(view, position);
        });
    }

    @Override
    public void initView() {
        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_TEXT, ECommonTitleBar.MiddleType.NONE, ECommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftImage(R.mipmap.icon_back);
        commonTitleBar.invalidate();
        commonTitleBar.setLeftClick((v) -> {
            finish();
        });
    }

    /**
     * 岗位点击事件
     */
    public void onJobItemClick(View view, int position) {
        // The tapped row's name is recoloured at once as feedback and is not reset afterwards.
        TextView tvJobName = (TextView) view.findViewById(R.id.tv_job_name);
        tvJobName.setTextColor(getResources().getColor(R.color.skin_main_color));
        jobSelectEvent = new JobSelectEvent();
        String jobNamePre = departmentName + "/";
        OfficeListBean infosBean = officeList.get(position);
        String jobName = infosBean.getPosition_name();
        String jobCode = infosBean.getJob_code();
        int jobId = infosBean.getId();
        // The name is cut at the first "(" and prefixed with the department, e.g. department
        // "Finance" and "Clerk(A)" give "Finance/Clerk". A name without "(" is kept whole.
        String[] temp = jobName.split("\\(");
        jobName = temp[0];
        jobName = jobNamePre + jobName;

        jobSelectEvent.jobName = jobName;
        jobSelectEvent.jobCode = jobCode;

        //提交岗位选择
        submitJobSelection(officeId, positionId, jobId);
    }

    /**
     * 提交职位选择
     */
    private void submitJobSelection(int officeId, int positionId, int jobId) {
        // The loading dialog is dismissed in onSuccess, whatever code the server returns.
        showLoadingDialog();
        callEnqueue(getPelvavexApi().saveSelectedJob(AppConfig.getUserId(), AppConfig.getExamId(), officeId, positionId, jobId),
                new JsonResponseHandler() {

                    @Override
                    public void onSuccess(retrofit2.Call<String> call, int code, String message, String data) {
                        LogUtils2.log(data);
                        dismissLoadingDialog();
                        // On code 0 the event is posted and the screen closes. Any other code
                        // shows the server message and keeps the list open for another choice.
                        if (code == 0) {
                            EventBus.getDefault().post(jobSelectEvent);
                            finish();
                        } else {
                            ToastUtils3.showToast(message);
                        }
                    }
                });
    }
}
