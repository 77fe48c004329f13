/*
 * Shows one reusable ExchangeDialog for an exchange. For a virtual item, the dialog opens at once
 * with the virtual layout. For a physical item, the user's addresses are fetched first and copied
 * into the callback's item list. The layout then depends on the result: the first address is
 * filled in, or the incomplete-address layout is used. The dialog is created on the first
 * showDialog call and reused after that. A failed address request calls the optional errorCallback
 * and shows no dialog.
 */
package com.pelvavex.course_details.widget;

import android.app.Activity;

import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.GoodsAddressBean;
import com.pelvavex.course_details.contract.RequestErrorCallback;
import com.pelvavex.course_details.enums.IntegralExchangeType;
import com.pelvavex.itc_wx.core.http.NetObserver;

import java.util.List;

import okhttp3.FormBody;

import unnamed.LifecycleBinder;
import unnamed.LifecycleHost;

public class AddressDialogManager {

    public ExchangeDialog exchangeDialog;

    public synchronized void showDialog(Activity activity,boolean isVirtual,String title,ExchangeDialog.DialogCallback callback,RequestErrorCallback errorCallback){
        // Passes null for coins, so setSpendText leaves the spend text unchanged.
        showDialog(activity,isVirtual,title,null,callback,errorCallback);
    }

    public synchronized void showDialog(Activity  activity, boolean isVirtual,String title,String coins,ExchangeDialog.DialogCallback callback,RequestErrorCallback errorCallback) {
        // Created only once. Later calls that pass a different activity still reuse the dialog
        // built with the first activity.
        if (exchangeDialog == null) {
            exchangeDialog = new ExchangeDialog(activity);
        }
        if (isVirtual) {
            //虚拟物品
            exchangeDialog.setLayout(IntegralExchangeType.TYPE_VIRTUAL.getLayoutRes())
                    .setTitle(title)
                    .setSpendText(coins);
            // The callback is set after setLayout. Click handlers read the callback field at click
            // time, so the new callback applies to the freshly bound buttons.
            exchangeDialog.setCallback(callback);
            exchangeDialog.show();
        } else {
            // The address lookup sends an empty form.
            FormBody.Builder builder=new FormBody.Builder();
            CourseRequests.findUserAddress(activity,builder).compose(LifecycleBinder.bindToLifecycle((LifecycleHost) activity)).subscribe(new NetObserver() {
                @Override
                public void onResponse(String msg, Object data) {
                    // The raw List is cast unchecked, so its elements are assumed to be
                    // GoodsAddressBean.
                    handleAddresses(msg, (List) data);
                }

                private void handleAddresses(String msg, List<GoodsAddressBean> goodsAddressBeans) {
                    // The list is cleared first so it holds only the latest fetch. A null response
                    // leaves it empty.
                    callback.getItems().clear();
                    if (goodsAddressBeans!=null){
                        callback.getItems().addAll(goodsAddressBeans);
                    }
                    ExchangeDialog dialog;
                    if (hasAddress(goodsAddressBeans)) {
                        // Only the first address in the list is shown.
                        GoodsAddressBean addressBean = goodsAddressBeans.get(0);
                        dialog = exchangeDialog.setLayout(IntegralExchangeType.TPYE_PHYSICAL_WITH_ADDRESS.getLayoutRes())
                                .setTitle(title)
                                .setName(addressBean.getName())
                                .setPhone(addressBean.getPhone())
                                .setAddress(addressBean.getProvince_name() + addressBean.getCity_name() + addressBean.getCounty_name() + addressBean.getAddress());
                    }else {
                        dialog = exchangeDialog.setLayout(IntegralExchangeType.TPYE_PHYSICAL_NO_ADDRESS.getLayoutRes())
                                .setTitle(title)
                                .markAddressIncomplete();
                    }
                    dialog
                            .setCallback(callback).show();
                }

                @Override
                public void onError(int code, String errorMsg) {
                    super.onError(code, errorMsg);
                    // errorCallback may be null, in which case a failure only reaches the
                    // NetObserver super handling.
                    if (errorCallback!=null) {
                        errorCallback.requestError();
                    }
                }

                @Override
                public void onNetError() {
                    super.onNetError();
                    if (errorCallback!=null) {
                        errorCallback.requestError();
                    }
                }
            });

        }
    }


    public void show(){
        if (exchangeDialog!=null){
            exchangeDialog.show();
        }
    }

    public void dismiss(){
        if (exchangeDialog!=null){
            exchangeDialog.dismiss();
        }
    }
    /**
     * Returns true only for a non-null list with at least one entry.
     */
    private boolean hasAddress(List<GoodsAddressBean> goodsAddressVos){
        if (goodsAddressVos!=null&&goodsAddressVos.size()>0){
            return true;
        }
        else {
            return false;
        }
    }

}
