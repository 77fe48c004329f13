/*
 * Holds a profile-update payload: top-level identifiers plus nested base info, exam detail, job
 * info, an online schedule and a list of offline class entries. Several setters normalize string
 * input before storing it. They map identity labels to code strings, split a "start~end" interview
 * range into two time values, and reduce numeric text to its plain form through Integer.parseInt.
 * Other setters ignore empty values so an earlier value survives. Gson reads and writes the public
 * fields directly, so these conversions happen only when code fills the bean through its setters
 * before it is serialized.
 */
package com.dalrotia.onlinesdk.order_course.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.DateUtils2;

public class UpdateUserInfoBean {

    /**
     * Gson maps this field to the hyphenated key given here instead of the Java field name.
     */
    @SerializedName("x-dalrotia-sso-gateway-token")
    public String offcnticket;
    public String sso_id;
    public String system_order_num;
    public String template_id;
    public String year;
    public String app_id;
    public String appversion;
    public String bundle_id;
    public String exam_id;
    /**
     * Nested sections start null and nothing in this class creates them, so each must be built and
     * assigned before the payload is complete.
     */
    public BaseInfoBean base_info;
    public ExamDetailBean exam_detail;
    public JobInfoBean job_info;
    public OnlineInfoBean online_info;
    /**
     * Offline data is a list, one element per offline class entry, and the setter stores the
     * caller's list reference as given.
     */
    public List<OfflineInfoBean> offline_info;

    public String getApp_id() {
        return app_id;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getBundle_id() {
        return bundle_id;
    }

    public ExamDetailBean getExam_detail() {
        return exam_detail;
    }

    public String getExam_id() {
        return exam_id;
    }

    public JobInfoBean getJob_info() {
        return job_info;
    }

    public List<OfflineInfoBean> getOffline_info() {
        return offline_info;
    }

    public OnlineInfoBean getOnline_info() {
        return online_info;
    }

    public String getSso_id() {
        return sso_id;
    }

    public String getSystem_order_num() {
        return system_order_num;
    }

    public String getYear() {
        return year;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setBase_info(BaseInfoBean base_info) {
        this.base_info = base_info;
    }

    public void setBundle_id(String bundle_id) {
        this.bundle_id = bundle_id;
    }

    public void setExam_detail(ExamDetailBean exam_detail) {
        this.exam_detail = exam_detail;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setJob_info(JobInfoBean job_info) {
        this.job_info = job_info;
    }

    public void setOffcnticket(String offcnticket) {
        this.offcnticket = offcnticket;
    }

    public void setOffline_info(List<OfflineInfoBean> offline_info) {
        this.offline_info = offline_info;
    }

    public void setOnline_info(OnlineInfoBean online_info) {
        this.online_info = online_info;
    }

    public void setSso_id(String sso_id) {
        this.sso_id = sso_id;
    }

    public void setSystem_order_num(String system_order_num) {
        this.system_order_num = system_order_num;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public static class BaseInfoBean {

        public String real_name;
        public String identity;
        public String qq;
        public String email;

        public String getEmail() {
            return email;
        }

        public String getIdentity() {
            return identity;
        }

        public String getQq() {
            return qq;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        // Maps the identity label to its numeric code
        public void setIdentity(String identity) {
            // Null or empty input returns early and keeps the previous code, so the field stays
            // null if it is never given a non-empty label.
            if (TextUtils.isEmpty(identity))
                return;
            // Matching is an exact string comparison on the three known labels, which become "1",
            // "2" and "3". Any other non-empty text falls to "0", including the codes themselves:
            // passing "2" stores "0", so this setter must receive the label, not an existing code.
            switch (identity) {
                case "社会在职":
                    this.identity = "1";
                    break;
                case "待业":
                    this.identity = "2";
                    break;
                case "在校生":
                    this.identity = "3";
                    break;
                default:
                    this.identity = "0";
                    break;
            }
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }

    public static class ExamDetailBean {

        /**
         * A plain int, so 0 is both the default when nothing sets it and a possible real value.
         */
        public int is_employ;
        public String written_results;
        public String written_rank;
        public String written_first_score_gap;
        /**
         * Both time fields are written together only by setInterview_time and stay 0 until a range
         * parses with a non-zero start.
         */
        public long interview_time;
        public long interview_end_time;

        public int getIs_employ() {
            return is_employ;
        }

        public String getWritten_first_score_gap() {
            return written_first_score_gap;
        }

        public String getWritten_rank() {
            return written_rank;
        }

        public String getWritten_results() {
            return written_results;
        }

        // Parses a "start~end" range into start and end times
        public void setInterview_time(String interview_time) {
            if (TextUtils.isEmpty(interview_time))
                return;
            // Splitting "a~b" yields two parts. Input with no separator, or with extra separators
            // such as "a~b~c", gives another count and skips parsing.
            String[] listTime = interview_time.split("~");
            // Both start at 0 so that every path that skips parsing reaches the zero-start early
            // return below.
            long startTime = 0, endTime = 0;
            if (listTime.length == 2) {
                startTime = DateUtils2.parseTime(listTime[0]);
                endTime = DateUtils2.parseTime(listTime[1]);
            }
            // A zero start returns without touching the fields, so an earlier range survives bad
            // input. A non-zero start with a zero end is still stored, giving a range whose end is
            // 0.
            if (startTime == 0) {
                return;
            } else {
                this.interview_time = startTime;
                this.interview_end_time = endTime;
            }
        }

        public void setIs_employ(int is_employ) {
            this.is_employ = is_employ;
        }

        public void setWritten_first_score_gap(String written_first_score_gap) {
            this.written_first_score_gap = written_first_score_gap;
        }

        public void setWritten_rank(String written_rank) {
            if (TextUtils.isEmpty(written_rank))
                return;
            // Passing through Integer.parseInt strips leading zeros and a plus sign, so "007"
            // becomes "7". Text that is not a decimal int, including surrounding spaces or values
            // beyond int range, throws NumberFormatException out of the setter.
            this.written_rank = String.valueOf(Integer.parseInt(written_rank));
        }

        public void setWritten_results(String written_results) {
            this.written_results = written_results;
        }
    }

    public static class JobInfoBean {

        public String position;
        public String number_job;
        /**
         * The int flags in this bean default to 0, whereas UserTestInfo's counterpart starts them
         * at -1.
         */
        public int is_sure_number_job;
        public String examination;
        public String province;
        public String city;
        public String district;
        public int is_confirm_address;

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getExamination() {
            return examination;
        }

        public int getIs_confirm_address() {
            return is_confirm_address;
        }

        public int getIs_sure_number_job() {
            return is_sure_number_job;
        }

        public String getNumber_job() {
            return number_job;
        }

        public String getPosition() {
            return position;
        }

        public String getProvince() {
            return province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setExamination(String examination) {
            this.examination = examination;
        }

        public void setIs_confirm_address(int is_confirm_address) {
            this.is_confirm_address = is_confirm_address;
        }

        public void setIs_sure_number_job(int is_sure_number_job) {
            this.is_sure_number_job = is_sure_number_job;
        }

        public void setNumber_job(String number_job) {
            if (TextUtils.isEmpty(number_job))
                return;
            // Same normalization as setWritten_rank: "012" is stored as "12", empty input keeps
            // the old value, and non-numeric text throws NumberFormatException.
            this.number_job = String.valueOf(Integer.parseInt(number_job));
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    public static class OnlineInfoBean {

        /**
         * Integer lists whose meaning is not interpreted here; the setters store the caller's list
         * reference unchanged.
         */
        public List<Integer> working;
        public List<Integer> weekend;

        public List<Integer> getWeekend() {
            return weekend;
        }

        public List<Integer> getWorking() {
            return working;
        }

        public void setWeekend(List<Integer> weekend) {
            this.weekend = weekend;
        }

        public void setWorking(List<Integer> working) {
            this.working = working;
        }
    }

    public static class OfflineInfoBean {

        public String start_class_time;
        public String end_class_time;
        public String province;
        public String city;
        public String district;
        public int type;
        public List<TimeLessonBean> time;

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getProvince() {
            return province;
        }

        public List<TimeLessonBean> getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setEnd_class_time(String end_class_time) {
            // Null or empty input is ignored, so a blank value cannot clear a previously set end
            // time.
            if (TextUtils.isEmpty(end_class_time))
                return;
            this.end_class_time = end_class_time;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setStart_class_time(String start_class_time) {
            // Same empty-input guard as setEnd_class_time; a non-empty string is stored without
            // parsing or validation.
            if (TextUtils.isEmpty(start_class_time))
                return;
            this.start_class_time = start_class_time;
        }

        public void setTime(List<TimeLessonBean> time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // The two class times print unquoted while the location strings are quoted, and the
            // time list is printed by its own toString.
            return "OfflineInfoBean{" +
                    "start_class_time=" + start_class_time +
                    ", end_class_time=" + end_class_time +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", district='" + district + '\'' +
                    ", type=" + type +
                    ", time=" + time +
                    '}';
        }
    }
}
