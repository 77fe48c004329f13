/*
 * Shows an order's logistics block. The constructors inflate the layout into this view, cache the
 * children and remember the hint text the layout provides. bindLogistics then shows, by order
 * status, either one shipment's details, the hint with its arrow icon, or a waiting message. The
 * returned flag is true exactly when the hint and icon are shown, and getCourierNum reads back the
 * courier number currently displayed.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.bean.MailDataBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;

import java.util.List;

public class NewOrderLogisticsInformationView extends RelativeLayout{
    public TextView deliveryTime;
    public TextView courierCompany;
    public TextView courierNum;
    public TextView moreTipText;
    public ImageView moreIcon;
    public RelativeLayout logisticsLayout;
    /**
     * Captured in initViews before any bind, so it can be restored after cases 11 and 31 replace
     * the hint text.
     */
    private CharSequence moreTipDefaultText;

    public NewOrderLogisticsInformationView(Context context) {
        super(context);
        initViews();
    }

    public NewOrderLogisticsInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewOrderLogisticsInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    private void initViews() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.new_order_logistics_information,this);
        deliveryTime = view.findViewById(R.id.tv_delivery_time);
        courierCompany = view.findViewById(R.id.tv_courier_company);
        courierNum = view.findViewById(R.id.tv_courier_num);
        moreTipText = view.findViewById(R.id.tv_more_logistics_information_tip);
        moreTipDefaultText = moreTipText.getText();
        moreIcon = view.findViewById(R.id.iv_more_logistics_information);
        logisticsLayout = view.findViewById(R.id.rl_logistics_information);

    }

    public String getCourierNum() {
        return courierNum.getText().toString().trim();
    }

    /**
     * 绑定订单列表的物流数据
     */
    public boolean bindLogistics(OrderDetailBean bean) {
        int status = bean.getStatus();//订单状态
        List<MailDataBean> mailData = bean.getMailData();//物流信息列表
        switch (status) {
            case 13:
            case 14:
            case 32: {
                // These statuses read mailData without a null check, so it must be a non-null
                // list.
                int num = mailData.size();//物流信息数量
                // Exactly one shipment shows its delivery time, company and number; zero or
                // several (for example 3) hide the details, show the hint and icon, and return
                // true.
                if (1 == num) {
                    MailDataBean mailDataBean = mailData.get(0);
                    moreTipText.setVisibility(GONE);//物流信息数量为1的时候
                    moreIcon.setVisibility(GONE);
                    logisticsLayout.setVisibility(VISIBLE);
                    // getExpressData must be non-null here, because all three fields are read from
                    // it.
                    deliveryTime.setText(mailDataBean.getExpressData().getDeliveryTime());
                    courierCompany.setText(mailDataBean.getExpressData().getLogisticsCompany());
                    courierNum.setText(mailDataBean.getExpressData().getCourierNumber());
                    return false;
                } else {
                    // Resetting the text undoes the waiting message that an earlier bind with
                    // status 11 or 31 may have left.
                    moreTipText.setText(moreTipDefaultText);
                    moreTipText.setVisibility(VISIBLE);//物流信息数量不为1的时候
                    moreIcon.setVisibility(VISIBLE);
                    logisticsLayout.setVisibility(GONE);
                    return true;
                }

            }

            case 11:
            case 31:
                moreTipText.setText(getContext().getString(R.string.logistics_information_wait_tip));
                moreIcon.setVisibility(GONE);
                logisticsLayout.setVisibility(GONE);
                moreTipText.setVisibility(VISIBLE);
                return false;

            case 37:
                moreTipText.setText(moreTipDefaultText);
                moreTipText.setVisibility(VISIBLE);
                moreIcon.setVisibility(VISIBLE);
                logisticsLayout.setVisibility(GONE);
                return true;

            // An unknown status changes no view and returns false.
            default:
                return false;
        }
    }
}
