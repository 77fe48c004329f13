/*
 * Returns true for the token-invalid and forced-update codes, so the subscriber skips both its
 * error callback and its toast.
 */
package com.pelvavex.live.imcs.api.network;

import androidx.annotation.NonNull;

public class OIMCommonCodeHelper {
    public static <T> boolean processCode(@NonNull OIMResponseBean<T> response) {
        int code = response.code;
        return code == OIMResponseCode.ACCESS_TOKEN_INVALID ||
                code == OIMResponseCode.UPDATE_FORCE;
    }
}
