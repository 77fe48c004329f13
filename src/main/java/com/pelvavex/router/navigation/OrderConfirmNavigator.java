/*
 * Opens order confirmation from the given context. The order data goes as a string under
 * orderConfirmBeanKey, with scode as a second string extra.
 */
package com.pelvavex.router.navigation;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class OrderConfirmNavigator {

    /**
     * This is the key for the order string extra. The target screen must read the extra under this
     * exact value.
     */
    public static final String orderConfirmBeanKey = "orderConfirmBean";

    public static void openOrderConfirm(Context context, String orderConfirmBean, String scode) {

        ARouter.getInstance()
                .build(RouterPaths.orderConfirmPath)
                .withString(orderConfirmBeanKey, orderConfirmBean)
                .withString("scode", scode)
                .navigation(context);
    }

    public static void noopOrderConfirm(Context context, String orderConfirmBean) {
    }
}
