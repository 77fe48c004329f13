// Stand-in for Huawei HMS push (com.huawei.hms.aaid), not served by any registry: only the members this app calls.
// There is no HMS Core here: no token is issued.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core not available");
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core not available");
    }
}
