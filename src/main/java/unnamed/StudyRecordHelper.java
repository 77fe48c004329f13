/*
 * Builds study-progress records from lesson order data, checks them per record version, and then
 * broadcasts them, stores them in StudyRecordManager2, or posts them to the learning-record
 * endpoint. startRecord and the record* methods fill an IIPStudyRecord field by field from
 * LessonOrderInfo and UserSession, and drop it when isIncomplete reports missing fields. Uploads
 * go through uploadRecord for one record, or through uploadCachedRecords → uploadBatch →
 * postRecords for the stored backlog. Each request is signed with a fresh timestamp. A failed
 * request puts its records back into the store, and a successful one posts CourseInfoRefreshEvent
 * on EventBus.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.bean.PDFLesson;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.IIPStudyRecord;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import common.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.greenrobot.eventbus.EventBus;

public class StudyRecordHelper {
    /**
     * accessKey goes into the URL as ak. secretKey is only hashed into the signature and never
     * appears in the request.
     */
    public static final String accessKey = "YOUR_ACCESS_KEY";
    public static final String secretKey = "YOUR_SECRET_KEY";

    /**
     * Broadcast with no extras, sent after startRecord and the record*Lesson methods save a
     * record.
     */
    public static void notifyVideoListChanged() {
        Intent intent = new Intent("com.android.new.studysync.video.list");
        OnlineClassSDK.instance.getContext().sendBroadcast(intent);
    }


    /**
     * The whole record travels as the "new_study_lesson" extra, which Intent.putExtra allows only
     * because IIPStudyRecord is Serializable or Parcelable.
     */
    public static void broadcastStudyRecord(IIPStudyRecord record) {
        Intent intent = new Intent("com.android.iip.studysync");
        intent.putExtra("new_study_lesson", record);
        OnlineClassSDK.instance.getContext().sendBroadcast(intent);
    }


    /**
     * synchronized only serialises calls on the same helper instance. The cast assumes getRecords
     * returns an ArrayList, and fails with ClassCastException otherwise. Nothing is sent when the
     * list is empty or the app context has no connection.
     */
    public synchronized void uploadCachedRecords() {
        ArrayList<IIPStudyRecord> records = (ArrayList<IIPStudyRecord>) StudyRecordManager2.getInstance().getRecords();
        if (!ListUtils4.isEmpty(records) && NetUtils.isConnected(OnlineClassSDK.instance.getAppContext()))
            uploadBatch(records);
    }

    /**
     * Returns true for null, or when a field that the record's version requires is empty. Versions
     * "1", "2", "3" and "0" each require their own fields. For example, a version-"2" record with
     * an empty package_id is incomplete. Version "4" and any unknown version need nothing.
     * Switching on a null version would throw NullPointerException. The builders here copy version
     * from a value already checked non-empty.
     */
    public static boolean isIncomplete(IIPStudyRecord record) {
        if (record == null)
            return true;
        switch (record.getVersion()) {
            case "1":
                if (TextUtils.isEmpty(record.getCid()) || TextUtils.isEmpty(record.getLessonId()))
                    return true;
                break;
            case "2":
                if (TextUtils.isEmpty(record.getCoding()))
                    return true;
                if (TextUtils.isEmpty(record.getErp_id()))
                    return true;
                if (TextUtils.isEmpty(record.getModule_type()))
                    return true;
                if (TextUtils.isEmpty(record.getPackage_id()))
                    return true;
                if (TextUtils.isEmpty(record.getLessonId()))
                    return true;
                break;
            case "3":
                if (TextUtils.isEmpty(record.getPackage_id()))
                    return true;
                if (TextUtils.isEmpty(record.getModule_type()))
                    return true;
                if (TextUtils.isEmpty(record.getUnit_id()))
                    return true;
                break;
            case "0":
                if (TextUtils.isEmpty(record.getCoding()))
                    return true;
                if (TextUtils.isEmpty(record.getErp_id()))
                    return true;
                if (TextUtils.isEmpty(record.getPackage_id()))
                    return true;
                if (TextUtils.isEmpty(record.getUnit_id()))
                    return true;
                if (TextUtils.isEmpty(record.getModule_type()))
                    return true;
                break;
            case "4":
            default:
                break;
        }
        return false;

    }

    /**
     * Broadcast only: the record is neither saved nor uploaded. Returns without effect when the
     * order info is null, has no version, or produces an incomplete record.
     */
    public static void recordAction(LessonOrderInfo lessonOrderInfo, String action, String is_online, String liveType) {
        if (lessonOrderInfo == null || TextUtils.isEmpty(lessonOrderInfo.getVersion()))
            return;
        //拼装信息
        IIPStudyRecord record = new IIPStudyRecord();
        record.setAction(action);
        record.setAction_time(DateUtils2.currentTime());
        record.setIs_online(is_online);
        record.setModule_type(lessonOrderInfo.getModule_type());
        //直播类型
        record.setLive_type(liveType);
        record.setCid(lessonOrderInfo.getCid());
        record.setCourse_id(lessonOrderInfo.getCourseId());
        record.setCoding(lessonOrderInfo.getCoding());
        record.setUnit_id(lessonOrderInfo.getMenuId());
        record.setPackage_id(lessonOrderInfo.getPackageId());
        record.setErp_id(lessonOrderInfo.getOrderId());
        record.setCourse_type(lessonOrderInfo.getIipCourseType());
        record.setVersion(lessonOrderInfo.getVersion());
        record.setLessonId(lessonOrderInfo.getLesson_id());
        // trace_id is the current time in milliseconds, while action_time and start_time use
        // DateUtils2.currentTime().
        record.setTrace_id(DateUtils2.currentTimeMillis());
        record.setStart_time(DateUtils2.currentTime());
        record.setOther(lessonOrderInfo.getOtherStr());
        record.setUserId(UserSession.getUserName());
        record.setSso_id(UserSession.getSsoUserId());
        if (isIncomplete(record))
            return;
        broadcastStudyRecord(record);
    }

    @SuppressLint("CheckResult")
    public void uploadRecord(IIPStudyRecord record) {
        // The refresh flag is set before the request, so it is set whether or not the upload
        // succeeds.
        CacheManager.getInstance().putBoolean("need_refresh_study", true);
        // Sign = md5 of "ak=<accessKey>&t=<time>&sk=<secretKey>". The server gets ak, the same t
        // and this sign, so t must be the identical formatted string in both places.
        String currentTime = DateUtils2.formatTime(DateUtils2.currentTimeMillis());
        String s = "ak=" + accessKey + "&t=" + currentTime + "&sk=" + secretKey;
        String sign = AppUtil.md5(s);
        String requestAddress = ApiPaths.apiBaseUrl + "/learning-record/open/pub" + "?ak=" + accessKey + "&t=" + currentTime + "&sign=" + sign;
        //拼装信息
        RequestParams.Builder requestParamsBuilder = new RequestParams.Builder();
        requestParamsBuilder.add("platform", "Android");
        requestParamsBuilder.add("appid", "study-online");
        requestParamsBuilder.add("system", "Android" + android.os.Build.VERSION.RELEASE);
        requestParamsBuilder.add("sso_id", record.getSso_id());
        requestParamsBuilder.add("erp_id", record.getErp_id());
        requestParamsBuilder.add("cid", record.getCid());
        requestParamsBuilder.add("coding", record.getCoding());
        requestParamsBuilder.add("course_id", record.getCourse_id());
        requestParamsBuilder.add("package_id", record.getPackage_id());
        requestParamsBuilder.add("unit_id", record.getUnit_id());
        requestParamsBuilder.add("product", OnlineClassSDK.instance.getConfig().getProduct());
        requestParamsBuilder.add("is_online", record.getIs_online());
        requestParamsBuilder.add("module_type", record.getModule_type());
        requestParamsBuilder.add("live_type", record.getLive_type());
        requestParamsBuilder.add("current_position", record.getCurrent_position());
        requestParamsBuilder.add("total_length", record.getTotal_length());
        requestParamsBuilder.add("other", record.getOther());
        requestParamsBuilder.add("course_type", record.getCourse_type());
        requestParamsBuilder.add("action_time", record.getAction_time());
        requestParamsBuilder.add("action", record.getAction());
        requestParamsBuilder.add("version", record.getVersion());
        requestParamsBuilder.add("lesson_id", record.getLessonId());
        requestParamsBuilder.add("trace_id", record.getTrace_id());
        requestParamsBuilder.add("appversion", AppUtil.getSdkVersion());
        requestParamsBuilder.add("start_time", record.getStart_time());
        // The builder's parameter map is serialised to a single JSON object, the same fields
        // uploadBatch writes for each array element.
        String buildList = new Gson().toJson(requestParamsBuilder.build().getParams());
        Log.d("UploadStudyRecorderHelp", buildList);
        PostRequest request = SmartHttp.post(requestAddress).upJson(buildList);
        request.execute(String.class).subscribeWith(new BaseSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Success triggers a course-info refresh for any EventBus subscriber.
                EventBus.getDefault().post(new CourseInfoRefreshEvent());
            }

            @Override
            public void onError(ApiException e) {
                Log.d("UploadStudyRecorderHelp", "onError:" + record.toString());
                // A failed upload is stored so that a later uploadCachedRecords call can send it
                // again.
                StudyRecordManager2.getInstance().save(record);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void postRecords(String list, List<IIPStudyRecord> records) {
        CacheManager.getInstance().putBoolean("need_refresh_study", true);

        // A new timestamp and signature are computed for every request, using the same scheme as
        // uploadRecord.
        String currentTime = DateUtils2.formatTime(DateUtils2.currentTimeMillis());
        String s = "ak=" + accessKey + "&t=" + currentTime + "&sk=" + secretKey;
        String sign = AppUtil.md5(s);
        String requestAddress = ApiPaths.apiBaseUrl + "/learning-record/open/pub" + "?ak=" + accessKey + "&t=" + currentTime + "&sign=" + sign;

        Log.d("UploadStudyRecorderHelp", list);
        PostRequest request = SmartHttp.post(requestAddress).upJson(list);
        request.execute(String.class)
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        EventBus.getDefault().post(new CourseInfoRefreshEvent());
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.d("UploadStudyRecorderHelp", "onError:" + records.toString());
                        StudyRecordManager2.getInstance().saveAll(records);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void uploadBatch(ArrayList<IIPStudyRecord> records) {
        if (ListUtils4.isEmpty(records))
            return;
        JsonArray jsonArray = new JsonArray();
        for (IIPStudyRecord record : records) {
            if (TextUtils.equals(record.getLessonId(), DownloadManager2.getInstance().getCurrentLessonId())) {
                continue;
            }

            StudyRecordManager2.getInstance().delete(record);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("platform", "Android");
            jsonObject.addProperty("appid", "study-online");
            jsonObject.addProperty("system", "Android" + android.os.Build.VERSION.RELEASE);
            jsonObject.addProperty("sso_id", record.getSso_id());
            jsonObject.addProperty("erp_id", record.getErp_id());
            jsonObject.addProperty("cid", record.getCid());
            jsonObject.addProperty("coding", record.getCoding());
            jsonObject.addProperty("course_id", record.getCourse_id());
            jsonObject.addProperty("package_id", record.getPackage_id());
            jsonObject.addProperty("unit_id", record.getUnit_id());
            jsonObject.addProperty("product", OnlineClassSDK.instance.getConfig().getProduct());
            jsonObject.addProperty("is_online", record.getIs_online());
            jsonObject.addProperty("module_type", record.getModule_type());
            jsonObject.addProperty("live_type", record.getLive_type());
            jsonObject.addProperty("current_position", record.getCurrent_position());
            jsonObject.addProperty("total_length", record.getTotal_length());
            jsonObject.addProperty("other", record.getOther());
            jsonObject.addProperty("course_type", record.getCourse_type());
            jsonObject.addProperty("action_time", record.getAction_time());
            jsonObject.addProperty("action", record.getAction());
            jsonObject.addProperty("version", record.getVersion());
            jsonObject.addProperty("lesson_id", record.getLessonId());
            jsonObject.addProperty("trace_id", record.getTrace_id());
            jsonObject.addProperty("appversion", AppUtil.getSdkVersion());
            jsonObject.addProperty("start_time", record.getStart_time());

            jsonArray.add(jsonObject);
        }

        // If every record was skipped, no request is made and nothing was deleted.
        if (jsonArray.size() == 0)
            return;

        String list = jsonArray.toString();
        postRecords(list, records);

    }

    /**
     * Creates the record that opens a session (action "1"). It is stored twice: once as record,
     * and once as the copy dbRd, whose save id goes to LiveRoomLauncher. The caller receives
     * record, not the copy. Returns null when the order info, its version or the finished record
     * is missing.
     */
    public static IIPStudyRecord startRecord(LessonOrderInfo lessonOrderInfo, String is_online, String liveType) {
        if (lessonOrderInfo == null || TextUtils.isEmpty(lessonOrderInfo.getVersion()))
            return null;
        //拼装信息
        IIPStudyRecord record = new IIPStudyRecord();
        record.setAction("1");
        record.setAction_time(DateUtils2.currentTime());
        record.setStart_time(DateUtils2.currentTime());
        record.setIs_online(is_online);
        // Server and face lessons get module_type "19", and the order info's other data is changed
        // in place to hw_module_type "66". All other lessons get "66" directly.
        if (lessonOrderInfo.isServerLesson() || lessonOrderInfo.isFaceCourse()) {
            lessonOrderInfo.getOther().setHw_module_type("66");
            record.setModule_type("19");
        } else
            record.setModule_type("66");
        //直播类型
        record.setLive_type(liveType);
        record.setCid(lessonOrderInfo.getCid());
        record.setCoding(lessonOrderInfo.getCoding());
        record.setCourse_id(lessonOrderInfo.getCourseId());
        record.setUnit_id(lessonOrderInfo.getMenuId());
        record.setPackage_id(lessonOrderInfo.getPackageId());
        record.setErp_id(lessonOrderInfo.getOrderId());
        record.setCourse_type(lessonOrderInfo.getIipCourseType());
        record.setVersion(lessonOrderInfo.getVersion());
        record.setLessonId(lessonOrderInfo.getLesson_id());
        record.setTrace_id(DateUtils2.currentTimeMillis());
        record.setUserId(UserSession.getUserName());
        record.setSso_id(UserSession.getSsoUserId());
        record.setOther(lessonOrderInfo.getOtherStr());
        if (isIncomplete(record)) {
            Log.e("UploadStudyRecorderHelp", record.toString());
            return null;
        }
        // The id returned by this first save is not kept.
        StudyRecordManager2.getInstance().save(record);
        // Save a copy and remember its id
        IIPStudyRecord dbRd = ModuleRouter.copy(record);
        long dbId = StudyRecordManager2.getInstance().save(dbRd);
        LiveRoomLauncher.getInstance().setRecordId(dbId);
        notifyVideoListChanged();
        return record;
    }

    /**
     * Builds an action-"3" record from the JSON order info stored in the download bean, and only
     * broadcasts it. is_online is set to an empty string.
     */
    public static void recordLessonEvent(DownloadBean bean) {
        if (bean == null)
            return;
        // Returns early if this parsing yields null or a record without a version.
        LessonOrderInfo lesson = GsonUtils.fromJson(bean.getLessonOrderInfoExt(), LessonOrderInfo.class);
        if (lesson == null || TextUtils.isEmpty(lesson.getVersion()))
            return;
        //拼装信息
        IIPStudyRecord record = new IIPStudyRecord();
        record.setAction("3");
        record.setAction_time(DateUtils2.currentTime());
        record.setIs_online("");
        record.setCid(lesson.getCid());
        record.setCoding(lesson.getCoding());
        record.setCourse_id(lesson.getCourseId());
        record.setUnit_id(lesson.getMenuId());
        record.setPackage_id(lesson.getPackageId());
        record.setErp_id(lesson.getOrderId());
        record.setVersion(lesson.getVersion());
        record.setLessonId(lesson.getLesson_id());
        record.setCourse_type(lesson.getIipCourseType());
        record.setUserId(UserSession.getUserName());
        record.setSso_id(UserSession.getSsoUserId());
        record.setTrace_id(DateUtils2.currentTimeMillis());
        record.setOther(lesson.getOtherStr());
        record.setModule_type(lesson.getModule_type());
        String type = bean.getLessonType();
        // Lesson types "6", "4" and "0" map to live_type "0", "20" maps to "4", and "9" maps to
        // "3". Any other type leaves live_type unset.
        if (TextUtils.equals(type, "6")) {
            record.setLive_type("0");
        } else if (TextUtils.equals(type, "4")) {
            record.setLive_type("0");
        } else if (TextUtils.equals(type, "0")) {
            record.setLive_type("0");

        } else if (TextUtils.equals(type, "20")) {
            record.setLive_type("4");

        } else if (TextUtils.equals(type, "9")) {
            record.setLive_type("3");
        }

        if (isIncomplete(record)) {
            Log.e("UploadStudyRecorderHelp", record.toString());
            return;
        }
        broadcastStudyRecord(record);
    }


    /**
     * Stores a record for a PDF lesson with is_online "1" and the caller's action, then notifies
     * listeners that the list changed. It does not upload or broadcast. start_time and live_type
     * are not set.
     */
    public static void recordPdfLesson(PDFLesson lesson, String action) {
        if (lesson == null)
            return;
        //拼装信息
        IIPStudyRecord studyRecord = new IIPStudyRecord();
        // The record object is created before this check, but it is dropped if the order info or
        // its version is missing.
        LessonOrderInfo lessonOrderInfo = lesson.getLessonOrderInfo();
        if (lessonOrderInfo == null || TextUtils.isEmpty(lessonOrderInfo.getVersion()))
            return;
        studyRecord.setCourse_id(lessonOrderInfo.getCourseId());
        studyRecord.setCoding(lessonOrderInfo.getCoding());
        studyRecord.setErp_id(lessonOrderInfo.getOrderId());
        studyRecord.setCid(lessonOrderInfo.getCid());
        studyRecord.setPackage_id(lessonOrderInfo.getPackageId());
        studyRecord.setUnit_id(lessonOrderInfo.getMenuId());
        studyRecord.setCourse_type(lessonOrderInfo.getIipCourseType());
        studyRecord.setVersion(lessonOrderInfo.getVersion());
        studyRecord.setLessonId(lessonOrderInfo.getLesson_id());


        studyRecord.setSso_id(UserSession.getSsoUserId());
        studyRecord.setUserId(UserSession.getUserName());
        studyRecord.setAction_time(DateUtils2.currentTime());
        studyRecord.setAction(action);
        studyRecord.setIs_online("1");
        studyRecord.setTrace_id(DateUtils2.currentTimeMillis());
        studyRecord.setModule_type(lessonOrderInfo.getModule_type());
        studyRecord.setOther(lessonOrderInfo.getOtherStr());
        if (isIncomplete(studyRecord)) {
            Log.e("UploadStudyRecorderHelp", studyRecord.toString());
            return;
        }
        StudyRecordManager2.getInstance().save(studyRecord);
        notifyVideoListChanged();
    }


    /**
     * 老版本的Lesson
     */
    public static void recordLesson(Lesson lesson, String action) {
        // Same steps as recordPdfLesson, taking the order info from the older Lesson type.
        if (lesson == null)
            return;
        //拼装信息
        IIPStudyRecord studyRecord = new IIPStudyRecord();
        LessonOrderInfo lessonOrderInfo = lesson.getLessonOrderInfo();
        if (lessonOrderInfo == null || TextUtils.isEmpty(lessonOrderInfo.getVersion()))
            return;

        studyRecord.setCourse_id(lessonOrderInfo.getCourseId());
        studyRecord.setCoding(lessonOrderInfo.getCoding());
        studyRecord.setErp_id(lessonOrderInfo.getOrderId());
        studyRecord.setCid(lessonOrderInfo.getCid());
        studyRecord.setPackage_id(lessonOrderInfo.getPackageId());
        studyRecord.setUnit_id(lessonOrderInfo.getMenuId());
        studyRecord.setCourse_type(lessonOrderInfo.getIipCourseType());
        studyRecord.setVersion(lessonOrderInfo.getVersion());
        studyRecord.setLessonId(lessonOrderInfo.getLesson_id());

        studyRecord.setSso_id(UserSession.getSsoUserId());
        studyRecord.setUserId(UserSession.getUserName());
        studyRecord.setAction_time(DateUtils2.currentTime());
        studyRecord.setAction(action);
        studyRecord.setIs_online("1");
        studyRecord.setTrace_id(DateUtils2.currentTimeMillis());
        studyRecord.setModule_type(lessonOrderInfo.getModule_type());
        studyRecord.setOther(lessonOrderInfo.getOtherStr());
        if (isIncomplete(studyRecord)) {
            Log.e("UploadStudyRecorderHelp", studyRecord.toString());
            return;
        }
        // The record is saved before the broadcast, so a receiver of the list-changed intent can
        // already read it from the store.
        StudyRecordManager2.getInstance().save(studyRecord);
        notifyVideoListChanged();
    }
}
