/*
 * Base HTTP callback that unwraps a JSON envelope of retcode, message and data, can narrow data to
 * one key, and passes the result to onSuccess. Retcodes 50001 and 50002 are treated as the end of
 * a session: logout steps run and onFailed receives the message instead. Overrides of
 * dispatchHttpSuccess must call this version.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.dalrotia.router.ExerciseLogoutService;
import com.dalrotia.tikulib.http.callback.BaseCallBack;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public abstract class JsonResponseHandler extends BaseCallBack<String> {

    //具体的业务数据的key
    public String responseSymbol = "";

    public JsonResponseHandler() {
    }

    /**
     * 构造方法
     *
     * @param responseSymbol "data" 对象中具体业务数据的key，为空时直接使用 "data" 的内容
     */
    public JsonResponseHandler(String responseSymbol) {
        this.responseSymbol = responseSymbol;
    }

    @Override
    @CallSuper
    public void dispatchHttpSuccess(Call<String> call, Response<String> response) {
        String message = "";
        String result = "";
        int code = -1;
        // An empty or missing body skips parsing, so onSuccess still runs with code -1 and an
        // empty message and result.
        if (!TextUtils.isEmpty(response.body())) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                code = jsonObject.optInt("retcode", -1);
                message = jsonObject.optString("message", "");
                result = jsonObject.optString("data", "");
                // With a key set, data is parsed as an object and replaced by that key's value:
                // data {"list":[1]} with key "list" gives "[1]", and a missing key gives "".
                if (!TextUtils.isEmpty(responseSymbol) && !TextUtils.isEmpty(result)) {
                    JSONObject dataJson = new JSONObject(result);
                    result = dataJson.optString(responseSymbol, "");
                }
            } catch (JSONException e) {
                // Invalid JSON in the body, or data that is not an object while a key is set, ends
                // here with code 1, and onSuccess is not called.
                onFailed(1, "加载失败，请稍后重试");
                e.printStackTrace();
                return;
            }
            if (code == 50001) {
                // Both session codes take the same steps and differ only in the 0 or 1 passed to
                // LogoutEvent and userLogout. When getOrigin() is 3, the activity stack is
                // finished and a token-timeout DownloadEvent is posted instead of a LogoutEvent.
                if (AppConfig.getOrigin() == 3) {
                    ActivityStack.getInstance().finishAll();

                    DownloadEvent event = new DownloadEvent();
                    event.setType(ClassOnlineEventType.TOKEN_OUT_TIME.getValue());
                    EventBus.getDefault().post(event);
                } else {
                    EventBus.getDefault().post(new LogoutEvent(0));
                }
                // The logout service is fetched by route only when AppConfig.isReady(); errors are
                // printed so that onFailed still runs.
                if (AppConfig.isReady()) {
                    try {
                        ExerciseLogoutService service = (ExerciseLogoutService) ARouter.getInstance().build("/question/user/logout").navigation();
                        service.userLogout(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                onFailed(1, message);
                return;
            } else if (code == 50002) {
                if (AppConfig.getOrigin() == 3) {
                    ActivityStack.getInstance().finishAll();

                    DownloadEvent event = new DownloadEvent();
                    event.setType(ClassOnlineEventType.TOKEN_OUT_TIME.getValue());
                    EventBus.getDefault().post(event);
                } else {
                    EventBus.getDefault().post(new LogoutEvent(1));
                }
                if (AppConfig.isReady()) {
                    try {
                        ExerciseLogoutService service = (ExerciseLogoutService) ARouter.getInstance().build("/question/user/logout").navigation();
                        service.userLogout(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                onFailed(1, message);
                return;
            }
        }
        // Every other code reaches onSuccess, so subclasses must check the code themselves.
        onSuccess(call, code, message, result);
    }

    @Override
    public void onFailed(int code, String message) {
    }

}
