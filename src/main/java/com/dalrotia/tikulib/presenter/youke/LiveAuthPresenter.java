/*
 * Authorises a user for a live lesson and opens it, either in the live SDK or in an in-app web
 * page, and can also fetch live parameters for several lessons in one request. Requests go through
 * the calling activity's or fragment's own callEnqueue and API, not through a presenter base. The
 * three toAuthentication overloads differ only in their host type: each posts a JSON body built by
 * assemble, reports completion to the listener stored in a shared field, and on success hands the
 * result to jumpLive, which starts playback and saves a study record. The listener field is
 * replaced by every call and read only when a response arrives, so a later call takes over the
 * completion notice of an earlier request still in flight.
 */
package com.dalrotia.tikulib.presenter.youke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.base.BaseRefreshActivity;
import com.dalrotia.tikulib.beans.youke.LiveAuthBean;
import com.dalrotia.tikulib.beans.youke.SaveYouKeRecordBean;
import com.dalrotia.tikulib.beans.youke.ZGLiveAuthEntity;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.activity.youke.LiveWebViewActivity;
import com.google.gson.JsonObject;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.util.PelvavexLiveSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import unnamed.JsonUtils;

public class LiveAuthPresenter {

    public OnLiveAuthListener onLiveAuthListener;
    /**
     * Set only through setOnBatchAuthListener. Batch results are dropped if it is still null when
     * the response arrives.
     */
    public OnBatchAuthListener onBatchAuthListener;

    /**
     * Activity variant. onLoadingConfirm is sent before the result is examined, on failure as well
     * as success, so the host can close its loading state once per request. The lesson opens only
     * on code 0 with a parsed bean and a non-zero jumpLive flag; every other outcome just shows
     * the server message.
     */
    public <T extends BaseActivity> void toAuthentication(final T activity, final SaveYouKeRecordBean saveRecordBean,OnLiveAuthListener onLiveAuthListener){
        this.onLiveAuthListener = onLiveAuthListener;
        activity.callEnqueue(activity.getYouKeApi().liveAuth(assemble(saveRecordBean.getCourse_type(),saveRecordBean.getLiveInfo())), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                if(LiveAuthPresenter.this.onLiveAuthListener != null){
                    LiveAuthPresenter.this.onLiveAuthListener.onLoadingConfirm();
                }
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                if(LiveAuthPresenter.this.onLiveAuthListener != null){
                    LiveAuthPresenter.this.onLiveAuthListener.onLoadingConfirm();
                }
                if(code == 0) {
                    LiveAuthBean liveAuthBean = JsonUtils.fromJson(data, LiveAuthBean.class);
                    if (liveAuthBean != null){
                        if(saveRecordBean.getJumpLive() != 0) {
                            jumpLive(liveAuthBean,activity,null,saveRecordBean);
                        }else{
                            ToastUtils.showToast(msg);
                        }
                    }else{
                        ToastUtils.showToast(msg);
                    }
                }else{
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * Fragment variant with the same flow. jumpLive receives the fragment's context and the
     * fragment itself, so the study record can be saved through the fragment when that context is
     * not a BaseActivity. Here the failure toast is shown before the listener is notified.
     */
    public <T extends BaseFragment> void toAuthentication(final T fragment, final SaveYouKeRecordBean saveRecordBean, OnLiveAuthListener onLiveAuthListener){
        this.onLiveAuthListener = onLiveAuthListener;
        fragment.callEnqueue(fragment.getYouKeApi().liveAuth(assemble(saveRecordBean.getCourse_type(),saveRecordBean.getLiveInfo())), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                ToastUtils.showToast(msg);
                if(LiveAuthPresenter.this.onLiveAuthListener != null){
                    LiveAuthPresenter.this.onLiveAuthListener.onLoadingConfirm();
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                if(LiveAuthPresenter.this.onLiveAuthListener != null){
                    LiveAuthPresenter.this.onLiveAuthListener.onLoadingConfirm();
                }
                if(code == 0) {
                    LiveAuthBean liveAuthBean = JsonUtils.fromJson(data, LiveAuthBean.class);
                    if (liveAuthBean != null){
                        if(saveRecordBean.getJumpLive() != 0) {
                            jumpLive(liveAuthBean,fragment.getContext(),fragment,saveRecordBean);
                        }else{
                            ToastUtils.showToast(msg);
                        }
                    }else{
                        ToastUtils.showToast(msg);
                    }
                }else{
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * Variant for BaseRefreshActivity hosts, which reach the API through getYoukeApi. Apart from
     * that, it differs only in checking the record bean for null before reading jumpLive.
     */
    public <T extends BaseRefreshActivity> void toAuthentication(final T activity, final SaveYouKeRecordBean saveRecordBean, OnLiveAuthListener onLiveAuthListener){
        this.onLiveAuthListener = onLiveAuthListener;
        activity.callEnqueue(activity.getYoukeApi().liveAuth(assemble(saveRecordBean.getCourse_type(),saveRecordBean.getLiveInfo())), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                if(LiveAuthPresenter.this.onLiveAuthListener != null){
                    LiveAuthPresenter.this.onLiveAuthListener.onLoadingConfirm();
                }
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                if(LiveAuthPresenter.this.onLiveAuthListener != null){
                    LiveAuthPresenter.this.onLiveAuthListener.onLoadingConfirm();
                }
                if(code == 0) {
                    LiveAuthBean liveAuthBean = JsonUtils.fromJson(data, LiveAuthBean.class);
                    if (liveAuthBean != null){
                        if(saveRecordBean != null && saveRecordBean.getJumpLive() != 0) {
                            jumpLive(liveAuthBean,activity,null,saveRecordBean);
                        }else{
                            ToastUtils.showToast(msg);
                        }
                    }else{
                        ToastUtils.showToast(msg);
                    }
                }else{
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * Requests live parameters for several lessons at once, with ids and infos paired by index in
     * assembleArray. A code-0 response is parsed as a list of ZGLiveAuthEntity and goes to the
     * batch listener; the live listener only gets the completion notice.
     */
    public <T extends BaseFragment> void batchToAuthentication(final T fragment, List<String> liveIds, List<Object> liveInfo, OnLiveAuthListener onLiveAuthListener){
        this.onLiveAuthListener = onLiveAuthListener;
        fragment.callEnqueue(fragment.getYouKeApi().batchGetLiveParameter(assembleArray(liveIds,liveInfo)),new SimpleCallBackA() {
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        if(LiveAuthPresenter.this.onLiveAuthListener != null){
                            LiveAuthPresenter.this.onLiveAuthListener.onLoadingConfirm();
                        }
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        if(LiveAuthPresenter.this.onLiveAuthListener != null){
                            LiveAuthPresenter.this.onLiveAuthListener.onLoadingConfirm();
                        }
                        if(code == 0) {
                            List<ZGLiveAuthEntity> temp = JsonUtils.fromJsonList(data,ZGLiveAuthEntity.class);
                            if(onBatchAuthListener != null){
                                onBatchAuthListener.returnZGParameter(temp);
                            }
                        }else{
                            ToastUtils.showToast(msg);
                        }
                    }
                });
    }


    /**
     * Picks how to open the lesson from the bean's type: 1 starts the live SDK, 2 opens a web
     * page, and any other type does nothing. The authkey and source_name extensions are used only
     * on the SDK path.
     */
    private void jumpLive(LiveAuthBean liveAuthBean,Context context,BaseFragment fragment,SaveYouKeRecordBean saveRecordBean){
        if (liveAuthBean != null){
            Map<String, String> extensionMap = new HashMap<>();
            extensionMap.put("authkey", liveAuthBean.getAuth_key());
            extensionMap.put("source_name", "Android");
            // Type 1 needs both a student password and an auth key. Without either one, only a
            // retry toast appears and no record is saved.
            if (1 == liveAuthBean.getType()) {
                if (TextUtils.isEmpty(liveAuthBean.getStudent_password()) || TextUtils.isEmpty(liveAuthBean.getAuth_key())) {
                    ToastUtils.showToast(UIUtils.getContext().getString(R.string.please_try_again));
                } else {
                    saveRecordBean.setType(String.valueOf(1));
                    // lType 1 starts the live stream; otherwise playback starts only when
                    // hasPlayback is 1. The context is cast to Activity, so on the fragment path
                    // the fragment's context must be its host activity.
                    if(saveRecordBean.getlType() == 1){
                        PelvavexLiveSDK.with((Activity) context, LoginUtils.getLoginLiveNickName(), LoginUtils.getLoginUserId(), liveAuthBean.getStudent_password(), ZGLEnumVideoType.LIVE).extensions(extensionMap).phone(LoginUtils.getLoginPhone()).start();
                    }else{
                        if(saveRecordBean.getHasPlayback() == 1) {
                            PelvavexLiveSDK.with((Activity) context, LoginUtils.getLoginLiveNickName(), LoginUtils.getLoginUserId(), liveAuthBean.getStudent_password(), ZGLEnumVideoType.PLAYBACK).extensions(extensionMap).phone(LoginUtils.getLoginPhone()).start();
                        }else{
                            ToastUtils.showToast(UIUtils.getContext().getString(R.string.play_back_has_not));
                        }
                    }
                    // The record, now typed 1, is saved whichever of the three start branches ran.
                    // BaseActivity is checked first, so a fragment hosted in a BaseActivity saves
                    // through the activity. A context of neither kind, with no fragment, saves
                    // nothing.
                    SaveRecordPresenter saveRecordPresenter = new SaveRecordPresenter();
                    if(context instanceof BaseActivity){
                        saveRecordPresenter.saveRecord((BaseActivity)context,saveRecordBean);
                    }else if (fragment != null){
                        saveRecordPresenter.saveRecord(fragment,saveRecordBean);
                    }else if (context instanceof BaseRefreshActivity){
                        saveRecordPresenter.saveRecord((BaseRefreshActivity) context,saveRecordBean);
                    }
                }
            } else if (2 == liveAuthBean.getType()) {
                // Type 2 uses the playback URL when hasPlayback is 1 and the live URL otherwise,
                // without looking at lType. An empty URL opens nothing and leaves the record type
                // unchanged. The record bean travels to the page as a Serializable extra under
                // save_you_ke_record, next to url.
                Bundle bundle = new Bundle();
                if (saveRecordBean.getHasPlayback() == 1){
                    if (!TextUtils.isEmpty(liveAuthBean.getPlayback_url())){
                        bundle.putString("url", liveAuthBean.getPlayback_url());
                        saveRecordBean.setType(String.valueOf(2));
                        bundle.putSerializable("save_you_ke_record",saveRecordBean);
                        toNextActivity(context, LiveWebViewActivity.class, bundle);
                    }
                }else{
                    if (!TextUtils.isEmpty(liveAuthBean.getLive_url())) {
                        bundle.putString("url", liveAuthBean.getLive_url());
                        saveRecordBean.setType(String.valueOf(2));
                        bundle.putSerializable("save_you_ke_record",saveRecordBean);
                        toNextActivity(context, LiveWebViewActivity.class, bundle);
                    }
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an Activity.
     * setFlags replaces any earlier flags rather than adding to them.
     */
    private void toNextActivity(Context context, Class c, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, c);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setOnBatchAuthListener(OnBatchAuthListener onBatchAuthListener) {
        this.onBatchAuthListener = onBatchAuthListener;
    }

    /**
     * Fired once per request, on success or failure, before the result is handled.
     */
    public interface OnLiveAuthListener{

        void onLoadingConfirm();
    }

    public interface OnBatchAuthListener{
        void returnZGParameter(List<ZGLiveAuthEntity> zgLiveAuthEntities);
    }

    /**
     * Builds the single-lesson body {"live_info": liveInfo, "course_type": courseType}, with
     * liveInfo serialised from whatever object the record bean holds.
     */
    private RequestBody assemble(String courseType,Object liveInfo) {
        Map<String, Object> liveInfoMap = new HashMap<>();
        liveInfoMap.put("live_info", liveInfo);
        JsonObject jsonObject = JsonUtils.toJsonObject(liveInfoMap);
        jsonObject.add("course_type",JsonUtils.toJsonTree(courseType));
        return RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
    }

    /**
     * Builds {"live_info_array": [...]} with one object per index: ids ["a","b"] with infos [x, y]
     * give [{"live_info":x,"lesson_id":"a"},{"live_info":y,"lesson_id":"b"}]. The map's single
     * live_info entry is overwritten before each conversion. If either list is empty or the sizes
     * differ, an empty array is sent and no error is raised.
     */
    private RequestBody assembleArray(List<String> liveIds, List<Object> liveInfo) {
        List<JsonObject> liveInfoArray = new ArrayList<>();
        Map<String, Object> liveInfoMap = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        if(!ListUtils.isEmpty(liveIds) && !ListUtils.isEmpty(liveInfo) && liveIds.size() == liveInfo.size()){
            for(int i = 0 ; i < liveIds.size() ; i++ ){
                liveInfoMap.put("live_info", liveInfo.get(i));
                JsonObject temp = JsonUtils.toJsonObject(liveInfoMap);
                temp.add("lesson_id", JsonUtils.toJsonTree(liveIds.get(i)));
                liveInfoArray.add(temp);
            }
        }
        jsonObject.add("live_info_array",JsonUtils.toJsonArray(liveInfoArray));
        return RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
    }

}
