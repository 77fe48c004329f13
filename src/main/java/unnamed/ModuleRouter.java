package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.learningpackage.beans.LearnPackageDetailCatalog;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.dalrotia.onlinesdk.studyrecord.bean.IIPStudyRecord;

/**
 * Turns learning-package items into the lessons and study records the players work with.
 */
public class ModuleRouter {

    /**
     * A video catalog entry as a video lesson ("0"). Its id is package id + menu id, the key that
     * downloads and last-play positions of package lessons are stored under.
     */
    public static Lesson catalogToLesson(LearnPackageDetailCatalog catalog) {
        Lesson lesson = new Lesson();
        lesson.setLesson_id(catalog.getPackageId() + catalog.getMenu_id());
        lesson.setLesson_name(catalog.getName());
        lesson.setLesson_type("0");
        lesson.setUrl_online(catalog.getUrl());
        lesson.setUrl_download(catalog.getUrl());
        lesson.setMedia_id(catalog.getMediaId());
        lesson.setVideo_length(catalog.getVideo_time());
        lesson.setFileSize(catalog.getFile_size());
        lesson.setRoom_id(catalog.getRoom_id());
        lesson.setExtend_xiaoyu(catalog.getExtendXiaoYu());
        return lesson;
    }

    /**
     * A catalog entry of an appointment record as an nwn lesson: as catalogToLesson, with the
     * lesson type of its module and its download switch.
     */
    public static Lesson buildNwnLesson(LearnPackageDetailCatalog catalog) {
        Lesson lesson = catalogToLesson(catalog);
        lesson.setLesson_type(getLessonType(catalog.getModule_type(), catalog.getOperator()));
        lesson.setDownloadEnable(catalog.getDownload_enable());
        return lesson;
    }

    /**
     * The live lesson an order info points at ("20" for small-class module 9, else "9"), carrying
     * that order info.
     */
    public static Lesson orderInfoToLesson(LessonOrderInfo orderInfo) {
        Lesson lesson = new Lesson();
        String lessonId = orderInfo.getLesson_id();
        lesson.setLesson_id(TextUtils.isEmpty(lessonId) ? orderInfo.getPackageId() + orderInfo.getMenuId() : lessonId);
        lesson.setLesson_type(TextUtils.equals(orderInfo.getModule_type(), "9") ? "20" : "9");
        lesson.setCourse_id(orderInfo.getCourseId());
        lesson.setExtend_xiaoyu(orderInfo.getXiaoyuExt());
        lesson.setLessonOrderInfo(orderInfo);
        return lesson;
    }

    /**
     * Lesson type of a package module: 1 pdf "6", 2 video "0", 4 paper and 5 practice "4",
     * 6 live "9", 7 pdf package "7", 9 small-class live "20"; others "".
     */
    public static String getLessonType(int moduleType, int operator) {
        switch (moduleType) {
            case 1:
                return "6";
            case 2:
                return "0";
            case 4:
            case 5:
                return "4";
            case 6:
                return "9";
            case 7:
                return "7";
            case 9:
                return "20";
            default:
                return "";
        }
    }

    /**
     * Module type of a lesson, the reverse of getLessonType (live types "3" and "9" give 6,
     * questions give 4); 0 for an unknown type.
     */
    public static int getModuleType(Lesson lesson) {
        String type = lesson.getLesson_type();
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "6":
                return 1;
            case "0":
                return 2;
            case "4":
                return 4;
            case "3":
            case "9":
                return 6;
            case "7":
                return 7;
            case "20":
                return 9;
            default:
                return 0;
        }
    }

    /**
     * A copy of every field but the id, so saving it stores a new row.
     */
    public static IIPStudyRecord copy(IIPStudyRecord r) {
        return new IIPStudyRecord(null, r.getUserId(), r.getSso_id(), r.getErp_id(), r.getCoding(), r.getPackage_id(),
                r.getUnit_id(), r.getAction_time(), r.getModule_type(), r.getAction(), r.getIs_online(), r.getLive_type(),
                r.getCurrent_position(), r.getTotal_length(), r.getLessonId(), r.getOther(), r.getFinal_id(),
                r.getCourse_type(), r.getStart_time(), r.getCid(), r.getCourse_id(), r.getVersion(), r.getTrace_id());
    }
}
