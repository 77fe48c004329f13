/*
 * Sends the live room's HTTP requests for one activity and routes each reply to a view, a callback
 * or an EventBus event. Each request is built from a query string or a FormBody and composed with
 * RxTransformers.bind(activity). It is handled by an anonymous Observer whose onNext reads the
 * body as a string once. Several methods also write progress lines into the static
 * LivingRoomImVideoActivity.statusMessages list and then call view.loadingMessage, so that list is
 * state shared with the activity. The methods never call one another; each takes the ids it needs
 * as arguments.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.core.account.ConfigUtils;
import com.pelvavex.itc_wx.live.bean.ExitRoomBean;
import com.pelvavex.itc_wx.live.bean.TeacherListBean;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.livingroom.LivingRoomImVideoActivity;
import com.pelvavex.livingroom.bean.CidData2Bean;
import com.pelvavex.livingroom.bean.EvaluateBean;
import com.pelvavex.livingroom.bean.LessonParamsBean;
import com.pelvavex.router.bean.LivingRoomTransmitBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LivingRoomApiImpl implements LivingRoomApi {
    /**
     * Set in the constructor. It is passed to every HttpRequests call and to RxTransformers.bind,
     * and two handlers use it for runOnUiThread.
     */
    public LivingRoomImVideoActivity activity;

    public LivingRoomApiImpl(LivingRoomImVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void enterLivingRoom(LivingRoomData data, LivingRoomTransmitBean livingRoomTransmitBean, LivingRoomView view) {
        // Keeps the first status line and replaces only the last one. With [A, B] the list becomes
        // [A, new]; with the single entry [A] nothing is removed and it becomes [A, new]. The
        // handlers below repeat the same step.
        if (LivingRoomImVideoActivity.statusMessages.size() > 1) {
            LivingRoomImVideoActivity.statusMessages.remove(LivingRoomImVideoActivity.statusMessages.size() - 1);
        }
        LivingRoomImVideoActivity.statusMessages.add("精彩内容马上呈现，求求亲再等等~…");
        view.loadingMessage();

        String url = ChatUrls.getIndexUrl() + "?cid=" + data.getCid() + "&map=" + data.getMapKey() + "&php_new_123sid=" + AccountUtil.getSid();
        // realkey is added only when the bean is not isFrom19, and it must stay after
        // php_new_123sid: the log line cuts the URL at that parameter, so anything appended after
        // it is excluded as well.
        if (!livingRoomTransmitBean.isFrom19()) {
            url += "&realkey=" + livingRoomTransmitBean.getRealKey();
        }
        // 日志中不输出会话 id 和 realkey
        LogUtils.e("进房间index", "========url=======" + url.substring(0, url.indexOf("&php_new_123sid=")));
        HttpRequests.get(activity, url).compose(RxTransformers.bind(activity)).subscribe(new Observer<ResponseBody>() {
            @Override public void onSubscribe(Disposable d) {

            }

            @Override public void onNext(ResponseBody body) {
                handleResponse(body);
            }

            private void handleResponse(ResponseBody body) {
                try {
                    // body.string() consumes the body, so the text is read once and reused for the
                    // status check, the ExitRoomBean parse and returnAllRoomData.
                    String s = body.string();
                    LogUtils.d(s);
                    JSONObject jsonObject = new JSONObject(s);
                    // optString returns "" when status is missing, so a reply such as {"data":1}
                    // falls to the last branch and is handed to the view as room data.
                    String status = jsonObject.optString("status");
                    if (status.equals("p")) {
                        view.disposAnimation();
                    } else if (status.equals("n")) {
                        // For status n the same text is parsed again into ExitRoomBean, and only
                        // its info is posted as ExitRoomEvent; statusMessages is not touched.
                        ExitRoomBean info = new Gson().fromJson(s, ExitRoomBean.class);
                        EventBus.getDefault().post(new ExitRoomEvent(info.getInfo()));
                    } else {
                        if (LivingRoomImVideoActivity.statusMessages.size() > 1) {
                            LivingRoomImVideoActivity.statusMessages.remove(LivingRoomImVideoActivity.statusMessages.size() - 1);
                        }
                        LivingRoomImVideoActivity.statusMessages.add("精彩内容马上呈现，求求亲再等等~… OK");
                        view.loadingMessage();
                        view.returnAllRoomData(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A request error replaces the last status line with the NO variant, using the same
            // keep-first rule.
            @Override public void onError(Throwable e) {
                if (LivingRoomImVideoActivity.statusMessages.size() > 1) {
                    LivingRoomImVideoActivity.statusMessages.remove(LivingRoomImVideoActivity.statusMessages.size() - 1);
                }

                LivingRoomImVideoActivity.statusMessages.add("精彩内容马上呈现，求求亲再等等~… NO");
                view.loadingMessage();
            }

            @Override public void onComplete() {

            }
        });
    }

    @Override
    public void transmitLivingRoom(LivingRoomTransmitBean livingRoomTransmitBean, LivingRoomView view) {
        // Unlike enterLivingRoom, this appends without trimming. The handlers below clear the
        // whole list and leave a single OK or NO line.
        LivingRoomImVideoActivity.statusMessages.add("数据努力请求中~请温柔等待 (=´ω｀=)…");
        view.loadingMessage();

        // client_type is added here, before the branch, so all three request forms carry it.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("client_type", "android");
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override public void onSubscribe(Disposable d) {

            }

            @Override public void onNext(ResponseBody body) {
                handleResponse(body);
            }

            private void handleResponse(ResponseBody body) {
                // The whole handler, including body.string() and the Gson parse, runs inside
                // runOnUiThread, so the list changes and view calls happen on the activity's UI
                // thread.
                activity.runOnUiThread(() -> {
                    // The list is first set to the OK line before parsing. It is cleared again and
                    // set to NO if the reply has no data or cannot be read or parsed.
                    LivingRoomImVideoActivity.statusMessages.clear();
                    LivingRoomImVideoActivity.statusMessages.add("数据努力请求中~请温柔等待 (=´ω｀=)…  OK");
                    view.loadingMessage();
                    try {
                        CidData2Bean data = new Gson().fromJson(body.string(), CidData2Bean.class);
                        // Only a reply whose data field parses to a non-null value reaches
                        // returnRoomData, together with the original transmit bean.
                        if (data != null && data.getData() != null) {
                            view.returnRoomData(data, livingRoomTransmitBean);
                        } else {
                            LivingRoomImVideoActivity.statusMessages.clear();
                            LivingRoomImVideoActivity.statusMessages.add("数据努力请求中~请温柔等待 (=´ω｀=)…  NO");
                            view.loadingMessage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LivingRoomImVideoActivity.statusMessages.clear();
                        LivingRoomImVideoActivity.statusMessages.add("数据努力请求中~请温柔等待 (=´ω｀=)…  NO");
                        view.loadingMessage();
                    }
                });
            }

            // An error before any body arrives ends like a bad reply: the list holds only the NO
            // line.
            @Override public void onError(Throwable e) {
                LivingRoomImVideoActivity.statusMessages.clear();
                LivingRoomImVideoActivity.statusMessages.add("数据努力请求中~请温柔等待 (=´ω｀=)…  NO");
                view.loadingMessage();
            }

            @Override public void onComplete() {

            }
        };

        Observable<ResponseBody> o;
        // Branch choice: when ConfigUtils.getFromId() is "8", getCid() is parsed as
        // LessonParamsBean JSON. Otherwise isFrom19 selects postLiveRoom with lesson_id from
        // getLivingRoomID, and any other bean sends courseId, lesson_id and cid to postLessonInfo.
        if (TextUtils.equals(ConfigUtils.getFromId(), "8")) {
            LessonParamsBean lessonParamsBean = GsonUtils.fromJson(livingRoomTransmitBean.getCid(), LessonParamsBean.class);
            // TextUtils.isEmpty is true for null as well, so each missing or empty lesson field is
            // sent as an empty value; for example a null class_id becomes class_id="".
            builder.add("class_id", TextUtils.isEmpty(lessonParamsBean.getClass_id()) ? "" : lessonParamsBean.getClass_id());
            builder.add("class_lession_id", TextUtils.isEmpty(lessonParamsBean.getClass_lession_id()) ? "" : lessonParamsBean.getClass_lession_id());
            builder.add("course_id", TextUtils.isEmpty(lessonParamsBean.getCourse_id()) ? "" : lessonParamsBean.getCourse_id());
            builder.add("curriculum_id", TextUtils.isEmpty(lessonParamsBean.getCurriculum_id()) ? "" : lessonParamsBean.getCurriculum_id());
            builder.add("knobble_id", TextUtils.isEmpty(lessonParamsBean.getKnobble_id()) ? "" : lessonParamsBean.getKnobble_id());
            builder.add("lesson_id", TextUtils.isEmpty(lessonParamsBean.getLesson_id()) ? "" : lessonParamsBean.getLesson_id());
            builder.add("client_type", "android");
            o = HttpRequests.postLessonInfo(activity, builder);
        } else {
            if (livingRoomTransmitBean.isFrom19()) {
                builder.add("lesson_id", livingRoomTransmitBean.getLivingRoomID());
                o = HttpRequests.postLiveRoom(activity, builder);
            } else {
                builder.add("courseId", livingRoomTransmitBean.getCourseId());
                builder.add("lesson_id", livingRoomTransmitBean.getLessonId());
                builder.add("cid", livingRoomTransmitBean.getCid());

                o = HttpRequests.postLessonInfo(activity, builder);
            }
        }
        // The observer defined above handles the reply from whichever branch assigned o.
        o.compose(RxTransformers.bind(activity)).subscribe(observer);
    }

    @Override
    public void handleMessage(final RawResponseCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        // Posts an empty form and hands the raw reply text to the callback without parsing it.
        HttpRequests.postMessage(activity, builder)
                .compose(RxTransformers.bind(activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    private void handleResponse(ResponseBody body) {
                        // If the body cannot be read, s stays null and the callback still receives
                        // null. On a request error onError does nothing, so the callback is not
                        // called.
                        String s = null;
                        try {
                            s = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        callback.onRawResponse(s);
                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onComplete() {

                    }
                });
    }

    @Override
    public void updateProgress(String cid, long time) {
        // Local server mode takes the configured base URL, and any other mode uses a fixed host.
        // cid names the .js file and time is sent as a query value.
        String url = ("Local".equals(AppDomainConfig.getServerMode()) ? AppDomainConfig.getBaseUrl() : " http://files.example/") + "_tea_/letters_list/" + cid + ".js?time=" + time;
        HttpRequests.get(activity, url)
                .compose(RxTransformers.bind(activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    private void handleResponse(ResponseBody body) {
                        try {
                            String json = body.string();
                            // The body is script text around a JSON array, and only the part from
                            // the first '[' to the last ']' is parsed. For example, "x = [a,b];"
                            // becomes "[a,b]". Without a bracket, substring throws, and the catch
                            // below takes it: no event is posted.
                            String data = json.substring(json.indexOf("["), json.lastIndexOf("]") + 1);
                            // The TypeToken subclass keeps the element type, so Gson builds
                            // TeacherListBean objects instead of generic maps. The list is then
                            // posted as a TeacherListEvent.
                            Type type = new TypeToken<List<TeacherListBean>>() {
                            }.getType();
                            List<TeacherListBean> teacherList = new Gson().fromJson(data, type);
                            EventBus.getDefault().post(new TeacherListEvent(teacherList));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onComplete() {

                    }
                });
    }

    @Override
    public void sendCustomEvent(String cid, String map, InfoCallback callback) {
        // The raw reply goes to callback.onInfo unparsed. If reading the body fails, or the
        // request errors, the callback is not called.
        String url = ChatUrls.getAnnouncementUrl() + "?php_new_123sid=" + AccountUtil.getSid() + "&map=" + map + "&cid=" + cid;
        HttpRequests.get(activity, url)
                .compose(RxTransformers.bind(activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    private void handleResponse(ResponseBody body) {
                        try {
                            String resposeInfo = body.string();
                            callback.onInfo(resposeInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onComplete() {

                    }
                });
    }

    @Override
    public void requestRoomInfo(String cid, String sid, LivingRoomView view) {
        String url = ChatUrls.getDeleteSeqUrl() + "?cid=" + cid + "&php_new_123sid=" + sid;
        HttpRequests.get(activity, url)
                .compose(RxTransformers.bind(activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    private void handleResponse(ResponseBody body) {
                        try {
                            String s = body.string();
                            // An empty reply ends here. Only a status that is a JSON string equal
                            // to "y" calls returnOffRobMicroPhone. A numeric or boolean status
                            // fails the instanceof check; it, any other status and bad JSON all
                            // leave the view untouched.
                            if (TextUtils.isEmpty(s)) return;

                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.has("status") && jsonObject.get("status") instanceof String) {
                                String status = jsonObject.optString("status");
                                if (TextUtils.equals("y", status)) {
                                    view.returnOffRobMicroPhone();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onComplete() {

                    }
                });
    }

    @Override
    public void joinRoomWithCode(String usercode, String cid, String sid, LivingRoomView view) {
        String url = ChatUrls.getInsertUrl() + "?uc=" + usercode + "&cid=" + cid + "&php_new_123sid=" + sid + "&v=19 a " + AppUtils.getAppVersionName();
        HttpRequests.get(activity, url)
                .compose(RxTransformers.bind(activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    // Each path calls returnRobMicroPhone once. It reports true only when status
                    // is the string y, with info when info is a string and "抢麦成功" otherwise. An
                    // empty or unread reply, any other status, a missing or non-string status, bad
                    // JSON and a request error all report false with the same failure text.
                    private void handleResponse(ResponseBody body) {
                        String responseInfo = null;
                        try {
                            responseInfo = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // responseInfo is null after a failed read, and isEmpty covers both null
                        // and "".
                        if (TextUtils.isEmpty(responseInfo)) {
                            view.returnRobMicroPhone(false, "抢麦失败，下次继续努力吧！");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo);
                            if (jsonObject.has("status") && jsonObject.get("status") instanceof String) {
                                String status = jsonObject.optString("status");
                                if (TextUtils.equals("y", status)) {
                                    if (jsonObject.has("info") && jsonObject.get("info") instanceof String) {
                                        String info = jsonObject.optString("info");
                                        view.returnRobMicroPhone(true, info);
                                    } else {
                                        view.returnRobMicroPhone(true, "抢麦成功");
                                    }
                                } else {
                                    view.returnRobMicroPhone(false, "抢麦失败，下次继续努力吧！");
                                }
                            } else {
                                view.returnRobMicroPhone(false, "抢麦失败，下次继续努力吧！");
                            }
                        } catch (JSONException e) {
                            view.returnRobMicroPhone(false, "抢麦失败，下次继续努力吧！");
                            e.printStackTrace();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        view.returnRobMicroPhone(false, "抢麦失败，下次继续努力吧！");
                    }

                    @Override public void onComplete() {

                    }
                });
    }

    @Override
    public void reportRoomStatus(String cid, String onlineStatus, String hasRobot, String robCount, EvaluateResultListener callback) {

        // The form sends hasRobot as score, robCount as content and onlineStatus as map, passing
        // each value through unchanged.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("cid", cid);
        builder.add("score", hasRobot);
        builder.add("content", robCount);
        builder.add("map", onlineStatus);
        HttpRequests.postEvaluate(activity, builder)
                .compose(RxTransformers.bind(activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    private void handleResponse(ResponseBody body) {
                        String s = null;
                        try {
                            s = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // After a failed read s is null, and Gson returns null for a null or empty
                        // string. Status "y" calls onSuccess and any other value calls onFailure,
                        // both with the server's info; a missing reply or status calls onFailure.
                        EvaluateBean evaluateBean = new Gson().fromJson(s, EvaluateBean.class);
                        String status = evaluateBean != null ? evaluateBean.getStatus() : null;
                        if ("y".equals(status)) {
                            callback.onEvaluateSuccess(evaluateBean.getInfo());
                            return;
                        }
                        callback.onEvaluateFailure(evaluateBean != null ? evaluateBean.getInfo() : null);
                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onComplete() {

                    }
                });
    }

    @Override
    public void submitRoomAction(String usercode, String cid, String hand, String up, String down, StringCallback3 callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("uc", usercode);
        builder.add("cid", cid);
        builder.add("mic", hand);
        builder.add("ca", up);
        // The form sends hand as mic and up as ca. The raw reply goes to onResult; a read failure
        // or a request error produces no callback.
        HttpRequests.postRobMicro(activity, builder)
                .compose(RxTransformers.bind(activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    private void handleResponse(ResponseBody body) {
                        try {
                            String s = body.string();
                            callback.onResult(s);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onComplete() {

                    }
                });
    }

    @Override
    public void appendRoomLog(StringBuilder mainBuilder, String cid, String usercode, StringCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();

        OkHttpClient mOkHttpClient = new OkHttpClient();
        builder.add("cid", cid);
        builder.add("uc", usercode);
        // The whole accumulated text of mainBuilder is sent as the single xstr field; mainBuilder
        // itself is not cleared here.
        builder.add("xstr", mainBuilder.toString());

        HttpRequests.postRoomLog(activity, builder)
                .compose(RxTransformers.bind(activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    private void handleResponse(final ResponseBody body) {
                        String responseInfo = null;
                        try {
                            responseInfo = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The body is read on the calling thread, and only the text is handed to
                        // the UI thread. The copy exists because the Runnable can only capture an
                        // effectively final variable.
                        final String finalResponseInfo = responseInfo;
                        activity.runOnUiThread(new Runnable() {
                            @Override public void run() {
                                if (!TextUtils.isEmpty(finalResponseInfo)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(finalResponseInfo);
                                        // The callback fires only for status y, with info ("" when
                                        // absent, since optString returns that). Empty replies,
                                        // other statuses and bad JSON produce no callback.
                                        if (jsonObject.has("status") && jsonObject.optString("status").equals("y")) {
                                            callback.onStringResult(jsonObject.optString("info"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onComplete() {

                    }
                });
    }

    @Override
    public void setRoomFlag(boolean isOK, String cid, String usercode, String typeName) {
        // isOK picks the gift counts: true sends flower 1 and gold 0, false sends flower 0 and
        // gold 1, as JSON text in the gifts field.
        String params = isOK ? "{\"flower\":1,\"gold\":0} " : "{\"flower\":0,\"gold\":1} ";

        FormBody.Builder builder = new FormBody.Builder();

        OkHttpClient mOkHttpClient = new OkHttpClient();
        builder.add("cid", cid);
        builder.add("uc", usercode);
        builder.add("gifts", params);

        HttpRequests.sendGift(activity, builder)
                .compose(RxTransformers.bind(activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    private void handleResponse(ResponseBody body) {
                        try {
                            String resposeInfo = body.string();
                            // The raw reply is posted together with isOK; a read failure posts
                            // nothing.
                            EventBus.getDefault().post(new GiftSentEvent(isOK, resposeInfo));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        // Request errors are only logged under the http-sendGift tag, and no event
                        // is posted.
                        LogUtils.e("http-sendGift", e.toString());
                    }

                    @Override public void onComplete() {

                    }
                });
    }
}
