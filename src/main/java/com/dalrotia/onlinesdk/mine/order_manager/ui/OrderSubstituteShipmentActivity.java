/*
 * Shows one shop order's detail. When the order's status code is 31 and it still needs an address,
 * it lets the user pick or add a shipping address, leave a message and submit. attachContentView
 * reads the order number and type from the launching intent, binds the views and asks the
 * presenter to load the detail. showOrderDetail, the OrderDetailView callback, stores the status,
 * address flag and consignee fields, which the toolbar listener, click handlers and
 * updateStatusViews read later. Address pages report back through EventBus events handled by
 * fillAddress, and a successful submit opens the success page and closes this one.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseToolBarActivity;
import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;
import com.dalrotia.onlinesdk.mine.address_manager.ui.activity.AddAndUpdateAddressActivity;
import com.dalrotia.onlinesdk.mine.address_manager.ui.activity.ChoiceAddressActivity;
import com.dalrotia.onlinesdk.mine.order_manager.bean.MailDataBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.dalrotia.onlinesdk.weiget.NewOrderDetailBookLogisticsView;
import com.dalrotia.onlinesdk.weiget.NewOrderLogisticsInformationView;
import com.dalrotia.view.widget.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddressDeletedEvent;
import unnamed.AddressHolder;
import unnamed.AddressSelectedEvent;
import unnamed.BasePresenter3;
import unnamed.CloseEvent;
import unnamed.ListUtils4;
import unnamed.OrderDetailPresenter3;
import unnamed.OrderDetailView;
import unnamed.AddressSubmittedEvent;
import unnamed.ToastUtils5;
import unnamed.UserSession;

public class OrderSubstituteShipmentActivity extends BaseToolBarActivity implements OrderDetailView {

    /**
     * The presenter is built with this activity as its OrderDetailView and is handed to the base
     * class through getPresenters.
     */
    public OrderDetailPresenter3 presenter = new OrderDetailPresenter3(this);
    /**
     * systemSn and orderType come from the launching intent. addressId is the address sent on
     * submit: it is set from the order's default address or from fillAddress, and cleared when the
     * order has no default.
     */
    public String systemSn, addressId, orderType;
    public AppBarLayout appBarLayout;
    public TextView lectureTitleView, userNameView, userPhoneView, userAddressView, buyerMessageView, priceView, totalView;
    // needAddress: 1 = the user still has to choose an address, 2 = no address needed
    public int needAddress = 2, status;
    public RelativeLayout userAddressLayout, addAddressLayout, informationLayout, emptyLayout5, submitAddressLayout, receivingInfoLayout;
    public ShapeTextView submitButton;
    public LinearLayout buyerRootLayout, totalMoneyLayout;
    public EditText buyerMessageEdit;
    public ImageView rightArrow;
    /**
     * The consignee fields are copied from the loaded order before the status switch runs, so
     * updateStatusViews, which reads them, sees the current order.
     */
    public String consignee, consigneePhone, consigneeAddress;
    public NewOrderLogisticsInformationView logisticsInfoView;
    public NewOrderDetailBookLogisticsView bookLogisticsView;

    @Override
    public void initParams() {

    }

    /**
     * Reloads the whole order detail. It is called at start, on refresh, and when the address in
     * use is deleted elsewhere.
     */
    private void getData() {
        presenter.loadOrderDetail(systemSn, UserSession.getToken(), orderType);
    }

    private void initListener() {
        backButton.setOnClickListener((view) ->
                finish());

        askButton.setVisibility(View.VISIBLE);
        askButton.setOnClickListener((view) ->
                openCustomService("https://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&onlinesdk=1&lan=&ref=wxshouhou4&header=0"));

        // Opens the add-address page and passes 0 as its "address_size" extra.
        addAddressLayout.setOnClickListener((view) -> {
            Intent intent = new Intent(context, AddAndUpdateAddressActivity.class);
            intent.putExtra("address_size", 0);
            startActivity(intent);
        });

        // Tapping the shown address opens the chooser only while an address is still required, and
        // passes the current addressId. Otherwise the tap does nothing.
        userAddressLayout.setOnClickListener((view) -> {
            if (1 == needAddress) {
                Intent intent = new Intent(context, ChoiceAddressActivity.class);
                intent.putExtra("address_id", addressId);
                startActivity(intent);
            }
        });

        // The gate checks the displayed address text, not addressId. When the trimmed text is
        // empty, a toast is shown and nothing is sent to the presenter.
        submitButton.setOnClickListener((view) -> {
            if (!TextUtils.isEmpty(userAddressView.getText().toString().trim())) {
                String buyerMessage = buyerMessageEdit.getText().toString().trim();
                presenter.submitAddress(addressId, systemSn, buyerMessage, UserSession.getToken());
            } else {
                ToastUtils5.show("\u8bf7\u586b\u5199\u6536\u8d27\u4fe1\u606f");
            }
        });

        // When the bar expands, the centered toolbar title is cleared. When it collapses, the
        // title shows the same status text as the header for the five codes handled in
        // showOrderDetail; any other code leaves the title unchanged.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        centerTitle.setText("");
                        break;
                    case COLLAPSED:
                        switch (status) {
                            case 31:
                                centerTitle.setText(getString(R.string.has_shipped));
                                break;
                            case 32:
                                centerTitle.setText(getString(R.string.shipped));
                                break;
                            case 37:
                                centerTitle.setText(getString(R.string.partial_shipment));
                                break;
                            case 14:
                                centerTitle.setText(getString(R.string.order_finished));
                                break;
                            case 13:
                                centerTitle.setText(getString(R.string.order_closed));
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Reloads only when the deleted address is the one now selected. With no address selected,
     * addressId is null, equals returns false and nothing reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAddress(AddressDeletedEvent event) {
        if (event != null)
            if (event.getAddressId().equals(addressId)) {
                getData();
            }
    }

    /**
     * Any CloseEvent finishes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * Address data from this event goes straight into the form, and a null address is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCreateAddress(AddressHolder event) {
        UserAddress userAddress = event.getAddress();
        if (userAddress != null) fillAddress(userAddress);
    }

    /**
     * A chosen address replaces the one shown and becomes the addressId sent on submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChoiceAddress(AddressSelectedEvent event) {
        if (event != null) fillAddress(event.getAddress());
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();

        getData();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_substitute_shipment;
    }

    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int containerId) {
        Intent intent = getIntent();
        if (null != intent) {
            systemSn = intent.getStringExtra("systemSn");
            orderType = intent.getStringExtra("order_type");
        }

        appBarLayout = findViewById(R.id.app_bar_layout);
        lectureTitleView = findViewById(R.id.tv_lecture_title);
        userNameView = findViewById(R.id.tv_user_name);
        userPhoneView = findViewById(R.id.tv_user_phone);
        userAddressView = findViewById(R.id.tv_user_address);
        logisticsInfoView = findViewById(R.id.new_order_logistics_information);
        bookLogisticsView = findViewById(R.id.new_order_detail_book_logistics);
        buyerMessageView = findViewById(R.id.tv_buyer_message);
        buyerRootLayout = findViewById(R.id.ll_buyer_root);

        emptyLayout5 = findViewById(R.id.rl_empty);
        emptyLayout5.setVisibility(View.VISIBLE);
        informationLayout = findViewById(R.id.rl_information);
        receivingInfoLayout = findViewById(R.id.rl_receiving_information);
        addAddressLayout = contentView.findViewById(R.id.rl_add_address);
        userAddressLayout = contentView.findViewById(R.id.rl_user_address);
        submitButton = contentView.findViewById(R.id.tv_submit_address);
        buyerMessageEdit = contentView.findViewById(R.id.et_buyer_message);
        totalView = contentView.findViewById(R.id.tv_total);
        priceView = contentView.findViewById(R.id.tv_price);
        submitAddressLayout = contentView.findViewById(R.id.rl_submit_address);
        rightArrow = contentView.findViewById(R.id.iv_right_arrow);
        totalMoneyLayout = contentView.findViewById(R.id.ll_total_money);

        getData();
        initListener();
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        emptyLayout5.setVisibility(View.GONE);
        needAddress = orderDetailBean.getIsNeedAddress();
        consigneeAddress = orderDetailBean.getConsigneeAddress();
        consigneePhone = orderDetailBean.getConsigneePhone();
        consignee = orderDetailBean.getConsignee();
        String buyerMessage = orderDetailBean.getConsigneeRemark();
        status = orderDetailBean.getStatus();
        List<MailDataBean> mailData = orderDetailBean.getMailData();
        UserAddress addressDefault = orderDetailBean.getAddressDefault();
        String payMoney = orderDetailBean.getPayMoney();

        switch (status) {
            case 31:
                logisticsInfoView.setVisibility(View.GONE);
                lectureTitleView.setText(getString(R.string.has_shipped));

                // Only this branch shows the editable message box and the submit area.
                if (1 == needAddress) {
                    buyerRootLayout.setVisibility(View.VISIBLE);
                    submitAddressLayout.setVisibility(View.VISIBLE);
                    buyerMessageEdit.setVisibility(View.VISIBLE);
                    buyerMessageView.setVisibility(View.GONE);

                    if (null != addressDefault) {
                        addAddressLayout.setVisibility(View.GONE);
                        userAddressLayout.setVisibility(View.VISIBLE);
                        rightArrow.setVisibility(View.VISIBLE);

                        addressId = addressDefault.getAddress_id();
                        String person_name = addressDefault.getPerson_name();
                        String contact_phone = addressDefault.getContact_phone();
                        String city = addressDefault.getCity();
                        String province = addressDefault.getProvince();
                        String district = addressDefault.getDistrict();
                        String location_detail = addressDefault.getLocation_detail();

                        userNameView.setText(person_name);
                        userPhoneView.setText(contact_phone);
                        // The address parts are joined with no separator: province "A", city "B",
                        // district "C" and detail "D" give "ABCD".
                        userAddressView.setText(province + city + district + location_detail);
                    } else {
                        // Clearing both addressId and the text means a reload without a default
                        // address leaves nothing to submit, since the submit button checks this
                        // text.
                        addressId = null;
                        userAddressView.setText("");
                        userAddressLayout.setVisibility(View.GONE);
                        addAddressLayout.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(payMoney)) {
                        totalMoneyLayout.setVisibility(View.VISIBLE);
                        priceView.setText(payMoney);
                    } else {
                        totalMoneyLayout.setVisibility(View.GONE);
                    }
                } else if (2 == needAddress) {
                    updateStatusViews(buyerMessage, submitAddressLayout, addAddressLayout, View.GONE, userAddressLayout);
                }
                break;
            // Codes 37, 32, 14 and 13 differ only in the header text. Each hides the add prompt,
            // shows the stored address and shows the logistics view.
            case 37:
                lectureTitleView.setText(getString(R.string.partial_shipment));
                updateStatusViews(buyerMessage, addAddressLayout, userAddressLayout, View.VISIBLE, logisticsInfoView);
                break;
            case 32:
                lectureTitleView.setText(getString(R.string.shipped));
                updateStatusViews(buyerMessage, addAddressLayout, userAddressLayout, View.VISIBLE, logisticsInfoView);
                break;
            case 14:
                lectureTitleView.setText(getString(R.string.order_finished));
                updateStatusViews(buyerMessage, addAddressLayout, userAddressLayout, View.VISIBLE, logisticsInfoView);
                break;
            case 13:
                lectureTitleView.setText(getString(R.string.order_closed));
                updateStatusViews(buyerMessage, addAddressLayout, userAddressLayout, View.VISIBLE, logisticsInfoView);
                break;
        }

        // The mail information area is shown only when the order has mail data.
        if (ListUtils4.isEmpty(mailData)) {
            informationLayout.setVisibility(View.GONE);
        } else {
            informationLayout.setVisibility(View.VISIBLE);
        }

        // bindLogistics fills the logistics view and returns a flag. The click listener is
        // replaced on each load and opens the logistics page with the whole order only when that
        // flag was true.
        boolean hasLogistics = logisticsInfoView.bindLogistics(orderDetailBean);
        logisticsInfoView.setOnClickListener((view) -> {
            if (hasLogistics) {
                Intent intent = new Intent(context, OrderLogInformationActivity.class);
                intent.putExtra("orderDetailBean", orderDetailBean);
                startActivity(intent);
            }
        });

        // The book logistics view is bound for every status, including codes the switch ignores.
        bookLogisticsView.bindOrderDetail(orderDetailBean);
    }

    /**
     * The parameters shadow the fields of the same names, so the body acts on whatever views the
     * caller passes, which lets status 31 reuse it with a different mapping. It switches to the
     * read-only message text and hides the chooser arrow. The buyer message row appears only when
     * there is a message, and the receiving block only when consigneeAddress is non-empty.
     */
    private void updateStatusViews(String buyerMessage, RelativeLayout addAddressLayout, RelativeLayout userAddressLayout, int visibility, RelativeLayout logisticsInfoView) {
        buyerMessageEdit.setVisibility(View.GONE);
        buyerMessageView.setVisibility(View.VISIBLE);

        addAddressLayout.setVisibility(View.GONE);
        userAddressLayout.setVisibility(visibility);
        rightArrow.setVisibility(View.GONE);
        logisticsInfoView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(buyerMessage)) {
            buyerRootLayout.setVisibility(View.VISIBLE);
            buyerMessageView.setText(buyerMessage);
        } else {
            buyerRootLayout.setVisibility(View.GONE);
        }

        // These fields come from the loaded order, so showOrderDetail must set them before calling
        // this method.
        if (!TextUtils.isEmpty(consigneeAddress)) {
            receivingInfoLayout.setVisibility(View.VISIBLE);
            userNameView.setText(consignee);
            userPhoneView.setText(consigneePhone);
            userAddressView.setText(consigneeAddress);
        } else {
            receivingInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderSubmitted(OrderDetailBean orderSubmitted) {
        Intent intent = new Intent(context, OrderApplySuccessActivity.class);
        intent.putExtra("systemSn", systemSn);
        intent.putExtra("order_type", orderType);
        startActivity(intent);

        EventBus.getDefault().post(new AddressSubmittedEvent());
        finish();
    }

    /**
     * Sets addressId from the given address. The address block is shown when that id is non-empty,
     * and the add prompt when it is empty.
     */
    private void fillAddress(UserAddress userAddress) {
        StringBuilder builder = new StringBuilder();
        addressId = userAddress.getAddress_id();
        String person_name = userAddress.getPerson_name();
        String province = userAddress.getProvince();
        String city = userAddress.getCity();
        String district = userAddress.getDistrict();
        String detailAddress = userAddress.getDetailAddress();
        String contact_phone = userAddress.getContact_phone();
        builder.append(province).append(city).append(district).append(detailAddress);
        if (!TextUtils.isEmpty(addressId)) {
            addAddressLayout.setVisibility(View.GONE);
            userAddressLayout.setVisibility(View.VISIBLE);
        } else {
            addAddressLayout.setVisibility(View.VISIBLE);
            userAddressLayout.setVisibility(View.GONE);
        }

        userNameView.setText(person_name);
        userPhoneView.setText(contact_phone);
        // The address line shows detailAddress alone when it has text. Only when it is empty is
        // the joined province, city and district used: "A", "B", "C" and "" give "ABC".
        if (TextUtils.isEmpty(detailAddress)) {
            userAddressView.setText(builder.toString());
        } else {
            userAddressView.setText(detailAddress);
        }
    }
}
