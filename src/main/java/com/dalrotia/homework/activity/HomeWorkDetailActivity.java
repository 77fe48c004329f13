/*
 * The presenter loads the package named by the intent's homework_package_id. showWorkDetail fills
 * the header view and the list. A tap on a row's child buttons either asks the presenter for a
 * reject reason or hands the work to NewIIPManager. The view is attached in onCreate and detached
 * in onDestroy. The loading, dismiss and network-error callbacks do nothing, and other errors
 * appear only as a toast.
 */
package com.dalrotia.homework.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.homework.adapter.HomeWorkDetailAdapter;
import com.dalrotia.homework.bean.HomeWorkDetail;
import com.dalrotia.homework.bean.HomeWorkDetailBean;
import com.dalrotia.homework.bean.HomeWorkRejectInfo;
import com.dalrotia.homework.widget.HomeWorkDetailHeadView;
import com.dalrotia.homework.widget.RejectReasonDialog;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.app.NewIIPManager;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;

import java.util.ArrayList;

import unnamed.HomeWorkDetailContract;
import unnamed.HomeWorkDetailPresenter;
import unnamed.ToastUtils5;

/**
 * A homework package (missing from the SDK, built from its pieces): the package's head
 * (HomeWorkDetailHeadView) over its works (HomeWorkDetailAdapter); a work's buttons open it through
 * NewIIPManager (answer, report, retake) or show why it was sent back.
 */
public class HomeWorkDetailActivity extends AppCompatActivity implements HomeWorkDetailContract.View {

    private final HomeWorkDetailPresenter presenter = new HomeWorkDetailPresenter();
    private final HomeWorkDetailAdapter adapter = new HomeWorkDetailAdapter(new ArrayList<>());
    private HomeWorkDetailHeadView head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_work_activity_detail);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.work_home_string);
        head = new HomeWorkDetailHeadView(this, null);
        // The header is one extra row above the works and is filled later by showWorkDetail.
        adapter.addHeaderView(head);
        RecyclerView list = findViewById(R.id.rc_home_work_detail);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            HomeWorkDetail work = adapter.getItem(position);
            int id = view.getId();
            if (id == R.id.tv_scan_back_cause) {
                // The reason comes back asynchronously through showRejectReason, which opens the
                // dialog.
                presenter.loadRejectInfo(work.getWork_id());
            } else if (id == R.id.tv_re_answer) {
                // Each call gets a freshly constructed LessonOrderInfo.
                NewIIPManager.Companion.getInstance().doProcessWork(this, work, new LessonOrderInfo());
            } else if (id != R.id.tv_scan_answer) {
                NewIIPManager.Companion.getInstance().gotoHomeWorkDetailItem(this, work, new LessonOrderInfo());
            }
        });
        // Attached after the list and listeners exist, so a reply can already fill them.
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String id = getIntent().getStringExtra("homework_package_id");
        // Runs on every resume, so the package reloads when a work screen closes. A missing extra
        // is sent as an empty string, not null.
        presenter.loadDetail(id == null ? "" : id);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so replies after this have no view to reach.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showWorkDetail(@NonNull HomeWorkDetailBean bean) {
        head.setHeadData(bean);
        // Flags only the first work; a null or empty list skips the flag.
        if (bean.getList() != null && !bean.getList().isEmpty()) {
            bean.getList().get(0).setFirstItem(true);
        }
        adapter.setNewData(bean.getList());
    }

    @Override
    public void showRejectReason(@NonNull HomeWorkRejectInfo info) {
        RejectReasonDialog dialog = new RejectReasonDialog(this);
        dialog.setKnowClickListener();
        dialog.setMessage(info.getMsg());
        dialog.show();
    }

    @Override
    public void showError(@NonNull String msg, int errorCode) {
        // errorCode is ignored; only the message is shown.
        ToastUtils5.show(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showNetError() {
    }
}
