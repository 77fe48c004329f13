/*
 * Loads a learning package's catalog for the view in two chained requests: getStudyRecord first
 * fetches the user's watch records and then, whether that succeeds or fails, hands the result (or
 * an empty string) to getData, which fetches the catalog. A successful catalog is cached as raw
 * JSON for the user and package, and its name and cover are kept in the public fields.
 * parsePackageCatalogData then flattens the catalog's groups into one list of title rows and
 * lessons, with watch progress merged in. checkComponentValid and getPassWordXiaoYu are separate
 * one-shot requests made when a lesson is opened; each shows a loading dialog and dismisses it in
 * both of its callbacks.
 */
package com.dalrotia.tikulib.presenter.iip;

import android.text.TextUtils;

import com.dalrotia.tikulib.basemvp.BasePresenter;
import com.dalrotia.tikulib.beans.youke.LessonOrderInfo;
import com.dalrotia.tikulib.beans.youke.StudyRecordTempModel;
import com.dalrotia.tikulib.beans.youke.Xiaoyu;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.learningpackage.beans.ComponentGroupModel;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.learningpackage.beans.NwnPackageDetailCatalog;
import com.dalrotia.tikulib.learningpackage.beans.NwnPackageDetailCatalog_;
import com.dalrotia.tikulib.learningpackage.beans.PackageCatalogModel;
import com.dalrotia.tikulib.learningpackage.net.NwnServiceFactory;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.APPIDUtils;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.SystemUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.iview.iip.PackageCatalogView;
import com.pelvavex.live.bean.ZGLEnumVideoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.AppConfig;

public class PackageCatalogPresenter extends BasePresenter<PackageCatalogView> {
     /**
      * Filled from the last catalog that parsed with a non-empty list, just before the view is
      * refreshed with it, and null until then.
      */
     public  String cover; //图片链接
     public  String packName; //包名
     public final String TAG = PackageCatalogPresenter.class.getSimpleName();

    public PackageCatalogPresenter(PackageCatalogView view) {
        super(view);
    }

    /**
     * Builds the order record each lesson carries: the course and order ids come from the caller,
     * and the package id and the lesson's menu id are stored as strings.
     */
    private LessonOrderInfo createIIPStudyRecord(ComponentModel lesson, int packageId, String courseId, String orderId) {
        LessonOrderInfo studyRecord = new LessonOrderInfo();
        studyRecord.setcID(courseId);
        studyRecord.setOrderId(orderId);
        studyRecord.setPackageId(String.valueOf(packageId));
        studyRecord.setMenuId(String.valueOf(lesson.getMenu_id()));
        return studyRecord;
    }

    /**
     * Asks the server whether this lesson, given by its menu id, may be opened in the package.
     * Only a response code of 0 leads to naviDetail with the given name and cover. Any other code,
     * or a failed request, just shows the server message.
     */
    public void checkComponentValid(final int packageId, final ComponentModel componentModel,final String packageName,final String packageCover) {
        mView.showLoadingDialog();
        callEnqueue(NwnServiceFactory.getLearnPackageApi().judgeLearnPackageLevelIsValid(packageId, String.valueOf(componentModel.getMenu_id())),
                new SimpleCallBackA() {
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        mView.dismissLoadingDialog();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        mView.dismissLoadingDialog();
                        if (code == 0) {
                            mView.naviDetail(componentModel,packageName,packageCover);
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }
                });
    }

    /**
     * Second step of the load, called only from getStudyRecord with the sign it computed.
     * studyRecordResponseData is the raw study-record JSON, or an empty string when that request
     * failed. Network failures reach the view through refreshFailed with their code.
     */
    private void getData(final int packageId, final String sign, final String studyRecordResponseData, final  String courseId, final String orderId) {
        callEnqueue(NwnServiceFactory.getLearnPackageApi().getLearnPackageCatalog(packageId, LoginUtils.getLoginUserId(),
                        sign, AppConfig.getAppId(), LoginUtils.getToken(),
                        SystemUtils.getSdkVersion(),AppConfig.getProduct(),
                        "1,2,4,5,6,7",LoginUtils.getSsoId(),
                        "1,2","" + AppConfig.getChannel()),
                new SimpleCallBackA() {
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        mView.refreshFailed(code);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        if (code == 0) {
                            // Records are parsed before the catalog so that progress can be merged
                            // in. Whatever this yields for the empty string,
                            // parsePackageCatalogData accepts a null list.
                            List<StudyRecordTempModel> studyRecordTempModels = JsonUtils.fromJsonList(studyRecordResponseData,StudyRecordTempModel.class);
                            // The raw response is cached before it is checked, so a catalog that
                            // then fails the empty check below still replaces the stored copy.
                            saveDbCache(data,packageId);
                            PackageCatalogModel packageCatalog = JsonUtils.fromJson(data,PackageCatalogModel.class);
                            if(packageCatalog != null && !ListUtils.isEmpty(packageCatalog.getList())){
                                packName = packageCatalog.getPack_name();
                                cover = packageCatalog.getCover();
                                parsePackageCatalogData(packageCatalog, studyRecordTempModels, packageId, courseId, orderId);
                            }else {
                                // A fixed code, used when the server reported success but the
                                // catalog is null or has no groups.
                                mView.refreshFailed(3);
                            }

                        } else {
                            mView.refreshFailed(code);
                        }
                    }
                });
    }


    /**
     * 保存unit缓存数据
     * @param unitDataJson 从网络获得的数据
     */
    private void saveDbCache(String unitDataJson,int packageId) {
        // Stores the JSON string as it came, tagged with the current user and package. The same
        // user and package property/value pairs are given to insertOrUpdate to select the row.
        NwnPackageDetailCatalog temp = new NwnPackageDetailCatalog();
        temp.setUserId(LoginUtils.getLoginUserId());
        temp.setPackageId(packageId);
        temp.setLearnPackageDetailCatalogStr(unitDataJson);
        BoxStoreManager.getInstance().insertOrUpdate(temp,NwnPackageDetailCatalog.class,NwnPackageDetailCatalog_.userId,
                LoginUtils.getLoginUserId(),NwnPackageDetailCatalog_.packageId,packageId);
    }




    public void setCache(int packageId) {
    }

    /**
     * Entry point for loading a catalog. The sign covers only package_id and user_id, is computed
     * once before the record request, and is reused by getData. The catalog is requested whatever
     * the outcome of the record request, so a failed record request only means no progress is
     * shown.
     */
    public void getStudyRecord(final int packageId, final String courseId, final String orderId) {
        Map<String, String> TempParams = new HashMap<>();
        try {
            TempParams.put("package_id", String.valueOf(packageId));
        } catch (Exception e) {
        }
        TempParams.put("user_id", LoginUtils.getLoginUserId());
        final String sign = APPIDUtils.nwnSortMap(TempParams);
        callEnqueue(RetrofitServiceFactory.getStudyRecord().getPackageStudyRecord(packageId, LoginUtils.getSsoId(), "8"),
                new SimpleCallBackA() {
                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        getData(packageId, sign, "",  courseId,  orderId);
                    }

                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        getData(packageId, sign, data,  courseId,  orderId);
                    }
                });
    }

    /**
     * 解析学习包目录详情数据
     */
    private void  parsePackageCatalogData(PackageCatalogModel packageCatalogModel, List<StudyRecordTempModel> studyRecordTempModels, int packageId, String courseId, String orderId){
        // A null catalog or list sends nulls to the view. Otherwise the view is refreshed after
        // each non-empty group with the same growing list, so the last call carries the whole
        // catalog.
        if (packageCatalogModel != null && packageCatalogModel.getList() != null) {
            String percentage = ""; //观看进度
            String recentlyWatch = ""; //当前视频观看进度（秒）
            StudyRecordTempModel studyProgress = null;
            // Indexes records by unit_id so each lesson finds its progress in one lookup. Null
            // entries are skipped, and when two records share a unit_id the later one wins.
            Map<String, StudyRecordTempModel> studyRecordMap = new HashMap<>();
            if(studyRecordTempModels != null){
                for (StudyRecordTempModel studyRecordTempModel: studyRecordTempModels){
                    if(studyRecordTempModel != null){
                        studyRecordMap.put(studyRecordTempModel.getUnit_id(),studyRecordTempModel);
                    }
                }
            }
            List<ComponentModel> componentModelList = new ArrayList<>();
             for (ComponentGroupModel componentGroupModel : packageCatalogModel.getList()) {
                 // Groups that are null or have no children are skipped entirely, including their
                 // title.
                 if(componentGroupModel != null && componentGroupModel.getChildren() != null && componentGroupModel.getChildren().size() != 0) {
                     if (!TextUtils.isEmpty(componentGroupModel.getTitle())) {
                         // A title row, built with the true flag, goes in ahead of the group's
                         // lessons; a group with no title contributes only its lessons.
                         componentModelList.add(new ComponentModel(true, componentGroupModel.getTitle()));
                     }
                     List<ComponentModel> componentList = componentGroupModel.getChildren();
                     int size = componentList.size();
                     for (int i = 0; i < size; i++) {
                         ComponentModel component = componentList.get(i);
                         component.setPackageId(String.valueOf(packageId));
                         component.setPackageName(packageCatalogModel.getPack_name());
                         component.setLessonOrderInfo(createIIPStudyRecord(component, packageId, courseId, orderId));

                         // The lesson's menu id is matched against the records' unit_id keys. A
                         // lesson with no matching record keeps whatever progress values it
                         // arrived with.
                         studyProgress = studyRecordMap.get(component.getMenu_id());  //通过开课id 拿到这个课的观看进度
                        if(studyProgress != null){
                            if(TextUtils.isEmpty(studyProgress.getRecently_watch())){
                                recentlyWatch = "";
                            }else {
                                recentlyWatch = studyProgress.getRecently_watch();
                            }

                            component.setRecently_watch(recentlyWatch);
                            component.setCurrentPosition(studyProgress.getCurrent_position());

                            // A percentage from the server is used as it is. Otherwise it is
                            // derived from the seconds watched over the record duration:
                            // recently_watch 90 and record_duration 360 give Math.round(0.25 *
                            // 100) = 25, shown as 25%. A zero duration gives 0% instead of
                            // dividing by zero, and a missing value on either side also gives 0%.
                            // A non-numeric string makes parseFloat throw NumberFormatException.
                            if(TextUtils.isEmpty(studyProgress.getPercentage())){
                                if(!TextUtils.isEmpty(studyProgress.getRecord_duration()) && !TextUtils.isEmpty(studyProgress.getRecently_watch()) ){
                                    float r_b = Float.parseFloat(studyProgress.getRecord_duration());
                                    float r_a = Float.parseFloat(studyProgress.getRecently_watch());
                                    percentage = r_b == 0 ? "0%" : Math.round(r_a/r_b * 100) + "%";
                                }else {
                                    percentage = "0%";
                                }
                            }else {
                                percentage = studyProgress.getPercentage();
                            }
                            component.setPercentage(percentage);
                        }
                         componentModelList.add(component);
                     }
                     mView.showPackageCatalogData(packName,cover, componentModelList);
                 }
            }
        }else{
            mView.showPackageCatalogData(null,null, null);
        }
    }


    /**
     * xiaoyu 视频根据id获取密码 来播放视频
     */
    public void getPassWordXiaoYu(final ComponentModel componentModel,final ZGLEnumVideoType type){
        // Input is checked before the loading dialog is shown, so a missing lesson or an empty
        // extend_xiaoyu id only shows a toast and leaves no dialog open.
        if (componentModel == null || TextUtils.isEmpty(componentModel.getExtend_xiaoyu())){
            ToastUtils.showToast("请求参数缺失");
            return;
        }
        mView.showLoadingDialog();
        callEnqueue(RetrofitServiceFactory.getYouKeNewApi().getZhongGongLivePassWord(componentModel.getExtend_xiaoyu()), new SimpleCallBackA() {


            @Override public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                mView.dismissLoadingDialog();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                mView.dismissLoadingDialog();
                // Only code 0 passes the parsed password object to the view, together with the
                // requested video type and the lesson, so the view can start playback.
                if (code == 0){
                    Xiaoyu xiaoyu = JsonUtils.fromJson(data,Xiaoyu.class);
                    mView.processXiaoYu(xiaoyu,type,componentModel);
                }else{
                    ToastUtils.showToast(msg);
                }
            }

        });
    }
}
