/*
 * Parses a 200 response body as a JSON envelope whose status is read from the retcode key, then
 * calls onSuccess with that status, the message and the data part. When responseSymbol is set, the
 * data part is parsed again and only the value under that key is passed on. Status 50001 or 50002
 * ends the request in a logout call routed through ARouter instead of onSuccess. Status 20000
 * posts a RefreshAuthCodeEvent before onSuccess still runs. onFailed does nothing here, so
 * failures are silent unless a subclass overrides it.
 */
package com.dalrotia.tikulib.http.callback;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrotia.router.ExerciseLogoutService;
import com.dalrotia.tikulib.events.youke.RefreshAuthCodeEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 返回的数据  code 以retcode为准
 * responseSymbol 为data下的key
 */

abstract public class SimpleCallBackA extends BaseCallBack<String> {
    /**
     * Empty means the whole data value reaches onSuccess; a key name selects one field inside
     * data.
     */
    public String responseSymbol = "";

    public SimpleCallBackA() {
    }

    public SimpleCallBackA(String responseSymbol) {
        this.responseSymbol = responseSymbol;
    }

    @Override
    @CallSuper
    public void dispatchHttpSuccess(retrofit2.Call<String> call, Response<String> response) {
        // These defaults stand when the body is empty, so onSuccess then gets code -1 and two
        // empty strings rather than a failure.
        int code = -1;
        String msg = "";
        String result = "";
        if (!TextUtils.isEmpty(response.body())) {
            try {
                JSONObject object = new JSONObject(response.body());
                code = object.optInt("retcode", -1);
                msg = object.optString("message", "");
                result = object.optString("data", "");
                // Example: body {"retcode":0,"data":{"list":[1]}} with responseSymbol "list"
                // yields "[1]"; if data is not a JSON object, new JSONObject throws and the
                // request fails with code 1.
                if (!TextUtils.isEmpty(responseSymbol) && !TextUtils.isEmpty(result)) {
                    JSONObject objData = new JSONObject(result);
                    result = objData.optString(responseSymbol, "");
                }
            } catch (JSONException e) {
                onFailed(1, "加载失败，请稍后重试");
                e.printStackTrace();
                return;
            }
        }
        // 50001 and 50002 differ only in the argument to userLogout (0 or 1); both return without
        // calling onSuccess, and a failure to find or run the service is only printed.
        if (code == 50001) {
            try {
                ExerciseLogoutService service = (ExerciseLogoutService) ARouter.getInstance().build("/question/user/logout").navigation();
                service.userLogout(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (code == 50002) {
            try {
                ExerciseLogoutService service = (ExerciseLogoutService) ARouter.getInstance().build("/question/user/logout").navigation();
                service.userLogout(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (code == 20000) {
            EventBus.getDefault().post(new RefreshAuthCodeEvent());
        }
        onSuccess(call, code, msg, result);
    }

    @Override
    public void onFailed(int code, String errorMsg) {
    }

}
