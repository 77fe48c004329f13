/*
 * Shows an order's shipment records as a scrolling list, with a status title that also appears in
 * the toolbar once the header collapses. attachContentView reads an OrderDetailBean from the
 * launching intent and builds logisticsList. Unmailed books, if any, become one extra entry at the
 * front, followed by the bean's mail records. It then hands that list to the adapter and picks the
 * header title from the order status. The status is kept in a field because the app bar callback
 * registered in initListener reads it again later to fill the collapsed toolbar title.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseToolBarActivity;
import com.dalrotia.onlinesdk.mine.order_manager.adapter.OrderLogisticsInformationAdapter;
import com.dalrotia.onlinesdk.mine.order_manager.bean.MailDataBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderMailBookBean;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter3;
import unnamed.ListUtils4;

public class OrderLogInformationActivity extends BaseToolBarActivity {
    public AppBarLayout appBarLayout;
    public String title;
    /**
     * Mail records exactly as the bean returns them; they are copied into logisticsList rather
     * than shown directly.
     */
    public List<MailDataBean> mailData;
    /**
     * The list object given to the adapter; all entries are added before setAdapter, so the first
     * layout already shows every row.
     */
    public List<MailDataBean> logisticsList = new ArrayList<>();
    public OrderDetailBean orderDetailBean;
    /**
     * Copied from the bean and read again through getStatus when the app bar collapses; stays 0
     * when there is no intent, which matches no title case.
     */
    public int status;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_logistics_information;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void attachContentView(View parent, Bundle savedInstanceState, int src) {
        Intent intent = getIntent();
        if (intent != null) {
            // If reading the extra throws, finish() is requested but the method continues; the
            // null check below then ends it before any view is bound.
            try {
                orderDetailBean = intent.getParcelableExtra("orderDetailBean");
            } catch (Exception e) {
                finish();
            }
            if (orderDetailBean == null) {
                finish();
                return;
            }
            // Books that have not gone out yet are merged into one entry placed first. With 2
            // unmailed books and 3 mail records, the adapter gets 4 rows, and the first holds both
            // books.
            List<OrderMailBookBean> unMailBook = orderDetailBean.getUnMailBook();
            status = orderDetailBean.getStatus();
            mailData = orderDetailBean.getMailData();
            if(!ListUtils4.isEmpty(unMailBook)){
                MailDataBean mailDataBean = new MailDataBean(Parcel.obtain());
                // The entry is flagged as shipped and carries the unmailed books as its mail book
                // list.
                mailDataBean.setShipped(true);
                mailDataBean.setMailBook(unMailBook);
                logisticsList.add(mailDataBean);
            }
            logisticsList.addAll(mailData);
        }
        appBarLayout = findViewById(R.id.app_bar_layout);
        TextView tvTitle = findViewById(R.id.tv_lecture_title);
        RecyclerView rvLogisticsInformation = findViewById(R.id.rv_logistics_information);
        rvLogisticsInformation.setLayoutManager(new LinearLayoutManager(this));
        rvLogisticsInformation.setAdapter(new OrderLogisticsInformationAdapter(R.layout.layout_order_logistics_information_item, logisticsList));
        // title is set first, then replaced for the recognised status values; any other status
        // keeps it.
        tvTitle.setText(title);
        // Each listed status selects one string resource, for example 37 shows
        // R.string.partial_shipment and 14 shows R.string.order_finished.
        switch (status) {
            case 37:
                tvTitle.setText(getString(R.string.partial_shipment));
                break;
            case 13:
                tvTitle.setText(getString(R.string.order_closed));
                break;
            case 14:
                tvTitle.setText(getString(R.string.order_finished));
                break;
            case 31:
                tvTitle.setText(getString(R.string.has_shipped));
                break;
            case 32:
                tvTitle.setText(getString(R.string.shipped));
                break;
            default:
                break;
        }
        // Called last because the listener needs appBarLayout, which is assigned above.
        initListener();
    }

    private void initListener() {
        backButton.setOnClickListener(view -> {
            finish();
        });
        askButton.setVisibility(View.VISIBLE);
        // The ask button is made visible here and opens the customer-service chat page through
        // openCustomService with a fixed address.
        askButton.setOnClickListener(view -> {
            openCustomService("https://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&onlinesdk=1&lan=&ref=wxshouhou4&header=0");
        });
        // Expanded clears centerTitle so the header title is not shown twice, and collapsed writes
        // the status string into it. Other states leave the toolbar text as it is.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        getTitleView().setText("");
                        break;
                    case COLLAPSED:
                        // Uses the same status-to-string mapping as the header switch, so the
                        // collapsed toolbar and the header show the same text.
                        switch (getStatus()) {
                            case 37:
                                getPartialShipmentView().setText(getString(R.string.partial_shipment));
                                break;
                            case 32:
                                getShippedView().setText(getString(R.string.shipped));
                                break;
                            case 13:
                                getClosedView().setText(getString(R.string.order_closed));
                                break;
                            case 31:
                                getHasShippedView().setText(getString(R.string.has_shipped));
                                break;
                            case 14:
                                getFinishedView().setText(getString(R.string.order_finished));
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * This getter and the ones below all return centerTitle, so every branch of the app bar
     * callback writes to the same toolbar view.
     */
    private TextView getShippedView() {
        return centerTitle;
    }

    private int getStatus() {
        return status;
    }

    private TextView getHasShippedView() {
        return centerTitle;
    }

    private TextView getFinishedView() {
        return centerTitle;
    }

    private TextView getPartialShipmentView() {
        return centerTitle;
    }

    private TextView getTitleView() {
        return centerTitle;
    }

    private TextView getClosedView() {
        return centerTitle;
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        return null;
    }
}
