/*
 * Same envelope handling as SimpleCallBackA, except that the status is read from the code key: a
 * 200 body is parsed, optionally narrowed to the field named by responseSymbol inside data, and
 * passed to onSuccess. Status 50001 or 50002 triggers a logout through ARouter instead. Status
 * 20000 posts a RefreshAuthCodeEvent first. Failures are ignored unless a subclass overrides
 * onFailed.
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
 * 返回的数据  code 以code为准
 * responseSymbol 为data下的key
 */

abstract public class SimpleCallBackC extends BaseCallBack<String> {
    /**
     * Empty passes the whole data value on; a key name picks one field inside data.
     */
    public String responseSymbol = "";

    public SimpleCallBackC() {
    }

    public SimpleCallBackC(String responseSymbol) {
        this.responseSymbol = responseSymbol;
    }

    @Override
    @CallSuper
    public void dispatchHttpSuccess(retrofit2.Call<String> call, Response<String> response) {
        // With an empty body these defaults reach onSuccess: code -1 and two empty strings.
        int code = -1;
        String msg = "";
        String result = "";
        if (!TextUtils.isEmpty(response.body())) {
            try {
                JSONObject object = new JSONObject(response.body());
                code = object.optInt("code", -1);
                msg = object.optString("message", "");
                result = object.optString("data", "");
                // Example: {"code":0,"data":{"info":{"id":3}}} with responseSymbol "info" yields
                // the text {"id":3}; data that is not an object makes new JSONObject throw, ending
                // in failure code 1.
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
        // Both logout codes return before onSuccess; they differ only in the argument to
        // userLogout, and routing errors are only printed.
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
