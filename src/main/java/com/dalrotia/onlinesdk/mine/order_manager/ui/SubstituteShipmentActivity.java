/*
 * Shows the detail of one substitute shipment, identified by the "cid" intent extra.
 * attachContentView binds the views, shows the empty layout and asks ShipmentPresenter for the
 * detail using the session token. The presenter calls back showMailDetail. That method hides the
 * empty layout, copies the part-post list, and fills the title, remarks, supply time and receiver
 * fields from the response. It then passes the whole bean to the two logistics widgets. The order
 * status read there is also captured by an app-bar listener, which repeats the status title in the
 * collapsed toolbar.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseToolBarActivity;
import com.dalrotia.onlinesdk.login.bean.User;
import com.dalrotia.onlinesdk.mine.order_manager.bean.LectureMailDetailBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.PartPostBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.ReceiveMessageBean;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.dalrotia.onlinesdk.weiget.OrderDetailBookLogisticsView;
import com.dalrotia.onlinesdk.weiget.OrderLogisticsInformationView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter3;
import unnamed.LectureMailView;
import unnamed.ListUtils4;
import unnamed.ShipmentPresenter;
import unnamed.UserSession;

public class SubstituteShipmentActivity extends BaseToolBarActivity implements LectureMailView {

    /**
     * Built with this activity as its view; getPresenters hands it to the base class.
     */
    public ShipmentPresenter presenter = new ShipmentPresenter(this);
    /**
     * Copy of the response's part_post list; it is replaced only when the response list is
     * non-empty, so an empty list keeps any earlier entries.
     */
    public List<PartPostBean> partPostList = new ArrayList<>();

    /**
     * Detail key read from the "cid" extra; it stays null when there is no intent or no such
     * extra, and it is sent to the presenter as is.
     */
    public String cid;
    public AppBarLayout appBarLayout;
    public TextView lectureTitleView;
    public TextView orderTimeView;
    public TextView receiverNameView;
    public TextView receiverPhoneView;
    public TextView receiverAddressView;
    public OrderLogisticsInformationView logisticsInfoView;
    public OrderDetailBookLogisticsView bookLogisticsView;
    public TextView remarksView;//备注
    public TextView orderDesView;
    public RelativeLayout emptyLayout;
    /**
     * Holds the result of logisticsInfoView.updateView; the click handler reads it, so the
     * logistics screen opens only when the widget reported data.
     */
    public boolean hasLogistics;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_substitute_shipment;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int version) {

        Intent intent = getIntent();
        if (intent != null) {
            cid = intent.getStringExtra("cid");
        }
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        lectureTitleView = (TextView) findViewById(R.id.tv_lecture_title);
        orderTimeView = (TextView) findViewById(R.id.tv_order_time);
        receiverNameView = (TextView) findViewById(R.id.tv_receiver_name);
        receiverPhoneView = (TextView) findViewById(R.id.tv_receiver_phone);
        receiverAddressView = (TextView) findViewById(R.id.tv_receiver_detail_address);
        logisticsInfoView = (OrderLogisticsInformationView) findViewById(R.id.order_logistics_information);
        bookLogisticsView = (OrderDetailBookLogisticsView) findViewById(R.id.order_detail_book_logistics);
        //备注
        TextView remarkDesView = (TextView) findViewById(R.id.tv_lecture_remarks_des);
        remarksView = (TextView) findViewById(R.id.tv_lecture_remarks);
        orderDesView = (TextView) findViewById(R.id.tv_order_des);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        // Stays visible until showMailDetail hides it, so a missing user or a request that never
        // calls back leaves the empty state shown.
        emptyLayout.setVisibility(View.VISIBLE);

        remarkDesView.setText(getString(R.string.remark));

        // Views are bound before the request because the callback writes into them.
        requestShipment();
        initListener();
    }

    private void initListener() {
        // backButton, askButton and centerTitle come from BaseToolBarActivity.
        backButton.setOnClickListener(view -> finish());
        askButton.setVisibility(View.VISIBLE);
        askButton.setOnClickListener(view -> openCustomService("https://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&onlinesdk=1&lan=&ref=wxshouhou4&header=0"));
    }

    /**
     * 请求代补发详情数据
     */
    private void requestShipment() {
        // With no logged-in user no request is sent and the empty layout stays visible.
        User user = UserSession.getUser();
        if (user != null) {
            presenter.getLectureMailDetail(user.getToken(), cid);
        }
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        // Adds to the base class's presenterList and returns that same list.
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void showMailDetail(LectureMailDetailBean lectureDetail) {
        // Hidden before any check, so a response without receive_message leaves a blank page
        // rather than the empty state.
        emptyLayout.setVisibility(View.GONE);
        List<PartPostBean> tempList = lectureDetail.getPart_post();
        if (!ListUtils4.isEmpty(tempList)) {
            partPostList.clear();
            partPostList.addAll(tempList);
        }
        ReceiveMessageBean receiveMessageBean = lectureDetail.getReceive_message();
        // Without receiver data the method returns before titles, remarks, the app-bar listener
        // and both logistics widgets are set.
        if (receiveMessageBean == null) {
            return;
        }
        String remarks = lectureDetail.getRemark();
        int orderStatus  = lectureDetail.getStatus();
        int packageItems= lectureDetail.getPackage_total();
        String shipTime = lectureDetail.getSupply_time();
        String address = receiveMessageBean.getAddress();
        String contact_person_name = receiveMessageBean.getUsername();
        String contact_person_phone = receiveMessageBean.getContact_phone();
        // Only statuses 1, 2 and 4 set a title; any other status leaves the title and orderDesView
        // as laid out. For status 2, orderDesView shows unless the package total is exactly 1: a
        // total of 3 shows it and a total of 1 hides it.
        switch (orderStatus) {
            case 1:
                lectureTitleView.setText(getString(R.string.has_shipped));
                orderDesView.setVisibility(View.GONE);
                break;
            case 2:
                lectureTitleView.setText(getString(R.string.shipped));
                if(1 != packageItems){
                    orderDesView.setVisibility(View.VISIBLE);
                }else{
                    orderDesView.setVisibility(View.GONE);
                }
                break;
            case 4:
                lectureTitleView.setText(getString(R.string.partial_shipment));
                orderDesView.setVisibility(View.VISIBLE);
                break;
        }
        // TextUtils.isEmpty is true for both null and "", so the remark row is hidden in either
        // case.
        if (TextUtils.isEmpty(remarks)) {
            remarksView.setVisibility(View.GONE);
        } else {
            remarksView.setVisibility(View.VISIBLE);
            remarksView.setText(remarks);
        }
        // supply_time is inserted into the R.string.supply_time format string.
        orderTimeView.setText(getString(R.string.supply_time, shipTime));
        receiverAddressView.setText(address);
        receiverNameView.setText(contact_person_name);
        receiverPhoneView.setText(contact_person_phone);
        // An expanded bar clears the centre title; a collapsed bar shows the same status title as
        // lectureTitleView, using the orderStatus captured above.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        //展开状态
                        centerTitle.setText("");
                        break;
                    case COLLAPSED:
                        //折叠状态
                        switch (orderStatus) {
                            case 1:
                                centerTitle.setText(getString(R.string.has_shipped));
                                break;
                            case 2:
                                centerTitle.setText(getString(R.string.shipped));
                                break;
                            case 4:
                                centerTitle.setText(getString(R.string.partial_shipment));
                                break;
                        }
                        break;
                    default:
                        break;

                }
            }
        });
        //物流信息
        hasLogistics = logisticsInfoView.updateView(lectureDetail);
        logisticsInfoView.setOnClickListener(view -> {
            if (hasLogistics) {
                Intent logisticsIntent = new Intent(context, LogisticsInformationActivity.class);
                // The whole detail bean travels under the "partPostBeanList" key, not the
                // part-post list itself.
                logisticsIntent.putExtra("partPostBeanList",lectureDetail);
                startActivity(logisticsIntent);
            }
        });
        //按书查物流
        int booklogisticsCount = bookLogisticsView.bindLectureDetail(lectureDetail);
        if (booklogisticsCount == 0) {
            bookLogisticsView.setVisibility(View.GONE);
        }
    }

}
