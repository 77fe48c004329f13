/*
 * Lists hiring offices for the current exam, grouped by initial letter. One request built from
 * AppConfig.getExamId() returns groups of offices, each group with a sort letter. The groups are
 * flattened into officeList and sorted with OfficeSortComparator, and the letters feed a
 * SideLetterBar that scrolls to the first office with the tapped initial. officeList is the same
 * object the adapter was given, so each load edits it in place and then calls
 * notifyDataSetChanged. Tapping an office opens HireOrganizationChildActivity, and a
 * JobSelectEvent received on the main thread finishes this screen.
 */
package com.dalrotia.practice.activity;

import android.os.Bundle;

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
import unnamed.OfficeSortComparator;
import unnamed.AppConfig;

public class HireOrganizationActivity extends EBaseActivity {

    @BindView(R2.id.hire_organization_title)
    public ECommonTitleBar commonTitleBar;

    @BindView(R2.id.rv_hire_organization)
    public RecyclerView rvHireOrganization;
    @BindView(R2.id.slb)
    public SideLetterBar slb;


    /**
     * Shared with the adapter by reference, so reassigning this field would leave the adapter
     * showing the old list.
     */
    public List<OfficeListBean> officeList;
    public HireOrginizationAdapter adapter;
    /**
     * Holds one letter per server group, in the order the server sent the groups, and serves only
     * as the letter bar's index.
     */
    public ArrayList<String> sortLetters;


    @Override
    public void initView() {
        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_TEXT, ECommonTitleBar.MiddleType.NONE, ECommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftText(getString(R.string.exercise_job_vacancy_string));
        commonTitleBar.setLeftImage(R.mipmap.icon_back);
        commonTitleBar.setLeftTextSize();
        commonTitleBar.setLeftClick(view -> finish());

    }

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_hire_organization;
    }

    @Override
    public void initData() {
        officeList = new ArrayList<>();
        sortLetters = new ArrayList<>();
        showLoadingDialog();
        loadOffices();
    }

    @Override
    public void initListener() {
        // EventBus throws if a subscriber registers twice, so the isRegistered check keeps a
        // repeated initListener call from failing.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }

        rvHireOrganization.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new HireOrginizationAdapter(R.layout.exercise_layout_hire_orginization_item, officeList);
        rvHireOrganization.setAdapter(adapter);
        slb.setOnLetterChangedListener(s -> {
            // A result of -1 is treated as no matching office, and the tap then does nothing.
            int position = adapter.findPositionForInitial(s.charAt(0));
            if (position != -1) {
                // scrollToPosition alone only brings the row into view; scrollToPositionWithOffset
                // with offset 0 then pins it to the top edge, so the letter's first office starts
                // the visible list.
                rvHireOrganization.scrollToPosition(position);
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) rvHireOrganization.getLayoutManager();
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> openOffice(position));

    }

    public void openOffice(int position) {
        Bundle bundle = new Bundle();
        // position comes from the adapter, which reads this same sorted officeList, so indexing
        // here matches the tapped row.
        int id = officeList.get(position).getId();
        bundle.putString("officeName", officeList.get(position).getOffice_name());
        bundle.putInt("id", id);
        toNextActivity(mActivity, HireOrganizationChildActivity.class, bundle);
    }


    private void loadOffices() {
        callEnqueue(createRequestCall(), new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int httpStatusCode, String headers, String responseString) {
                // Dismissing the dialog first closes it on every success path, including the empty
                // and unparseable cases below.
                dismissLoadingDialog();
                HireOrganizationBean bean = JsonUtils.fromJson(responseString, HireOrganizationBean.class);
                if (bean != null) {
                    List<OfficesBean> https = bean.getOffices();
                    if (!ListUtils4.isEmpty(https)) {
                        // Clearing before refilling keeps a retry from duplicating rows.
                        officeList.clear();
                        for (OfficesBean officesBean : https) {
                            List<OfficeListBean> offices = officesBean.getList();
                            sortLetters.add(officesBean.getSort());
                            officeList.addAll(offices);
                        }
                        slb.setIndex(sortLetters);
                        slb.invalidate();
                        // Sorting runs after flattening, so row order follows the comparator
                        // across all groups rather than the server's group order.
                        Collections.sort(officeList, new OfficeSortComparator());
                        adapter.notifyDataSetChanged();

                    } else {
                        // An empty office list and an unparseable body both pass the fixed code 3
                        // to the error view.
                        showErrorView(3);
                    }
                } else {
                    showErrorView(3);
                }
            }

            @Override
            public void onFailed(int httpStatusCode, String responseString) {
                super.onFailed(httpStatusCode, responseString);
                dismissLoadingDialog();
                showErrorView(httpStatusCode);
            }
        });

    }


    private void showErrorView(int errorCode) {
        // Once any offices are shown, a later failure leaves them in place instead of swapping in
        // an error view. The retry button reloads without showing the loading dialog.
        if (officeList.size() > 0) return;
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
     * Builds the office request for the current exam id; loadOffices hands it to callEnqueue
     * together with the response handler.
     */
    public Call createRequestCall() {
        return getPelvavexApi().getHireOffices(AppConfig.getExamId());
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePager(JobSelectEvent event) {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener, so the bus stops holding this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(mActivity);
    }
}
