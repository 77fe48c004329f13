/*
 * Uses one manual-correction right on an answer. run submits at once when param already holds a
 * right id. Otherwise it fetches the usable rights for the mock and type, takes the first one with
 * firstRightId, and submits that. submit stores the id back into param and shows the activity's
 * loading dialog around the request. On success it toasts, unless the tip is hidden, and posts
 * RefreshEvent3.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.bean.mycorrect.MyCorrectUsableParamBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uses one bought manual-correction right (人工批改) on an answer: asks the server for the usable
 * rights of the mock and type, then submits a new correction with the first one. The right's id
 * the bean already carries is used as it is.
 */
public class ManualCorrectTask {
    public EBaseActivity activity;
    public MyCorrectUsableParamBean param;

    public ManualCorrectTask(EBaseActivity activity, MyCorrectUsableParamBean param) {
        this.activity = activity;
        this.param = param;
    }

    /**
     * start and execute both run the task they are given, so that task's activity and param are
     * used, not this instance's.
     */
    public void start(ManualCorrectTask task) {
        task.run();
    }

    public void execute(ManualCorrectTask task) {
        task.run();
    }

    public void run() {
        if (!TextUtils.isEmpty(param.getRight_id())) {
            submit(param.getRight_id());
            return;
        }
        activity.showLoadingDialog();
        ApiCaller.execute(ServiceLocator2.getPrimaryService().getUsableRights(param.getMockId(), param.getType()),
                new JsonResponseHandler() {
                    @Override
                    public void onSuccess(retrofit2.Call<String> call, int code, String msg, String data) {
                        activity.dismissLoadingDialog();
                        // A non-zero code counts as having no right, even when data holds one.
                        String rightId = code == 0 ? firstRightId(data) : null;
                        if (TextUtils.isEmpty(rightId)) {
                            // The server message is shown only for a failing code that has a
                            // message. Code 0 with no right, or an empty message, gives the fixed
                            // no-rights text.
                            ToastUtils3.showToast(TextUtils.isEmpty(msg) || code == 0 ? "暂无可用的批改次数" : msg);
                        } else {
                            submit(rightId);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        activity.dismissLoadingDialog();
                        ToastUtils3.showToast(TextUtils.isEmpty(message) ? "加载失败，请稍后重试" : message);
                    }
                });
    }

    /** data is the list of rights, or an object holding it under "list". */
    public static String firstRightId(String data) {
        try {
            // Two shapes are accepted. A leading [ parses data as the array; otherwise the array
            // is read under "list", and a missing list gives null. Any parse error, including null
            // data, returns null.
            JSONArray list = data.trim().startsWith("[") ? new JSONArray(data) : new JSONObject(data).optJSONArray("list");
            if (list == null || list.length() == 0) {
                return null;
            }
            JSONObject right = list.getJSONObject(0);
            // right_id wins over id: {"right_id":"r1","id":"7"} gives r1. With neither key,
            // optString returns an empty string, which run treats as no right.
            return right.has("right_id") ? right.optString("right_id") : right.optString("id");
        } catch (Exception e) {
            return null;
        }
    }

    public void submit(String rightId) {
        // Written into param first, so a later run of this task skips the lookup.
        param.setRight_id(rightId);
        // Falls back to the native exam id when examId is empty.
        String examId = !TextUtils.isEmpty(param.getExamId()) ? param.getExamId() : param.getNativeExamId();
        activity.showLoadingDialog();
        ApiCaller.execute(ServiceLocator2.getPrimaryService().submitNewCorrect(param.getOrigin(), param.getRecord_id(),
                param.getQuestion_id(), rightId, examId, param.getType()), new JsonResponseHandler() {
            @Override
            public void onSuccess(retrofit2.Call<String> call, int code, String msg, String data) {
                activity.dismissLoadingDialog();
                if (code == 0) {
                    if (!param.isCorrect_tip_hidden()) {
                        ToastUtils3.showToast("已提交人工批改，请耐心等待批改结果");
                    }
                    // RefreshEvent3 is posted even when the tip toast is hidden.
                    EventBus.getDefault().post(new RefreshEvent3());
                } else {
                    ToastUtils3.showToast(TextUtils.isEmpty(msg) ? "提交失败，请稍后重试" : msg);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                activity.dismissLoadingDialog();
                ToastUtils3.showToast(TextUtils.isEmpty(message) ? "提交失败，请稍后重试" : message);
            }
        });
    }
}
