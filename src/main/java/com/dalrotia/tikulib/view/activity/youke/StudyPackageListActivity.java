/*
 * Shows a pull-to-refresh list of the study packages in one course order, loaded through
 * StudyPackagePresenter. initView reads the order id, course id and course name from the intent
 * and builds the title bar, refresh header and adapter. initData creates the presenter and starts
 * a refresh, and initListener routes every refresh to refreshPackageList and handles item taps.
 * The presenter answers through refreshSuccess or refreshFailed, which stop the refresh animation
 * and choose between the list, an error view and a toast. initListener uses adapter, so initView
 * must have run before it.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.youke.StudyPackageListAdapter;
import com.dalrotia.tikulib.basemvp.BaseMvpActivity;
import com.dalrotia.tikulib.beans.youke.PackageListModel;
import com.dalrotia.tikulib.presenter.youke.StudyPackagePresenter;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.iview.youke.StudyPackageListView;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class StudyPackageListActivity extends BaseMvpActivity<StudyPackagePresenter> implements StudyPackageListView {

    @BindView(R2.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R2.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    @BindView(R2.id.recyclerview)
    public RecyclerView recyclerview;

    /**
     * Read from the "order_id" extra; passed with coding to the presenter on every refresh and to
     * the package detail screen.
     */
    public String system_order_num;
    /**
     * Read from the "courseId" extra and sent first in every presenter and detail call.
     */
    public String coding;
    public StudyPackageListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_study_package_list;
    }

    @Override
    public void initData() {
        // Created before autoRefresh, because the refresh listener reads mPresenter and skips the
        // request while it is null.
        mPresenter = new StudyPackagePresenter(this);
        if (smartrefreshlayout != null) {
            // autoRefresh fires the refresh listener, so the first load runs through the same path
            // as a manual pull.
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    public void initListener() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (mPresenter != null) {
                    mPresenter.refreshPackageList(coding, system_order_num);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the activity's adapter field because the callback parameter of the
                // same name hides it; a null item ends the tap.
                PackageListModel model = StudyPackageListActivity.this.adapter.getItem(position);
                if (model == null) {
                    return;
                }
                // A set online time only adds a toast saying the time is an estimate; the tap
                // still goes on to the type check below.
                if (!TextUtils.isEmpty(model.getOnline_time())) {
                    ToastUtils.showToast("此为预计上线时间，以真实上线时间为准");
                }
                // Only interaction type 1 opens the detail screen, and the last argument tells it
                // whether the package has a non-empty intro; every other type only shows a toast.
                if (model.getInteraction_type() == 1) {
                    ActionUtil.toYoukeLearnPackageDetail(mActivity, coding, system_order_num, model.getId(), model.getName(), !TextUtils.isEmpty(model.getIntro()));
                } else {
                    ToastUtils.showToast(getString(R.string.this_type_is_not_supported));
                }
            }
        });
    }

    @Override
    public void initView() {
        system_order_num = getIntent().getStringExtra("order_id");
        coding = getIntent().getStringExtra("courseId");
        String courseName = getIntent().getStringExtra("course_name");

        titlebar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        titlebar.setLeftClick(v -> finish());
        if (!TextUtils.isEmpty(courseName))
            titlebar.setMiddleText(courseName);

        // Load-more is off, so the whole list comes from each single refresh.
        smartrefreshlayout.setEnableLoadMore(false);
        // The Material header is tinted with the library's main color.
        smartrefreshlayout.setRefreshHeader((RefreshHeader) new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.tikusdk_color_main)));
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new StudyPackageListAdapter(R.layout.study_package_list_item);
        recyclerview.setAdapter(adapter);
    }

    public void fetchData() {

    }

    /**
     * errorMsg is an error code passed to the error view. With no items shown, the full error view
     * with retry replaces the list; otherwise the old items stay and only a toast reports the
     * failure.
     */
    @Override
    public void refreshFailed(int errorMsg) {
        smartrefreshlayout.finishRefresh(false);
        if (adapter.getData().size() == 0) {
            showErrorView(errorMsg);
        } else {
            ToastUtils.showToast(getString(R.string.course_net_error));
        }
    }

    @Override
    public void refreshSuccess(List<PackageListModel> list) {
        // Ends the refresh animation as a success before the new data is applied.
        smartrefreshlayout.finishRefresh();
        adapter.setNewData(list);
        // The data is replaced first, so an empty or null result clears the old items and then
        // shows the error view with code 3.
        if (list == null || list.size() == 0) {
            showErrorView(3);
        }
    }

    /**
     * Builds a new error view on each call and sets it as the adapter's empty view; its retry
     * button starts another auto refresh through the normal refresh listener.
     */
    @Override
    public void showErrorView(int errorMsg) {
        ViewErrorView viewErrorView = new ViewErrorView(mActivity);
        EmptyViewConfig config = new EmptyViewConfig.Builder()
                .setErrorCode(errorMsg)
                .setShowImageId(R.mipmap.icon_error_no_course_package)
                .setEmptyString(R.string.common_course_no_info)
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (smartrefreshlayout != null) {
                            smartrefreshlayout.autoRefresh();
                        }
                    }
                })
                .build();
        viewErrorView.setConfig(config);
        adapter.setEmptyView(viewErrorView);
    }
}
