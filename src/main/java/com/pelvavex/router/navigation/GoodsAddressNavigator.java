package com.pelvavex.router.navigation;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvavex.router.RouterPaths;

public class GoodsAddressNavigator {

    public static void openGoodsAddress() {
        ARouter.getInstance()
                .build(RouterPaths.goodsAddressPath)
                .navigation();
    }

    /**
     * A null or empty address is sent as "", so the extra is always present. sourceType is 1
     * (an int, as GoodsAddressActivity reads it) only on this path. code comes back to activity as the request code.
     */
    public static void openGoodsAddressForResult(Activity activity, String address, int code) {
        ARouter.getInstance()
                .build(RouterPaths.goodsAddressPath)
                .withString("address", TextUtils.isEmpty(address) ? "" : address)
                .withInt("sourceType", 1)
                .navigation(activity, code);

    }
}
