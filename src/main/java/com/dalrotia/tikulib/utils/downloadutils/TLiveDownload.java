/*
 * Runs live-replay downloads through the shared ZGLDownLoaderManager, which keys each task by the
 * student password. toStart picks a route by formPackage. Component entities (formPackage 1) use
 * Xiaoyu credentials, read from extra1T or fetched from the component's extend_xiaoyu. Other
 * entities use a ZGLiveAuthEntity, read from extra1T or fetched for the course's lesson. On either
 * route the password is mapped to the entity tag in ZGLDownloadListener, so manager callbacks
 * reach the right entity, and fetched credentials are written to DownloadDb so later starts,
 * pauses and deletes reuse the same key. The manager's extensions and hook must be set before
 * start.
 */
package com.dalrotia.tikulib.utils.downloadutils;

import android.text.TextUtils;

import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.beans.youke.Xiaoyu;
import com.dalrotia.tikulib.beans.youke.ZGLiveAuthEntity;
import com.dalrotia.tikulib.http.HttpConstants;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.pelvavex.live.util.ZGLDownLoaderManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import unnamed.ApiCaller;
import unnamed.JsonUtils;
import unnamed.LogUtils2;

public class TLiveDownload extends BaseDownController {

    public static final String TAG = "TLiveDownload";

    /**
     * One manager instance serves every TLiveDownload, so the extensions and hook set for one
     * start carry over until the next start replaces them.
     */
    public ZGLDownLoaderManager zglDownLoaderManager = ZGLDownLoaderManager.getInstance(TikuSdkUtil.getApplication());

    /**
     * Registers this entity and its callback interface with the listener singleton under the
     * entity tag. Until the password mapping is added, manager events cannot be matched to this
     * entity.
     */
    public TLiveDownload(DownLoadEntity downLoadEntity, TDownLoadInterface loadInterface) {
        super(downLoadEntity, loadInterface);
        ZGLDownloadListener downloadListener = ZGLDownloadListener.getInstance();
        zglDownLoaderManager.listener(downloadListener);
        ZGLDownloadListener.getInstance().addInterfaceListener(downLoadEntity.getTag(), downLoadEntity, loadInterface);
    }

    /**
     * These are the extensions for the component route; startDownLoad sends only authkey and
     * password.
     */
    private HashMap<String, String> createMap(String authkey, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("authkey", authkey);
        map.put("source_name", "Android");
        map.put("action", "course/model/download");
        map.put("password", password);
        return map;
    }

    @Override
    public void toStart() {

        // Credentials already stored from an earlier start skip the network request.
        if (downLoadEntity.getFormPackage() == 1) {
            Xiaoyu xiaoyu = downLoadEntity.getExtra1T(Xiaoyu.class);
            if (xiaoyu != null) {
                getXiaoYu(xiaoyu);
            } else {
                ComponentModel componentModel = downLoadEntity.getComponentModel(ComponentModel.class);
                if (componentModel != null) {
                    downloadYoukeNew(componentModel);
                }
            }
        } else {
            ZGLiveAuthEntity extra1T = downLoadEntity.getExtra1T(ZGLiveAuthEntity.class);
            if (extra1T != null) {
                ZGLDownloadListener.getInstance().addPwdMap(extra1T.getStudent_password(), downLoadEntity.getTag());
                startDownLoad(extra1T);
            } else {
                getLivePassword();
            }
        }

    }

    /**
     * Builds {"live_info_array":[{"live_info":..., "lesson_id":...}]}, pairing the two lists index
     * by index. Lists that are empty or of different lengths give an empty array. Example: ids
     * ["12"] and one info object give a single element with lesson_id "12". objectMap is reused,
     * but each element is converted to JSON before the next put overwrites live_info.
     */
    private RequestBody assembleArray(List<String> ids, List<Object> objects) {
        List<Object> live_info_array = new ArrayList<Object>();

        Map<String, Object> objectMap = new HashMap<>();
        JsonObject jsonObject = new JsonObject();

        if (!ListUtils.isEmpty(ids) && !ListUtils.isEmpty(objects) && ids.size() == objects.size()) {
            for (int i = 0; i < ids.size(); i++) {

                objectMap.put("live_info", objects.get(i));

                JsonObject json = JsonUtils.toJsonObject(objectMap);
                json.add("lesson_id", JsonUtils.toJsonPrimitive(ids.get(i)));
                live_info_array.add(json);
            }
        }
        jsonObject.add("live_info_array", JsonUtils.toJsonArray(live_info_array));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return requestBody;
    }


    /**
     * Fetches the Xiaoyu credentials for the component. A non-zero status or an empty data field
     * reports info through onError. A request failure shows a toast and reports the error message.
     */
    private void downloadYoukeNew(ComponentModel componentModel) {
        Call<String> password = RetrofitServiceFactory.getYouKeNewApi().getZhongGongLivePassWord(componentModel.getExtend_xiaoyu());

        ApiCaller.enqueue(password, new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int status, String info, String data) {
                if (status != 0) {
                    loadInterface.onError(downLoadEntity, info);
                } else {
                    if (!TextUtils.isEmpty(data)) {
                        Xiaoyu xiaoyu = JsonUtils.fromJson(data, Xiaoyu.class);
                        getXiaoYu(xiaoyu);
                    } else {
                        loadInterface.onError(downLoadEntity, info);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
                loadInterface.onError(downLoadEntity, errorMessage);
            }
        });
    }


    /**
     * Returns silently, without calling onError, when the extension or the student password is
     * missing. The credentials are stored and saved to DownloadDb before the start, so a later
     * toStart takes the direct route.
     */
    private void getXiaoYu(Xiaoyu xiaoyu) {
        if (xiaoyu == null) {
            return;
        }
        if (xiaoyu.getExtension() == null) {
            return;
        }

        if (TextUtils.isEmpty(xiaoyu.getStudent_password())) {
            return;
        }
        ZGLDownloadListener.getInstance().addPwdMap(xiaoyu.getStudent_password(), downLoadEntity.getTag());
        downLoadEntity.setExtra1T(xiaoyu);
        DownloadDb.getInstance().update(downLoadEntity);
        zglDownLoaderManager.extensions(createMap(xiaoyu.getExtension().getAuthkey(), xiaoyu.getStudent_password()));

        String tag = downLoadEntity.getTag();
        // The component route always uses the fixed downloadAuth endpoint on the base URL as its
        // hook, whereas the course route takes its hook from the server response.
        String hook = HttpConstants.APP_YOUKE_NEW_BASE_URL;
        hook += "youkenew/live/downloadAuth";

        ZGLDownLoaderManager downLoaderManager = zglDownLoaderManager.hook(hook);
        downLoaderManager.start(xiaoyu.getStudent_password());
    }

    /**
     * Asks for live parameters for this single lesson and uses only the first entry returned. With
     * no CourseListBean, or an empty list in the response, nothing happens and loadInterface is
     * not called.
     */
    private void getLivePassword() {

        List<String> lesson_ids = new ArrayList<>();
        List<Object> live_infos = new ArrayList<>();
        CourseListBean courseListBean = downLoadEntity.getExtraT(CourseListBean.class);
        if (courseListBean != null) {
            lesson_ids.add(courseListBean.getId());
            live_infos.add(courseListBean.getLiveInfo());

            RequestBody requestBody = assembleArray(lesson_ids, live_infos);
            Call<String> livePassWord = RetrofitServiceFactory.getYoukeApi().batchGetLiveParameter(requestBody);
            ApiCaller.enqueue(livePassWord, new SimpleCallBackA() {
                @Override
                public void onSuccess(Call<String> call, int status, String info, String data) {
                    if (status != 0) {
                        loadInterface.onError(downLoadEntity, info);
                    } else {

                        List<ZGLiveAuthEntity> zgLiveAuthEntities = JsonUtils.fromJsonList(data, ZGLiveAuthEntity.class);

                        if (!ListUtils.isEmpty(zgLiveAuthEntities)) {
                            ZGLiveAuthEntity zgLiveAuthEntity = zgLiveAuthEntities.get(0);
                            if (zgLiveAuthEntity != null) {
                                ZGLDownloadListener.getInstance().addPwdMap(zgLiveAuthEntity.getStudent_password(), downLoadEntity.getTag());
                                downLoadEntity.setExtra1T(zgLiveAuthEntity);
                                DownloadDb.getInstance().update(downLoadEntity);
                                startDownLoad(zgLiveAuthEntity);
                            }
                        }

                    }
                }

                // A request failure is handled by the base callback and a toast only;
                // loadInterface receives no onError here.
                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    super.onFailed(errorCode, errorMessage);
                    ToastUtils.showToast(errorMessage);
                }
            });
        }
    }

    /**
     * Starts the manager with the server-supplied hook, and the student password becomes the task
     * key that pause and delete look up later.
     */
    private void startDownLoad(ZGLiveAuthEntity zgLiveAuthEntity) {
        LogUtils2.log(TAG, zgLiveAuthEntity.toString());
        String student_password = zgLiveAuthEntity.getStudent_password();
        String auth_key = zgLiveAuthEntity.getAuth_key();
        Map<String, String> map = new HashMap<>();
        map.put("authkey", auth_key);
        map.put("password", student_password);
        String hook = zgLiveAuthEntity.getHook();
        zgLiveAuthEntity.getLesson_id();
        zglDownLoaderManager.extensions(map);
        ZGLDownLoaderManager downLoaderManager = zglDownLoaderManager.hook(hook);
        downLoaderManager.start(student_password);
    }

    /**
     * The pause key is the stored student password when one is known, otherwise the tag. Example:
     * before any credentials are fetched, the tag is used.
     */
    @Override
    public void toPause() {
        String key = downLoadEntity.getTag();
        if (downLoadEntity.getFormPackage() == 1) {
            Xiaoyu xiaoyu = downLoadEntity.getExtra1T(Xiaoyu.class);
            if (xiaoyu != null && !TextUtils.isEmpty(xiaoyu.getStudent_password())) {
                key = xiaoyu.getStudent_password();
            }
        } else {
            ZGLiveAuthEntity zgLiveAuthEntity = downLoadEntity.getExtra1T(ZGLiveAuthEntity.class);
            if (zgLiveAuthEntity != null && !TextUtils.isEmpty(zgLiveAuthEntity.getStudent_password())) {
                key = zgLiveAuthEntity.getStudent_password();
            }
        }
        zglDownLoaderManager.pause(key);
    }

    /**
     * Maps the password to the tag again before deleting, so the removal callback in
     * ZGLDownloadListener can find this entity. With no stored credentials, nothing is deleted.
     */
    @Override
    public void toDelete() {
        if (downLoadEntity.getFormPackage() == 1) {
            Xiaoyu xiaoyu = downLoadEntity.getExtra1T(Xiaoyu.class);
            if (xiaoyu != null) {
                String pwd = xiaoyu.getStudent_password();
                ZGLDownloadListener.getInstance().addPwdMap(pwd, downLoadEntity.getTag());
                zglDownLoaderManager.delete(pwd, ZGLDownloadListener.getInstance());
            }
        } else {
            ZGLiveAuthEntity zgLiveAuthEntity = downLoadEntity.getExtra1T(ZGLiveAuthEntity.class);
            if (zgLiveAuthEntity != null) {
                String pwd = zgLiveAuthEntity.getStudent_password();
                ZGLDownloadListener.getInstance().addPwdMap(pwd, downLoadEntity.getTag());
                zglDownLoaderManager.delete(pwd, ZGLDownloadListener.getInstance());
            }
        }


    }
}
