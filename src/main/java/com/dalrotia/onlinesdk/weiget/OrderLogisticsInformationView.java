/*
 * Inflates a fixed layout into this RelativeLayout, keeps references to its child views, and shows
 * the mailing state of a lecture order from a LectureMailDetailBean. updateView chooses what is
 * visible. Status 1 shows a waiting tip. Status 2 with one parcel fills in that parcel's delivery
 * time, courier company and number. Other cases show a tip and an icon instead, and the method
 * returns true for the caller to act on. Tapping the copy view puts the displayed courier number
 * on the clipboard and shows a toast.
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
import com.dalrotia.onlinesdk.mine.order_manager.bean.LectureMailDetailBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.PartPostBean;

import unnamed.ClipboardUtils;
import unnamed.ToastUtils5;

/**
 * 物流信息组件
 */
public class OrderLogisticsInformationView extends RelativeLayout implements View.OnClickListener{

    /**
     * Each of these is set once by initViews from the inflated layout and is public, so callers
     * can also change the views directly.
     */
    public TextView deliveryTimeView;
    public TextView courierCompanyView;
    public TextView courierNumView;
    public TextView moreTipView;
    public ImageView moreIconView;
    public RelativeLayout logisticsLayout;
    public TextView copyView;

    public OrderLogisticsInformationView(Context context) {
        super(context);
        initViews();
    }

    public OrderLogisticsInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OrderLogisticsInformationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Every constructor calls this, so the fields are ready before updateView is used. Passing
     * this as the inflate root attaches the layout as this view's children, so the returned root
     * is this view and the lookups search those children.
     */
    private void initViews() {

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.order_logistics_information, this);
        deliveryTimeView = rootView.findViewById(R.id.tv_delivery_time);
        courierCompanyView = rootView.findViewById(R.id.tv_courier_company);
        courierNumView = rootView.findViewById(R.id.tv_courier_num);
        moreTipView =  rootView.findViewById(R.id.tv_more_logistics_information_tip);
        moreIconView =  rootView.findViewById(R.id.iv_more_logistics_information);
        logisticsLayout =  rootView.findViewById(R.id.rl_logistics_information);
        copyView = rootView.findViewById(R.id.tv_copy);
        // Only the copy view gets this listener; onClick still checks the id before acting.
        copyView.setOnClickListener(this);
    }

    /**
     * Returns whatever the number view currently shows, trimmed. This is the last value written by
     * a one-parcel update, or the layout's initial text if none has run.
     */
    public String getCourierNum(){
        return courierNumView.getText().toString().trim();
    }

    /**
     * 1: 待邮寄 2: 已邮寄 4：分批邮寄
     */
    public boolean updateView(LectureMailDetailBean bean){
        // Status 1 shows only the waiting tip. Status 2 with a package total of exactly 1 shows
        // the detail block. Status 2 with any other total, and status 4, show the tip and the more
        // icon and return true. Any other status leaves every view as it was and returns false.
        boolean isNeedReload = false;
        int status = bean.getStatus();
        int packageTotal = bean.getPackage_total();
        switch (status){
            case 1:
                moreTipView.setText(getContext().getString(R.string.logistics_information_wait_tip));
                moreIconView.setVisibility(GONE);
                logisticsLayout.setVisibility(GONE);
                moreTipView.setVisibility(VISIBLE);
                break;
            case 2:
                switch (packageTotal){
                    case 1:
                        // Requires the part-post list to hold at least one entry whenever the
                        // package total is 1; only its first entry is shown.
                        PartPostBean partPostBean = bean.getPart_post().get(0);
                        moreTipView.setVisibility(GONE);
                        moreIconView.setVisibility(GONE);
                        logisticsLayout.setVisibility(VISIBLE);
                        moreIconView.setVisibility(GONE);
                        deliveryTimeView.setText(partPostBean.getDelivery_time());
                        courierCompanyView.setText(partPostBean.getLogistics_company());
                        courierNumView.setText(partPostBean.getCourier_number());
                        break;
                    // Any package total other than 1, including 0, takes this path and asks for a
                    // reload.
                    default:
                        isNeedReload = true;
                        moreTipView.setVisibility(VISIBLE);
                        moreIconView.setVisibility(VISIBLE);
                        logisticsLayout.setVisibility(GONE);
                        break;
                }
                break;
            case 4:
                moreTipView.setVisibility(VISIBLE);
                moreIconView.setVisibility(VISIBLE);
                logisticsLayout.setVisibility(GONE);
                isNeedReload = true;
                break;
        }
        return isNeedReload;
    }

    @Override
    public void onClick(View v) {
        // The toast is shown right after the copy call; the copy call's outcome is not checked.
        if (v.getId() == R.id.tv_copy){
            ClipboardUtils.copy(getCourierNum(),getContext());
            ToastUtils5.show(getContext().getString(R.string.str_copy_success));
        }
    }
}
