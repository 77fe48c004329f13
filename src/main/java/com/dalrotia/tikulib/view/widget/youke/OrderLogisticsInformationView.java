/*
 * Shows the shipping state of an order in one of three forms: a hint about several shipments, one
 * shipment's delivery time, carrier and tracking number, or a waiting message. setData() picks the
 * form from the whole order and reports whether the multi-shipment hint was chosen.
 * setMailingData() shows one given shipment, and setShipmentData() forces the waiting message.
 * Tapping the copy label puts the displayed tracking number on the clipboard and shows a toast,
 * and each click is then reported to ViewOnClickAspect.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.OrderDetailBean;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClipboardUtils;

public class OrderLogisticsInformationView extends RelativeLayout implements View.OnClickListener {
    /**
     * Describes onClick for the click aspect; it is set once by the static initializer.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public TextView tvDeliveryTime;
    public TextView tvCourierCompany;
    public TextView tvCourierNum;
    public TextView tvMoreLogisticsInformationTip;
    public ImageView ivMoreLogisticsInformation;
    public RelativeLayout rlLogisticsInformation;
    public TextView tvCopy;

    static {
        ajc$preClinit();
    }

    public OrderLogisticsInformationView(Context context) {
        super(context);
        initView();
    }

    public OrderLogisticsInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderLogisticsInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // Join point metadata for the click aspect
    public static void ajc$preClinit() {
        Factory factory = new Factory("OrderLogisticsInformationView.java", OrderLogisticsInformationView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dalrotia.tikulib.view.widget.youke.OrderLogisticsInformationView", "android.view.View", "v", "",
                        "void"), 125);
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.order_logistics_information, this);
        tvDeliveryTime = root.findViewById(R.id.tv_delivery_time);
        tvCourierCompany = root.findViewById(R.id.tv_courier_company);
        tvCourierNum = root.findViewById(R.id.tv_courier_num);
        tvMoreLogisticsInformationTip = root.findViewById(R.id.tv_more_logistics_information_tip);
        ivMoreLogisticsInformation = root.findViewById(R.id.iv_more_logistics_information);
        rlLogisticsInformation = root.findViewById(R.id.rl_logistics_information);
        tvCopy = root.findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(this);
    }

    /**
     * 快递号
     * @return
     */
    public String getCourierNum() {
        // Reads back, trimmed, whatever the last call that filled in a shipment put into
        // tvCourierNum; before such a call it returns whatever text the view already holds.
        return tvCourierNum.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // The finally block reports the join point to ViewOnClickAspect whether or not the copy
        // succeeds.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            if (v.getId() == R.id.tv_copy) {
                // The copied value comes from the on-screen text, not from the order data.
                ClipboardUtils.copy(getCourierNum(), getContext());
                ToastUtils.showToast(getContext().getString(R.string.str_copy_success));
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }

    /**
     * 我的订单
     * @param orderDetailBean
     * @return
     */
    public boolean setData(OrderDetailBean orderDetailBean) {
        // Becomes true only in the multi-shipment branch; the other two branches return false.
        boolean isFlag = false;

        //多本书
        if ((!ListUtils.isEmpty(orderDetailBean.getMail_data())
                && orderDetailBean.getMail_data().size() > 0
                && orderDetailBean.getUn_mail_book() != null
                && orderDetailBean.getUn_mail_book().length > 0)
        || (!ListUtils.isEmpty(orderDetailBean.getMail_data())
                && orderDetailBean.getAll_mail_book() != null
                && orderDetailBean.getAll_mail_book().length == orderDetailBean.getMail_data().size()
                && orderDetailBean.getMail_data().size() > 1)) {
            // Multi-shipment view: there are shipments and some books are still unmailed, or there
            // are several shipments and the shipment count equals the all_mail_book length.
            tvMoreLogisticsInformationTip.setVisibility(VISIBLE);
            // Example: one shipment with one unmailed book matches the first clause; two
            // shipments, no unmailed books and an all_mail_book of length 2 match the second.
            ivMoreLogisticsInformation.setVisibility(VISIBLE);

            // The tip's text is not set in this branch, so it keeps whatever text it had before,
            // such as the waiting message from an earlier call.
            rlLogisticsInformation.setVisibility(GONE);

            isFlag = true;
        } else if ((!ListUtils.isEmpty(orderDetailBean.getMail_data())
                && orderDetailBean.getMail_data().size() == 1) ) {  //单本书已发货
            // Reached only when there is one shipment and no unmailed books.
            OrderDetailBean.MainData data = orderDetailBean.getMail_data().get(0);
            // Also reached when the single shipment's all_mail_book has length 1, because the
            // second clause above needs more than one shipment.
            tvMoreLogisticsInformationTip.setVisibility(GONE);
            ivMoreLogisticsInformation.setVisibility(GONE);

            rlLogisticsInformation.setVisibility(VISIBLE);

            // Fills the three fields from the only shipment's express data; getCourierNum() later
            // reads the tracking number back from tvCourierNum.
            tvDeliveryTime.setText(data.getExpress_data().getDelivery_time());
            tvCourierCompany.setText(data.getExpress_data().getLogistics_compa());
            tvCourierNum.setText(data.getExpress_data().getCourier_number());
        } else {
            // Reached with no shipments, and also with several shipments that match neither clause
            // above, such as 3 shipments with no unmailed books and an all_mail_book of length 2.
            tvMoreLogisticsInformationTip.setText(getContext().getString(R.string.logistics_information_wait_tip));
            ivMoreLogisticsInformation.setVisibility(GONE);
            rlLogisticsInformation.setVisibility(GONE);
            tvMoreLogisticsInformationTip.setVisibility(VISIBLE);
        }

        return isFlag;
    }

    /**
     * Shows the same waiting state as the last branch of setData(), without looking at any order
     * data.
     */
    public void setShipmentData() {
        tvMoreLogisticsInformationTip.setText(getContext().getString(R.string.logistics_information_wait_tip));
        ivMoreLogisticsInformation.setVisibility(GONE);
        rlLogisticsInformation.setVisibility(GONE);
        tvMoreLogisticsInformationTip.setVisibility(VISIBLE);
    }

    /**
     * 详情
     * @param mainData
     */
    public void setMailingData(OrderDetailBean.MainData mainData) {
        OrderDetailBean.ExpressData data = mainData.getExpress_data();
        // A shipment without express data falls back to the waiting message instead of an empty
        // details block.
        if (data != null) {
            tvMoreLogisticsInformationTip.setVisibility(GONE);
            ivMoreLogisticsInformation.setVisibility(GONE);

            rlLogisticsInformation.setVisibility(VISIBLE);

            tvDeliveryTime.setText(data.getDelivery_time());
            tvCourierCompany.setText(data.getLogistics_compa());
            tvCourierNum.setText(data.getCourier_number());
        } else {
            tvMoreLogisticsInformationTip.setText(getContext().getString(R.string.logistics_information_wait_tip));
            ivMoreLogisticsInformation.setVisibility(GONE);
            rlLogisticsInformation.setVisibility(GONE);
            tvMoreLogisticsInformationTip.setVisibility(VISIBLE);
        }
    }

}
