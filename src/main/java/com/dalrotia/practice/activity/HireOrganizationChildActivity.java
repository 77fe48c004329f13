/*
 * Lists the departments of one office, grouped by initial letter, as the step after
 * HireOrganizationActivity. The office name and id arrive as the "officeName" and "id" extras: the
 * name titles the screen and the id selects the departments request. Departments are flattened
 * into officeList, sorted with OfficeSortComparator and indexed on a SideLetterBar, and officeList
 * is shared by reference with the adapter. Tapping a row opens HireOrginizationJobActivity, and a
 * JobSelectEvent finishes this screen, just as it finishes the parent.
 */
package com.dalrotia.practice.activity;

import android.os.Bundle;
import android.text.TextUtils;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.LogUtils2;
import unnamed.OfficeSortComparator;

public class HireOrganizationChildActivity extends EBaseActivity {


    @BindView(R2.id.hire_organization_title)
    public ECommonTitleBar commonTitleBar;

    @BindView(R2.id.rv_hire_organization)
    public RecyclerView rvHireOrganization;
    @BindView(R2.id.slb)
    public SideLetterBar slb;

    /**
     * Rows come from each department group's list, and the adapter reads this same list object.
     */
    public List<OfficeListBean> officeList;
    public HireOrginizationAdapter adapter;

    public int officeId;
    public String officeName;
    public ArrayList<String> sortLetters;


    @Override
    public void initView() {
        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_TEXT, ECommonTitleBar.MiddleType.NONE, ECommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftImage(R.mipmap.icon_back);
        commonTitleBar.setLeftTextSize();
        commonTitleBar.setLeftClick(view -> finish());

    }

    @Override
    public int getLayout() {
        // Reuses the office list's layout, so the same three view ids bind here.
        return R.layout.exercise_activity_hire_organization;
    }

    @Override
    public void initData() {
        officeList = new ArrayList<>();
        sortLetters = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // Without extras, neither the title nor the request is set up, so the list stays empty.
        if (bundle != null) {
            officeName = bundle.getString("officeName");
            // getInt returns 0 when the key is absent, so a bundle without "id" requests the
            // departments for office 0.
            officeId = bundle.getInt("id");
            commonTitleBar.setLeftText(officeName);
            loadOffices();
        }

    }

    @Override
    public void initListener() {
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
        rvHireOrganization.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HireOrginizationAdapter(R.layout.exercise_layout_hire_orginization_item, officeList);
        rvHireOrganization.setAdapter(adapter);
        slb.setOnLetterChangedListener(s -> {
            // An empty letter is skipped before charAt(0), which would otherwise throw
            // StringIndexOutOfBoundsException.
            if (TextUtils.isEmpty(s)) return;
            int position = adapter.findPositionForInitial(s.charAt(0));
            if (position != -1) {
                // The list scrolls first, then the row is pinned to the top with a zero offset, so
                // the letter's first department starts the visible list.
                rvHireOrganization.scrollToPosition(position);
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) rvHireOrganization.getLayoutManager();
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> openDepartment(position));

    }

    public void openDepartment(int position) {
        Bundle bundle = new Bundle();
        OfficeListBean data = officeList.get(position);
        String dep = data.getDepartment_name();
        int id = data.getId();
        // The next screen gets a path label: with officeName "Finance" and a department "Audit" it
        // reads "Finance/Audit". The office id is passed along with the department id.
        bundle.putString("departmentName", officeName + "/" + dep);
        bundle.putInt("officeId", officeId);
        bundle.putInt("id", id);
        toNextActivity(mActivity, HireOrginizationJobActivity.class, bundle);
    }


    private void loadOffices() {
        callEnqueue(getPelvavexApi().getOfficeDepartments(officeId), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int httpStatusCode, String headers, String responseString) {
                LogUtils2.log(responseString);
                // Clearing before refilling keeps a retry from duplicating rows; the isEmpty check
                // only skips clearing a list that is already empty.
                if (!ListUtils4.isEmpty(officeList))
                    officeList.clear();
                HireOrganizationBean bean = JsonUtils.fromJson(responseString, HireOrganizationBean.class);
                if (bean != null) {
                    // Uses the same response type as the office list, but reads the rows from
                    // getDepartments instead of getOffices.
                    List<OfficesBean> https = bean.getDepartments();
                    for (OfficesBean officesBean : https) {
                        List<OfficeListBean> offices = officesBean.getList();
                        officeList.addAll(offices);
                        sortLetters.add(officesBean.getSort());
                    }
                    slb.setIndex(sortLetters);
                    slb.invalidate();
                    // Rows follow the comparator's order, not the server's group order, while the
                    // letter bar keeps the server's order.
                    Collections.sort(officeList, new OfficeSortComparator());
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailed(int httpStatusCode, String responseString) {
                super.onFailed(httpStatusCode, responseString);
                dismissLoadingDialog();
                // The HTTP status code is passed on as the error view's code.
                showErrorView(httpStatusCode);
            }
        });

    }


    /**
     * Unlike the office list, this sets the error view even when rows are already shown. Its retry
     * button calls loadOffices again with the same officeId.
     */
    private void showErrorView(int errorCode) {
        EViewErrorView errorView = new EViewErrorView(mActivity);
        errorView.setConfig(
                new EEmptyViewConfig.Builder()
                        .setErrorCode(errorCode)
                        .setEmptyString(R.string.exercise_no_message)
                        .setRetryClickListener(v -> loadOffices())
                        .build()
        );

        adapter.setEmptyView(errorView);
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, so finish()
     * runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePager(JobSelectEvent event) {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in initListener.
        EventBus.getDefault().unregister(mActivity);
    }

}
