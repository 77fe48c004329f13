/*
 * Carries the identifiers and settings needed to open or play a lesson: order, package, menu and
 * course ids, video keys, version, module type, and an Other block with live times, attachment
 * details and homework links. It is Serializable with a fixed serialVersionUID, and Other is
 * serializable too, so the whole object can travel through Java serialization. Several getters
 * derive values instead of returning fields: getFinal_id builds an id from Other when module_type
 * is "19", getOtherStr turns Other into JSON, and the version checks classify the lesson by exact
 * string match. setPackagePdfInfo fills Other from a PDF description, creating Other when it is
 * absent.
 */
package com.dalrotia.onlinesdk.course.bean;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.JsonUtils;

public class LessonOrderInfo implements Serializable {

    /**
     * Kept fixed so that previously serialized instances still deserialize. Changing it makes
     * reading older data fail with InvalidClassException.
     */
    public static final long serialVersionUID = 2338477230234644375L;

    public String  coding;//课程编码
    public String orderId;
    public String packageId;
    public String menuId;

    public String iipCourseType;
    /**
     * Only toString prints this field. getFinal_id computes its own value and never reads it.
     */
    public String final_id;

    /**
     * cID and cid are separate fields that differ only in case. getcID and getOldCid read cID,
     * which has no setter, while getCid and setCid use cid.
     */
    public String cID;
    public String cid;
    public String courseId;
    public String lesson_id;//课程id
    public String videoKey;
    public String videoId;
    /**
     * Defaults to 0 when never set.
     */
    public long sortIndex = 0;
    public String version;

    public String xiaoyuExt;
    public String packageName;// 名称
    public String packageUrl;
    public String module_type;// 19为服务课程
    /**
     * getServerId, getServerPackageId and getOtherStr check this for null before use, but
     * getFinal_id reads it without a check.
     */
    public Other other;
    /**
     * setPackagePdfInfo does not write this field; it copies PDF data into other instead. Nothing
     * in this class reads it.
     */
    public IIPLessonBean.IIPListBean.IIPChildrenBean.PdfInfoBean packagePdfInfo;

    public static class Other implements Serializable {
        public String isPlayBack;
        public String livingBeginTime;
        public String livingEndTime;
        public String ID;
        public String url;
        public String name;
        public String size;
        public String module_type;
        public String hw_module_type; // 作业module_type类型
        public String homework_id; // 作业ID
        public String hw_course_id; // 作业关联课程ID
        public String service_type;

        public String getIsPlayBack() {
            return isPlayBack;
        }

        public void setIsPlayBack(String isPlayBack) {
            this.isPlayBack = isPlayBack;
        }

        public String getLivingBeginTime() {
            return livingBeginTime;
        }

        public void setLivingBeginTime(String livingBeginTime) {
            this.livingBeginTime = livingBeginTime;
        }

        public String getLivingEndTime() {
            return livingEndTime;
        }

        public void setLivingEndTime(String livingEndTime) {
            this.livingEndTime = livingEndTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        /**
         * Never returns null: a missing module type becomes an empty string, while an empty one
         * passes through as is.
         */
        public String getModule_type() {
            return module_type == null ?  "" : module_type;
        }

        public String getHomework_id() {
            return homework_id;
        }

        public String getHw_module_type() {
            return hw_module_type;
        }

        /**
         * Null and empty both become "", so the value joins cleanly in the string concatenation in
         * getFinal_id.
         */
        public String getHw_course_id() {
            return TextUtils.isEmpty(hw_course_id) ? "" : hw_course_id;
        }

        public String getService_type() {
            return service_type;
        }

        public void setHw_module_type(String hw_module_type) {
            this.hw_module_type = hw_module_type;
        }

        public void setModule_type(String module_type) {
            this.module_type = module_type;
        }

        public void setHomework_id(String homework_id) {
            this.homework_id = homework_id;
        }

        public void setHw_course_id(String hw_course_id) {
            this.hw_course_id = hw_course_id;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }
    }

    public String getCoding() {
        return coding;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    /**
     * Ignores the final_id field. For module_type "19" it joins homework_id, "_2_" and
     * hw_course_id, so homework_id "12" with hw_course_id null gives "12_2_", while a null
     * homework_id would appear as the text "null". In that case other must be non-null, because
     * getOther() is used without a check. For any other module type the result is "".
     */
    public String getFinal_id() {
        if (isServerLesson()) {
            return getOther().getHomework_id() + "_2_" + getOther().getHw_course_id();
        }
        return "";
    }

    public String getIipCourseType() {
        return iipCourseType;
    }

    public void setIipCourseType(String iipCourseType) {
        this.iipCourseType = iipCourseType;
    }

    /**
     * Returns "" when other is null. Otherwise it returns hw_course_id, with null or empty mapped
     * to "".
     */
    public String getServerId() {
        if (getOther() == null) {
            return "";
        }
        return getOther().getHw_course_id();
    }

    /**
     * Returns "" when other is null. Otherwise it returns homework_id as stored, which may still
     * be null.
     */
    public String getServerPackageId() {
        if (getOther() == null) {
            return "";
        }
        return getOther().getHomework_id();
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Reads the same cID field as getcID.
     */
    public String getOldCid() {
        return cID;
    }

    public String getcID() {
        return cID;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public long getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(long sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getXiaoyuExt() {
        return xiaoyuExt;
    }

    public void setXiaoyuExt(String xiaoyuExt) {
        this.xiaoyuExt = xiaoyuExt;
    }

    /**
     * Maps null to "", so callers always get a string.
     */
    public String getPackageName() {
        return TextUtils.isEmpty(packageName) ? "" : packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public String getModule_type() {
        return module_type;
    }


    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public Other getOther() {
        return other;
    }

    public void setOther(Other other) {
        this.other = other;
    }

    /**
     * Serializes other through JsonUtils.getGson(). A null other yields "" rather than any JSON
     * text.
     */
    public String getOtherStr() {
        if (other == null)
            return "";
        return JsonUtils.getGson().toJson(other);
    }

    /**
     * Requires a non-null pdf_info. It creates other lazily, then overwrites its ID, size, url and
     * name, turning size into text with + "". Other fields of other, such as the homework data,
     * keep their values.
     */
    public void setPackagePdfInfo(IIPLessonBean.IIPListBean.IIPChildrenBean.PdfInfoBean pdf_info) {
        if (other == null) {
            other = new Other();
        }
        other.setID(pdf_info.getId());
        other.setSize(pdf_info.getSize() + "");
        other.setUrl(pdf_info.getUrl());
        other.setName(pdf_info.getName());
    }

    @Override
    public String toString() {
        return "LessonOrderInfo{" +
                "coding='" + coding + '\'' +
                ", orderId='" + orderId + '\'' +
                ", packageId='" + packageId + '\'' +
                ", menuId='" + menuId + '\'' +
                ", iipCourseType='" + iipCourseType + '\'' +
                ", final_id='" + final_id + '\'' +
                ", cID='" + cID + '\'' +
                ", cid='" + cid + '\'' +
                ", courseId='" + courseId + '\'' +
                ", lesson_id='" + lesson_id + '\'' +
                ", videoKey='" + videoKey + '\'' +
                ", videoId='" + videoId + '\'' +
                ", sortIndex=" + sortIndex +
                ", version='" + version + '\'' +
                ", xiaoyuExt='" + xiaoyuExt + '\'' +
                ", packageName='" + packageName + '\'' +
                ", packageUrl='" + packageUrl + '\'' +
                ", module_type='" + module_type + '\'' +
                ", other=" + other +
                '}';
    }

    /**
     * An exact, null-safe match on "19", so null or "019" does not count as a service lesson.
     */
    public boolean isServerLesson() {
        return TextUtils.equals(getModule_type(), "19");
    }

    /**
     * True for version "0" or "2". isNewIIPCourse covers only "0", so every lesson it matches is
     * also matched here. A null version fails all three version checks.
     */
    public boolean isIIPCourse() {
        return TextUtils.equals(version, "0") || TextUtils.equals(version, "2");
    }

    public boolean isNewIIPCourse() {
        return TextUtils.equals(version, "0");
    }

    public boolean isFaceCourse() {
        return TextUtils.equals(version, "4");
    }


}
