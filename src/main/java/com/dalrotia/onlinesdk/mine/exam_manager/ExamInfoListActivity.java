/*
 * Lists exam registration entries in a RecyclerView and opens the online exam for whichever entry
 * is tapped. initData shows a loading indicator and asks the presenter to load the list. The
 * results come back through the ExamListView callbacks. Each callback dismisses the indicator, and
 * then either refills examList, shows the empty view, or opens the first exam and closes the page.
 * A RefreshDataEvent triggers the same load again.
 */
package com.dalrotia.onlinesdk.mine.exam_manager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseOnlineActivity;
import com.dalrotia.onlinesdk.mine.exam_manager.bean.ExamListBean;
import com.dalrotia.onlinesdk.mine.order_manager.adapter.RegistrationInformationListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BasePresenter3;
import unnamed.ExamInfoListPresenter;
import unnamed.ExamListView;
import unnamed.ExamNavigator;
import unnamed.ListUtils4;
import unnamed.RefreshDataEvent;

/**
 * 报考信息列表页
 */
public class ExamInfoListActivity extends BaseOnlineActivity implements ExamListView {

    /**
     * Built with this activity as its view, so its results arrive on the callbacks below;
     * getPresenters hands it to the base class.
     */
    public ExamInfoListPresenter presenter = new ExamInfoListPresenter(this);
    public RegistrationInformationListAdapter adapter;

    public List<ExamListBean> examList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageButton backButton;
    public TextView titleText;
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_information_list;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        super.initView2(savedInstanceState);
        // Inflated without a parent and held until showEmpty attaches it to the adapter.
        emptyView = View.inflate(context, R.layout.layout_exam_empty, null);
        recyclerView = findViewById(R.id.rv_registration_information_list);
        backButton = findViewById(R.id.ib_titlebar_left);
        titleText = findViewById(R.id.tv_titlebar_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RegistrationInformationListAdapter(R.layout.layout_registration_information_list_item, examList);
        recyclerView.setAdapter(adapter);
        // Must run after the views and adapter above are assigned, since the listeners use all of
        // them.
        initListener();
    }

    private void initListener() {
        titleText.setText(getString(R.string.registration_information));
        backButton.setOnClickListener(view -> finish());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The click position is used as an index into examList, so rows must stay in examList
            // order.
            ExamListBean examListBean = examList.get(position);
            ExamNavigator.INSTANCE.startOnlineClassExam(getSupportActivity(), examListBean);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showDefaultLoading();
        presenter.loadExamList();
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doRefreshData(RefreshDataEvent event) {
        // Reloads without the loading indicator that initData shows.
        presenter.loadExamList();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        dismissLoadingDialog();
        if (adapter != null) adapter.setEmptyView(emptyView);
    }

    @Override
    public void onExamsLoaded(List<ExamListBean> list) {
        dismissLoadingDialog();
        // Clears and refills the existing list rather than assigning a new one, so the list given
        // to the adapter is the one that changes. For example, a reload returning 3 items over 5
        // old ones leaves exactly those 3.
        if (!ListUtils4.isEmpty(examList)) examList.clear();
        examList.addAll(list);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onExamsAppended(List<ExamListBean> examListBeans) {
        dismissLoadingDialog();
        // Needs at least one element: get(0) on an empty list throws before the exam opens or the
        // page finishes.
        ExamListBean examListBean = examListBeans.get(0);
        ExamNavigator.INSTANCE.startOnlineClassExam(getSupportActivity(), examListBean);
        finish();
    }
}
