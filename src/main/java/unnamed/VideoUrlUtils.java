/*
 * Static helpers for video handling around the VideoManager singleton and EventBus. fetchToken and
 * createMedia call the primary service and hand their results back to VideoManager.
 * initMediaListener wires VideoManager's requests to these two methods. resolveUrl and the methods
 * that wrap it turn an address into a playable URL: links starting with "http" are used directly,
 * and other values are sent to the anti-theft URL endpoint. The result is posted as an EventBus
 * event, or passed to a UrlCallback in openUrlWithCallback. openLocalOrUrl tries a local file
 * first after a storage permission check.
 */
package unnamed;

import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import android.app.Activity;
import android.text.TextUtils;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.lanrazo.weixinrecorded.util.VideoManager;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class VideoUrlUtils {

    /**
     * 获取视频token
     */
    public static void fetchToken() {
        // The token is stored only when the response parses, retcode is 0 and token is non-empty.
        // Every other outcome shows a toast, so {"retcode":0,"token":""} fails just like
        // {"retcode":1}.
        ApiCaller.execute(ServiceLocator2.getPrimaryService().getToken(), new SimpleCallBackB() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(data);
                    } catch (JSONException e) {
                        ToastUtils3.showToast("获取token失败");
                        return;
                    }

                    // The default of -1 makes a missing retcode count as failure.
                    int retcode = object.optInt("retcode", -1);
                    String token = object.optString("token", "");

                    //返回结果为成功
                    if (retcode == 0 && !TextUtils.isEmpty(token)) {
                        VideoManager.getInstance().setToken(token);
                    } else {
                        ToastUtils3.showToast("获取token失败");
                    }
                } else {
                    ToastUtils3.showToast("获取token失败");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                // Network or server failures show the message passed to onFailed.
                ToastUtils3.showToast(message);
            }
        });
    }

    /**
     * 初始化视频监听
     */
    public static void initMediaListener() {
        // The prefix has the form "app/<appId>/<date segment>/". It is computed when this method
        // runs and is not refreshed until it is called again.
        String fetchKeyPrefix = "app/" + AppConfig.getAppId() + "/" + TimeFormatUtils2.getDateSegment() + "/";
        VideoManager.getInstance().setFetchKeyPrefix(fetchKeyPrefix);


        // After this registration, VideoManager's create requests reach createMedia and its token
        // requests reach fetchToken.
        VideoManager.getInstance().setMediaListener(new VideoManager.MediaListener() {
            @Override
            public void onMediaCreate(String fileSize, String fetchKey, String mimeType) {
                createMedia(fileSize, fetchKey, mimeType);
            }

            @Override
            public void onMediaToken() {
                fetchToken();
            }
        });
    }

    public static void createMedia(final String fileSize, final String fetchKey, final String mimeType) {
        // The listener is read before the request is sent, so this call reports to the listener
        // registered at that moment, not one set later.
        VideoManager.MediaCreateResultListener resultListener = VideoManager.getInstance().getMediaCreateResultListener();


        //通过文件的key创建一个视频id
        ApiCaller.execute(ServiceLocator2.getPrimaryService().createMediaRequest(AppConfig.getAppId(),
                mimeType, fileSize, fetchKey), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                ToastUtils3.showToast(message);
                System.out.println("-----创建媒资id失败：" + message);

                if (resultListener != null) {
                    resultListener.onFailed();
                }
            }

            @Override
            public void onSuccess(Call<String> call, int retCode, String message, String data) {
                String mediaId = "";
                // Success needs retcode 0 and non-empty data; the media id is read from the "id"
                // field of the parsed object.
                if (retCode == 0 && !TextUtils.isEmpty(data)) {
                    JSONObject object = JsonUtils.toJsonObject(data);
                    if (object != null) {
                        try {
                            // getString throws JSONException when "id" is absent, which routes to
                            // onFailed instead of onSuccess.
                            mediaId = object.getString("id");
                        } catch (JSONException e) {
                            if (resultListener != null) {
                                resultListener.onFailed();
                            }
                            System.out.println("-----创建媒资id失败：返回的数据结构不正确");
                            return;
                        }
                    }

                    if (resultListener != null) {
                        resultListener.onSuccess(mediaId);
                    }

                } else {
                    if (resultListener != null) {
                        resultListener.onFailed();
                    }

                    System.out.println("-----创建媒资id失败。message:" + message + ",data:" + data);
                }
            }
        });
    }

    /**
     * 打开一个视频
     */
    public static void openUrl(String url) {
        // Always takes the branch that posts a DownloadEvent rather than a play event.
        resolveUrl(url, true);
    }

    /**
     * 打开一个视频
     */
    public static void resolveUrl(String url, boolean isShowProgressDialog) {
        // A null or empty address only shows a toast. A value starting with "http" (which includes
        // "https") is posted without a network call. Anything else is treated as a key for the
        // anti-theft lookup.
        if (TextUtils.isEmpty(url)) {
            ToastUtils3.showToast("地址错误");
        } else if (url.startsWith("http")) {
            //是一个链接，就直接打开
            if (isShowProgressDialog) {
                // With the flag set, a DownloadEvent carrying the ERROR_VIDEO_ANALYSIS type value
                // is posted; otherwise an EditPlayVideoEvent with 1 and the address.
                DownloadEvent event = new DownloadEvent();
                event.setUrl(url);
                event.setEventType(ClassOnlineEventType.ERROR_VIDEO_ANALYSIS.getValue());
                EventBus.getDefault().post(event);
            } else {
                EventBus.getDefault().post(new EditPlayVideoEvent(1, url));
            }
        } else {
            //调用接口获取防盗链地址。
            ApiCaller.execute(ServiceLocator2.getPrimaryService().getAntiTheftUrl(url),
                    new SimpleCallBackB() {
                        @Override
                        public void onSuccess(String data) {
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    JSONObject object = new JSONObject(data);

                                    // The playable address sits under "token" as "url". For
                                    // example, {"retcode":0,"token":{"url":"v.mp4"}} posts an
                                    // event for "v.mp4", and a missing "token" object or empty
                                    // "url" only shows a toast.
                                    int retcode = object.optInt("retcode", -1);
                                    String message = object.optString("message");
                                    JSONObject video = object.optJSONObject("token");

                                    //返回结果为成功
                                    if (retcode == 0) {
                                        if (video == null || TextUtils.isEmpty(video.optString("url"))) {
                                            ToastUtils3.showToast("获取地址失败");
                                        } else {
                                            //直接播放
                                            String videoUrl = video.optString("url");

                                            if (isShowProgressDialog) {
                                                DownloadEvent event = new DownloadEvent();
                                                event.setUrl(videoUrl);
                                                event.setEventType(ClassOnlineEventType.ERROR_VIDEO_ANALYSIS.getValue());
                                                EventBus.getDefault().post(event);
                                            } else {
                                                EventBus.getDefault().post(new EditPlayVideoEvent(1, videoUrl));
                                            }
                                        }
                                    } else {
                                        // A non-zero retcode shows the server's "message" field.
                                        ToastUtils3.showToast(message);
                                        System.out.println("-----获取防盗链地址失败：" + message);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils3.showToast("获取地址失败");
                                    System.out.println("-----获取防盗链地址失败：" + e.getMessage());
                                }
                            } else {
                                ToastUtils3.showToast("获取地址失败");
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            super.onFailed(code, message);

                            ToastUtils3.showToast(message);
                            System.out.println("-----获取防盗链地址失败：" + message);
                        }
                    });
        }
    }


    /**
     * 打开视频或远程地址
     */
    public static void openLocalOrUrl(final String url, boolean isShowProgressDialog, final String localPath, Activity activity) {
        // A non-empty localPath is used only after READ_EXTERNAL_STORAGE is granted and the file
        // exists. If the file is missing, resolveUrl is called with the same flag.
        if (!TextUtils.isEmpty(localPath)) {

            PermissionHelper.with(activity).runtime().permission("android.permission.READ_EXTERNAL_STORAGE").rationale(new PermissionRationale())
                    .onGranted(data -> {
                        File file = new File(localPath);

                        if (file.exists()) {
                            if (isShowProgressDialog) {
                                //本地播放
                                EventBus.getDefault().post(new EditPlayVideoEvent(0, localPath, ""));
                            } else {
                                //本地播放
                                EventBus.getDefault().post(new EditPlayVideoEvent(1, localPath));
                            }
                        } else {
                            //远程播放
                            resolveUrl(url, isShowProgressDialog);
                        }

                    }).onDenied(data -> {
                // On denial, nothing plays and there is no remote fallback. A dialog appears only
                // when shouldShowRationale returns true.
                if (PermissionHelper.shouldShowRationale(activity, data)) {
                    List<String> permissionNames =
                            PermissionNames.getPermissionNames(activity, data);
                    String message =
                            activity.getString(R.string.exercise_message_permission_rationale,
                                    TextUtils.join("", permissionNames));
                    DialogHelper2.getInstance().showDialog(message, activity);
                }
            }).start();

        } else {
            // An empty localPath skips the permission check and goes straight to the remote path.
            resolveUrl(url, isShowProgressDialog);
        }
    }

    /**
     * 远程获取防盗链播放地址
     */
    public static void openUrlWithCallback(final String url, final UrlCallback callback) {
        // url must be non-null here, and there is no empty check, so "" goes to the server lookup.
        // Each server outcome either passes the resolved URL to onUrl or shows a toast and calls
        // onFailed3.
        if (url.startsWith("http")) {
            //是一个链接，就直接打开
            callback.onUrl(url);
        } else {
            //调用接口获取防盗链地址。
            ApiCaller.execute(ServiceLocator2.getPrimaryService().getAntiTheftUrl(url),
                    new SimpleCallBackB() {
                        @Override
                        public void onSuccess(String data) {
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(data);
                                } catch (JSONException e) {
                                    ToastUtils3.showToast("获取防盗链地址失败");
                                    if (callback != null) {
                                        callback.onFailed3();
                                    }
                                    return;
                                }

                                int retcode = object.optInt("retcode", -1);
                                JSONObject video = object.optJSONObject("token");

                                //返回结果为成功
                                if (retcode == 0) {
                                    if (video == null || TextUtils.isEmpty(video.optString("url"))) {
                                        ToastUtils3.showToast("获取防盗链地址失败");

                                        if (callback != null) {
                                            callback.onFailed3();
                                        }
                                    } else {
                                        //直接播放
                                        String videoUrl = video.optString("url");

                                        if (callback != null) {
                                            callback.onUrl(videoUrl);
                                        }
                                    }
                                } else {
                                    ToastUtils3.showToast("获取防盗链地址失败");

                                    if (callback != null) {
                                        callback.onFailed3();
                                    }
                                }
                            } else {
                                ToastUtils3.showToast("获取防盗链地址失败");

                                if (callback != null) {
                                    callback.onFailed3();
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            super.onFailed(code, message);
                            ToastUtils3.showToast(message);

                            if (callback != null) {
                                callback.onFailed3();
                            }
                        }
                    });
        }
    }

    /**
     * Forwards the flag unchanged as resolveUrl's isShowProgressDialog.
     */
    public static void openUrlWithFlag(String url, boolean isDick) {
        resolveUrl(url, isDick);
    }

    /**
     * Receives either the resolved address through onUrl or a failure signal through onFailed3.
     */
    public interface UrlCallback {
        void onUrl(String url);

        void onFailed3();
    }
}
