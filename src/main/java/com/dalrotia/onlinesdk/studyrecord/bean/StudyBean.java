/*
 * Models a paged study-record response: StudyBean holds a total and a list of StudyRecordList day
 * groups, each of which holds StudyRecordListItem entries, and an item may carry a nested
 * LessonInfo. Most members are public fields with plain accessors, so data can be read either way.
 * The derived methods read raw fields such as other, unit_type, unit_course_type, version, is_lock
 * and lock_prompt. getLessonOther turns other into a LessonOrderInfo.Other, and getUnit_type,
 * getIndexId and getParentUnitType build on that result. isLockState shows a toast through
 * ToastUtils, so calling it has a visible effect, unlike isLocked.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;

import java.util.List;

import unnamed.JsonUtils;
import unnamed.ToastUtils;

public class StudyBean {

    /**
     * Stored as given and never compared with list.size() here, so the two values can differ.
     */
    public int total;
    /**
     * May be null when never set; getList returns this same reference, so changing the returned
     * list changes this bean.
     */
    public List<StudyRecordList> list;

    public List<StudyRecordList> getList() {
        return list;
    }

    public void setList(List<StudyRecordList> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One day group: the day string plus the items recorded under it.
     */
    public static class StudyRecordList {

        /**
         * Kept exactly as received; no format is parsed or checked here.
         */
        public String day;
        /**
         * Shares the name list with the outer class but holds items, not day groups.
         */
        public List<StudyRecordListItem> list;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public List<StudyRecordListItem> getList() {
            return list;
        }

        public void setList(List<StudyRecordListItem> list) {
            this.list = list;
        }

        /**
         * A single study-record entry. Several derived getters can return values that differ from
         * the raw public fields, so code that reads the fields directly sees the unconverted data.
         */
        public static class StudyRecordListItem {

            /**
             * start_time and end_time are ints here, while LessonInfo keeps its own start_time and
             * end_time as Strings; they are separate fields and nothing here copies one to the
             * other.
             */
            public int start_time;
            public String current_position;
            public int collect_id;
            public String percentage;
            public int total_length;
            public String task_name;
            public String action_time;
            /**
             * Read and written by two accessor pairs, isShawAll/setShawAll and
             * isShowAll/setShowAll, which share this one field.
             */
            public boolean shawAll;
            /**
             * Set through setOpen and read through isOpen(), a method with the same name as the
             * field.
             */
            public boolean isOpen;
            /**
             * Boxed, so it stays null until set, while the primitive flags above default to false;
             * unboxing a null value, for example in an if test, throws NullPointerException.
             */
            public Boolean hasEllipsis;
            public    String live_id;
            /**
             * The long time fields are stored without conversion; no unit is assumed or checked
             * here.
             */
            public    long actual_end_time;
            public    long currentTime;
            public    long livingBeginTime;
            public    long livingEndTime;
            public    int end_time;
            public    String package_id;
            public    String cover;
            public    String coding;
            /**
             * A value of 3 makes getUnit_type return "19" before any other field is looked at.
             */
            public    int version;
            public    int live_class;
            public    String system_order;

            public int getLive_status() {
                return live_status;
            }

            public void setLive_status(int live_status) {
                this.live_status = live_status;
            }

            public int live_status;

            public int getEnd_time() {
                return end_time;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }

            public String getLive_time() {
                return live_time;
            }

            public void setLive_time(String live_time) {
                this.live_time = live_time;
            }

            public String live_time;

            public int getTotal_length() {
                return total_length;
            }

            public void setTotal_length(int total_length) {
                this.total_length = total_length;
            }




            public String getLive_id() {
                return live_id;
            }

            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }

            public String getSystem_order() {
                return system_order;
            }

            public void setSystem_order(String system_order) {
                this.system_order = system_order;
            }

            /**
             * valid and del are plain ints with no meaning enforced here; del appears in toString
             * and valid does not.
             */
            public int valid;
            public int del;
            public String final_id;

            public int getExpire() {
                return expire;
            }

            public void setExpire(int expire) {
                this.expire = expire;
            }

            public int expire;
            public String pack_name;
            public int enable_playback;
            public int isPlayBack;


            /**
             * Raw prompt; getLock_prompt maps null, empty and "0" to "", so read it through the
             * getter when showing it.
             */
            public String lock_prompt;
            /**
             * is_lock : 是否锁定 1已锁定
             */
            public String is_lock;
            public String unit_name;//章节中的课件名称
            public String package_name;//包名称

            public String unit_id;//课件id
            /**
             * Raw value as set; getUnit_type may report a different type, while getIndexId and
             * toString read this field directly.
             */
            public String unit_type;
            
            /**
             * The value "5" is tested by both isNewWork and getUnit_type.
             */
            public String unit_course_type;

            public String getUnit_course_type() {
                return unit_course_type;
            }

            public void setUnit_course_type(String unit_course_type) {
                this.unit_course_type = unit_course_type;
            }
            
            /**
             * TextUtils.equals is null-safe, so a null unit_course_type gives false instead of
             * throwing; the boxed Boolean returned is never null.
             */
            public Boolean isNewWork(){
                return  TextUtils.equals(unit_course_type,"5");
            }
//            作业 问卷课件类型为19
            public String getUnit_type(){
                // Checks run in a fixed order and the first match wins: version 3, then
                // unit_course_type "5", then unit_type "19" with data in other, else the raw
                // unit_type. For example, version 3 with unit_type "2" returns "19", and version 1
                // with unit_type "19" and a non-empty other returns that object's hw_module_type
                // instead of "19".
                if(version == 3 ){
                    return "19";
                }
                // Reached only when version is not 3.
                if(TextUtils.equals(unit_course_type,"5")){
                    return  "19";
                }
                // getLessonOther is called twice here, so other is passed to JsonUtils.fromJson
                // twice; when other is empty the branch falls through and the raw "19" is
                // returned.
                if(TextUtils.equals(unit_type,"19")){
                    if(getLessonOther() != null){
                        return getLessonOther().getHw_module_type();
                    }
                }
                // Returns null when unit_type was never set and no earlier rule matched.
                return unit_type;
            }

            /**
             * Stores the raw value only; the getter's result still depends on version,
             * unit_course_type and other.
             */
            public void setUnit_type(String unit_type) {
                this.unit_type = unit_type;
            }

            /**
             * Returns null when other is null or empty; otherwise passes other and
             * LessonOrderInfo.Other.class to JsonUtils.fromJson on every call and returns that
             * result without keeping it.
             */
            public LessonOrderInfo.Other getLessonOther() {
                if(TextUtils.isEmpty(other)){
                    return null;
                }
                // Nothing here caches the result, and changing the returned object does not change
                // the other string.
                return  JsonUtils.fromJson(other,LessonOrderInfo.Other.class);
            }

            public String getOther() {
                return other;
            }

            /**
             * Replacing other changes what getUnit_type, getIndexId and getParentUnitType return,
             * since each of them reparses it through getLessonOther.
             */
            public void setOther(String other) {
                this.other = other;
            }

            public String other ;//作业相关的其他数据
            public String path_name;//路径名称

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getAction_time() {
                return action_time;
            }

            public String getPath_name() {
                return path_name;
            }

            public void setPath_name(String path_name) {
                this.path_name = path_name;
            }

            public void setAction_time(String action_time) {
                this.action_time = action_time;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public String getCurrent_position() {
                return current_position;
            }

            public void setCurrent_position(String current_position) {
                this.current_position = current_position;
            }

            public long getCurrentTime() {
                return currentTime;
            }

            public void setCurrentTime(long currentTime) {
                this.currentTime = currentTime;
            }

            public long getLivingBeginTime() {
                return livingBeginTime;
            }

            public void setLivingBeginTime(long livingBeginTime) {
                this.livingBeginTime = livingBeginTime;
            }

            public long getLivingEndTime() {
                return livingEndTime;
            }

            public void setLivingEndTime(long livingEndTime) {
                this.livingEndTime = livingEndTime;
            }

            public long getActual_end_time() {
                return actual_end_time;
            }

            public void setActual_end_time(long actual_end_time) {
                this.actual_end_time = actual_end_time;
            }

            public String getPercentage() {
                return percentage;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }

            public String getTask_name() {
                return task_name;
            }

            public void setTask_name(String task_name) {
                this.task_name = task_name;
            }

            /**
             * Reads the same field as isShowAll.
             */
            public boolean isShawAll() {
                return shawAll;
            }

            public void setShawAll(boolean shawAll) {
                this.shawAll = shawAll;
            }

            public boolean isOpen() {
                return isOpen;
            }

            /**
             * Named setOpen, but it assigns the isOpen field.
             */
            public void setOpen(boolean open) {
                isOpen = open;
            }

            public Boolean getHasEllipsis() {
                return hasEllipsis;
            }

            public void setHasEllipsis(Boolean hasEllipsis) {
                this.hasEllipsis = hasEllipsis;
            }

            public String getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
            }

            public String getCoding() {
                return coding;
            }

            public void setCoding(String coding) {
                this.coding = coding;
            }

            public String getPackage_id() {
                return package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getFinal_id() {
                return final_id;
            }

            public void setFinal_id(String final_id) {
                this.final_id = final_id;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }


            /**
             * Built from raw fields, so unit_type appears as stored and not through getUnit_type,
             * and lesson_info is rendered by LessonInfo.toString, or as the text null when absent.
             */
            @Override
            public String toString() {
                return "StudyRecordListItem{" +
                        ", system_order='" + system_order + '\'' +
                        ", coding='" + coding + '\'' +
                        ", package_id='" + package_id + '\'' +
                        ", live_type='" + live_type + '\'' +
                        ", unit_name='" + unit_name + '\'' +
                        ", unit_id='" + unit_id + '\'' +
                        ", unit_type='" + unit_type + '\'' +
                        ", path_name='" + path_name + '\'' +
                        ", action_time='" + action_time + '\'' +
                        ", live_time='" + live_time + '\'' +
                        ", percentage='" + percentage + '\'' +
                        ", expire=" + expire +
                        ", total_length=" + total_length +
                        ", del=" + del +
                        ", lesson_info=" + lesson_info +
                        '}';
            }

            public int getIsPlayBack() {
                return isPlayBack;
            }

            public void setIsPlayBack(int isPlayBack) {
                this.isPlayBack = isPlayBack;
            }

            public int getValid() {
                return valid;
            }

            public void setValid(int valid) {
                this.valid = valid;
            }

            public int getDel() {
                return del;
            }

            public void setDel(int del) {
                this.del = del;
            }

            public int getEnable_playback() {
                return enable_playback;
            }

            public void setEnable_playback(int enable_playback) {
                this.enable_playback = enable_playback;

            }


            public int getCollect_id() {
                return collect_id;
            }

            public void setCollect_id(int collect_id) {
                this.collect_id = collect_id;
            }

            public boolean isShowAll() {
                return shawAll;
            }

            public void setShowAll(boolean shawAll) {
                this.shawAll = shawAll;
            }

            public String getPack_name() {
                return pack_name;
            }

            public void setPack_name(String pack_name) {
                this.pack_name = pack_name;

            }

            public String getLive_type() {
                return live_type;
            }

            public void setLive_type(String live_type) {
                this.live_type = live_type;
            }

            public String live_type;

            public int getLive_class() {
                return live_class;
            }

            public void setLive_class(int live_class) {
                this.live_class = live_class;
            }


            public LessonInfo lesson_info;


            public LessonInfo getLesson_info() {
                return lesson_info;
            }

            public void setLesson_info(LessonInfo lesson_info) {
                this.lesson_info = lesson_info;
            }

            /**
             * 获取唯一标识，目前为 课程id + 课件id
             */
            public String getIndexId(){
                // Tests the raw unit_type field, not getUnit_type, so version 3 or
                // unit_course_type "5" alone does not switch the key to the homework ids.
                if(TextUtils.equals(unit_type,"19")){
                    // With unit_type "19" and no data in other, the key is "", so all such items
                    // get the same key.
                    if (getLessonOther() == null){
                        return "";
                    }
                    // Concatenates two values from the parsed other, calling getLessonOther twice;
                    // a null part becomes the text null in the result.
                    return  getLessonOther().getHomework_id() + getLessonOther().getHw_course_id();
                }
                // Plain string concatenation: package_id "12" and unit_id "34" give "1234", and a
                // null part becomes the text null, as in "null34".
                return package_id + unit_id;
            }

            public LessonOrderInfo.Other lessonOther = null;

            /**
             * Lesson details nested inside an item; its position and time fields use different
             * types from the item's fields of the same names.
             */
            public static class LessonInfo {

                public String record_id;
                public String url_link;
                public String cid;
                public String password_s;
                public String course_type;
                public String password_w;
                public String url_online;
                public String url_liveshow;
                public String course_id;

                public String getLesson_name() {
                    return lesson_name;
                }

                public void setLesson_name(String lesson_name) {
                    this.lesson_name = lesson_name;
                }

                public String lesson_name;
                public String lesson_id;
                /**
                 * An int here, while the enclosing item's current_position is a String.
                 */
                public int current_position;
                public String lesson_type;
                public String end_time;
                public String start_time;
                public String url_download;
                public String offline_code;
                public String getExtend_xiaoyu() {
                    return extend_xiaoyu;
                }

                public void setExtend_xiaoyu(String extend_xiaoyu) {
                    this.extend_xiaoyu = extend_xiaoyu;
                }
                public String extend_xiaoyu;
                public String getRecord_id() {
                    return record_id;
                }

                public void setRecord_id(String record_id) {
                    this.record_id = record_id;
                }

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public String getPassword_s() {
                    return password_s;
                }

                public void setPassword_s(String password_s) {
                    this.password_s = password_s;
                }

                public String getCourse_type() {
                    return course_type;
                }

                public void setCourse_type(String course_type) {
                    this.course_type = course_type;
                }

                public String getPassword_w() {
                    return password_w;
                }

                public void setPassword_w(String password_w) {
                    this.password_w = password_w;
                }

                public String getUrl_link() {
                    return url_link;
                }

                public String getUrl_online() {
                    return url_online;
                }

                public String getUrl_liveshow() {
                    return url_liveshow;
                }

                public void setUrl_liveshow(String url_liveshow) {
                    this.url_liveshow = url_liveshow;
                }

                public void setUrl_online(String url_online) {
                    this.url_online = url_online;
                }

                public String getCourse_id() {
                    return course_id;
                }

                public void setCourse_id(String course_id) {
                    this.course_id = course_id;
                }

                public String getLesson_id() {
                    return lesson_id;
                }

                public void setLesson_id(String lesson_id) {
                    this.lesson_id = lesson_id;
                }

                public int getCurrent_position() {
                    return current_position;
                }

                public void setCurrent_position(int current_position) {
                    this.current_position = current_position;
                }

                public String getLesson_type() {
                    return lesson_type;
                }

                public void setLesson_type(String lesson_type) {
                    this.lesson_type = lesson_type;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public String getStart_time() {
                    return start_time;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public String getUrl_download() {
                    return url_download;
                }

                public void setUrl_download(String url_download) {
                    this.url_download = url_download;
                }

                public String getOffline_code() {
                    return offline_code;
                }

                public void setOffline_code(String offline_code) {
                    this.offline_code = offline_code;

                }

                /**
                 * Lists only some fields; record_id, url_link, course_type, url_liveshow,
                 * lesson_name, current_position, start_time, end_time and url_download are left
                 * out.
                 */
                @Override
                public String toString() {
                    return "LessonInfo{" +
                            "cid='" + cid + '\'' +
                            ", course_id='" + course_id + '\'' +
                            ", lesson_id='" + lesson_id + '\'' +
                            ", lesson_type='" + lesson_type + '\'' +
                            ", password_s='" + password_s + '\'' +
                            ", password_w='" + password_w + '\'' +
                            ", url_online='" + url_online + '\'' +
                            ", offline_code='" + offline_code + '\'' +
                            ", extend_xiaoyu='" + extend_xiaoyu + '\'' +
                            '}';
                }
            }
            /**
             * Normalizes the raw prompt: null, "" and "0" all return "", and any other text is
             * returned unchanged, so callers only need an isEmpty check.
             */
            public String getLock_prompt() {
                if(TextUtils.isEmpty(lock_prompt) || TextUtils.equals(lock_prompt,"0")) {
                    return "";
                }
                return lock_prompt;
            }

            public void setLock_prompt(String lock_prompt) {
                this.lock_prompt = lock_prompt;
            }

            public String getIs_lock() {
                return is_lock;
            }

            public void setIs_lock(String is_lock) {
                this.is_lock = is_lock;
            }

            /**
             * Locked means is_lock equals exactly "1"; null and any other text mean unlocked.
             */
            public  boolean isLocked(){
                return  TextUtils.equals(is_lock,"1");
            }

            /**
             * 是否需要提示锁定状态  弹吐司并且外层逻辑不执行
             */
            public boolean isLockState(){
                    // A toast is shown on each call that finds the item locked, so calling it
                    // twice shows two toasts; unlocked items return false and show nothing.
                    if(isLocked()){
                        // getLock_prompt has already mapped "0" to "", so a prompt of "0" also
                        // falls back to the fixed text.
                        if (TextUtils.isEmpty(getLock_prompt())){
                            ToastUtils.show("课程已锁定");
                        }
                        else {
                            ToastUtils.show(getLock_prompt());
                        }
                        return true;
                    }
                return  false;
            }

            /**
             * Reads module_type from the parsed other and returns "" when other is null or empty;
             * unlike getUnit_type, it ignores unit_type, version and unit_course_type.
             */
            public String getParentUnitType(){
                if(getLessonOther() == null){
                    return "";
                }
                return getLessonOther().getModule_type();
            }
        }
}
}
