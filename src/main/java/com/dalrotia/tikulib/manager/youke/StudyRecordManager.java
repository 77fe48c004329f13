/*
 * Builds study progress records, fills in fixed values plus the system version, SSO id and time,
 * stores them locally and uploads every stored record right away. Each entry point (addStudy, the
 * LessonOrderInfo overload and addDownloadStudyRecord) builds a StudyRecordReportModel and passes
 * it to addStudyRecord. addStudyRecord drops the model unless cid, erp_id and package_id are
 * non-empty, replaces any stored record with the same unit_id, then calls reportStudyRecord.
 * reportStudyRecord posts all stored records as JSON and deletes the uploaded ones only when the
 * server answers with code 0.
 */
package com.dalrotia.tikulib.manager.youke;

import android.text.TextUtils;

import com.dalrotia.tikulib.beans.youke.DocumentBean;
import com.dalrotia.tikulib.beans.youke.DocumentTempBean;
import com.dalrotia.tikulib.beans.youke.LessonOrderInfo;
import com.dalrotia.tikulib.beans.youke.StudyRecordReportModel;
import com.dalrotia.tikulib.beans.youke.StudyRecordReportModel_;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.callback.SimpleCallBackC;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.AppUtils;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import unnamed.TimeFormatUtils2;
import unnamed.JsonUtils;
import unnamed.LogUtils2;
import unnamed.ApiCaller;

/**
 * 学习进度上报操作类
 */

public class StudyRecordManager {
    public static final String TAG = "StudyRecordManager";

    public static void addStudy(String orderId, String cId, String packageId, String menuId, String unitId) {

        // The record is built with fixed values "1", "6" and "1", and empty strings for the two
        // following fields. Whether it is kept is decided by the checks in addStudyRecord.
        StudyRecordReportModel model = new StudyRecordReportModel(orderId, cId, packageId, menuId, "1", unitId, "6", "1", "", "", null);
        addStudyRecord(model);
    }

    public static void addStudyRecord(LessonOrderInfo orderInfo, String moduleType, String unitId, String currentPosition) {
        if (orderInfo == null) {
            return;
        }

        // The order fields come from orderInfo. The caller supplies the module type, unit and
        // position, and the last three values are null.
        StudyRecordReportModel model = new StudyRecordReportModel(orderInfo.getOrderId(),
                orderInfo.getcID(),
                orderInfo.getPackageId(),
                orderInfo.getMenuId(),
                "1",
                unitId,
                moduleType,
                currentPosition,
                null,
                null,
                null);
        addStudyRecord(model);
    }

    public static void addDownloadStudyRecord(ComponentModel componentModel) {
        if (componentModel == null) {
            return;
        }
        LessonOrderInfo orderInfo = componentModel.getLessonOrderInfo();
        if (orderInfo == null) {
            return;
        }
        // Download records are only produced when all four order identifiers are present. This
        // check is stricter than the three-field check in addStudyRecord.
        if (TextUtils.isEmpty(orderInfo.getOrderId())
                || TextUtils.isEmpty(orderInfo.getcID())
                || TextUtils.isEmpty(orderInfo.getPackageId())
                || TextUtils.isEmpty(orderInfo.getMenuId())) {
            return;
        }
        //输出学习操作
        String moduleType = "";
        String socket_id = "";
        String remark = "";
        // Maps the component's module type to the string module type and socket_id sent to the
        // server. Types 6 and 9 both map to "66" with socket_id "3". Any type not listed falls to
        // default, and its record is still sent with both values empty.
        switch (componentModel.getModule_type()) {
            case 1:
                moduleType = "1";
                socket_id = "0";
                break;

            case 2:
                moduleType = "2";
                socket_id = "0";
                break;

            case 4:
                moduleType = "4";
                socket_id = "0";
                break;

            case 5:
                moduleType = "5";
                socket_id = "0";
                break;

            case 6:
                moduleType = "66";
                socket_id = "3";
                break;

            case 7:
                // Type 7 needs the PDF whose id equals the component's documentId. That entry's
                // id, name, size and url are serialized into remark.
                List<DocumentBean> documentBeanList = componentModel.getPdf_info();
                if (!ListUtils.isEmpty(documentBeanList)) {
                    for (DocumentBean po : documentBeanList) {
                        if (TextUtils.equals(po.getId(), componentModel.getDocumentId())) {
                            DocumentTempBean documentTempBean = new DocumentTempBean();
                            documentTempBean.setId(po.getId());
                            documentTempBean.setName(po.getName());
                            documentTempBean.setSize(po.getSize());
                            documentTempBean.setUrl(po.getUrl());
                            remark = JsonUtils.toJson(documentTempBean);
                            break;
                        }
                    }
                }
                // If no PDF matched, remark stays empty and no record is produced at all for this
                // download.
                if (TextUtils.isEmpty(remark)) {
                    return;
                }
                moduleType = "7";
                socket_id = "0";
                break;

            case 9:
                moduleType = "66";
                socket_id = "3";
                break;

            default:
                break;
        }

        addStudyRecord(new StudyRecordReportModel(orderInfo.getOrderId(),
                orderInfo.getcID(),
                orderInfo.getPackageId(),
                orderInfo.getMenuId(),
                "3",
                "1",
                moduleType,
                socket_id,
                "",
                "",
                remark));
    }


    /**
     * 上报
     */
    public static void reportStudyRecord() {
        // Captures the stored records at send time. A failed query yields null here, and that
        // value is what gets serialized under "records".
        final List<StudyRecordReportModel> modelList = BoxStoreManager.getInstance().selectAll(StudyRecordReportModel.class);
        Map<String, Object> params = new HashMap<>();
        params.put("records", modelList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(params));
        Call<String> recordCall = RetrofitServiceFactory.getStudyRecord().updateRecord(body);
        ApiCaller.enqueue(recordCall, new SimpleCallBackC() {
            @Override
            public void onSuccess(Call<String> call, int code, String message, String result) {
                if (code == 0) {
                    // Only the records captured in modelList are deleted. Records stored while the
                    // request was in flight stay for the next report, and any non-zero code keeps
                    // everything stored for a retry.
                    BoxStoreManager.getInstance().deleteList(StudyRecordReportModel.class, modelList);
                }
            }
        });
    }

    /**
     * 输出单个学习操作
     *
     * @param model 学习记录
     */
    public static void addStudyRecord(StudyRecordReportModel model) {
        // The model must be non-null. Records missing any of these three ids are discarded without
        // being stored.
        if (TextUtils.isEmpty(model.getCid())
                || TextUtils.isEmpty(model.getErp_id())
                || TextUtils.isEmpty(model.getPackage_id())) {
            return;
        }
        model.setAppid("tiku");
        model.setProduct("8");
        model.setPlatform("Android");
        model.setSystem(AppUtils.getSystemVersionCode());
        model.setUser_id("0");
        model.setSso_id(LoginUtils.getSsoId());
        model.setAction_time(TimeFormatUtils2.getCurrentTime());

        // Replaces by unit_id, so at most one pending record exists per unit. A new action for the
        // same unit overwrites the earlier unsent one.
        BoxStoreManager.getInstance().insertOrUpdate(model, StudyRecordReportModel.class,
                StudyRecordReportModel_.unit_id, model.getUnit_id());
        LogUtils2.log(model.getCurrent_position());
        // Every stored record, not just this one, is uploaded on each call.
        reportStudyRecord();
    }


}
