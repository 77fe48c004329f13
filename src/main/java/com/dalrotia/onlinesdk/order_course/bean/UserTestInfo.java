/*
 * Models a user's exam profile read back for display, with the same sections as UpdateUserInfoBean
 * but keeping times and interview fields as strings. Most members are plain accessors. The logic
 * lives in getters that turn stored values into display text: getInterview_time and getLessonTime
 * format epoch-second strings as a "yyyy.MM.dd~yyyy.MM.dd" range, and getArea joins province, city
 * and district. Each of these falls back to prompt text when its data is missing or unparseable,
 * so callers get a string rather than an exception. Int flags start at -1 so an unset flag differs
 * from an explicit 0.
 */
package com.dalrotia.onlinesdk.order_course.bean;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.R;

import java.util.List;

import unnamed.DateUtils2;
import unnamed.TouchAreaUtils;

public class UserTestInfo {

    /**
     * Each section is null until assigned and nothing here creates one, so callers must null-check
     * a section before calling its formatting getters.
     */
    public BaseInfoBean base_info;
    public ExamDetailBean exam_detail;
    public JobInfoBean job_info;
    public OnlineInfoBean online_info;
    public List<OfflineInfoBean> offline_info;

    public BaseInfoBean getBase_info() {
        return base_info;
    }

    public ExamDetailBean getExam_detail() {
        return exam_detail;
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

    public void setBase_info(BaseInfoBean base_info) {
        this.base_info = base_info;
    }

    public void setExam_detail(ExamDetailBean exam_detail) {
        this.exam_detail = exam_detail;
    }

    public void setJob_info(JobInfoBean job_info) {
        this.job_info = job_info;
    }

    public void setOffline_info(List<OfflineInfoBean> offline_info) {
        this.offline_info = offline_info;
    }

    public void setOnline_info(OnlineInfoBean online_info) {
        this.online_info = online_info;
    }

    public static class BaseInfoBean {

        public String real_name;
        /**
         * Unlike in UpdateUserInfoBean, the setter here stores its argument unchanged, so this
         * field holds whatever label or code was supplied.
         */
        public String identity;
        public String account;
        public String qq;
        public String email;

        public String getAccount() {
            return account;
        }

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

        public void setAccount(String account) {
            this.account = account;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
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
         * Times are kept as strings. getInterview_time expects interview_time and
         * interview_end_time to hold whole epoch seconds as decimal text.
         */
        public String written_time;
        public String written_results;
        public String written_rank;
        public String written_first_score_gap;
        public String interview_time;
        public String interview_results;
        public String interview_rank;
        public String interview_first_score_gap;
        public String interview_end_time;
        /**
         * -1 marks the flag as never set. Gson keeps field initializers for classes with a
         * no-argument constructor and overwrites only keys present in the JSON.
         */
        public int is_employ = -1;

        public String getInterview_end_time() {
            return interview_end_time;
        }

        public void setInterview_end_time(String interview_end_time) {
            this.interview_end_time = interview_end_time;
        }

        public String getInterview_first_score_gap() {
            return interview_first_score_gap;
        }

        public String getInterview_rank() {
            return interview_rank;
        }

        public String getInterview_results() {
            return interview_results;
        }

        public String getInterview_time() {
            // A null or empty start time yields the fixed prompt text instead of a range.
            if (TextUtils.isEmpty(interview_time)){
                return "请选择面试时间";
            }
            try {
                // Without an end time the range ends on the start day
                if (TextUtils.isEmpty(interview_end_time)) {
                    // This writes back into the field, so the getter has a side effect. After one
                    // call with no end time, interview_end_time equals interview_time and later
                    // calls see both set.
                    interview_end_time = interview_time;
                }
                // Epoch seconds are scaled to milliseconds: "1600000000" becomes 1600000000000. A
                // non-numeric string throws NumberFormatException, which the catch below turns
                // into the prompt.
                long start = Long.valueOf(interview_time) * 1000;
                long end = Long.valueOf(interview_end_time) * 1000;
                String startTime = DateUtils2.formatDate(start, "yyyy.MM.dd");
                String endTime = DateUtils2.formatDate(end, "yyyy.MM.dd");
                // The "~" separator is the same one
                // UpdateUserInfoBean.ExamDetailBean.setInterview_time splits on.
                return startTime + "~" + endTime;
            } catch (Exception e) {
                return "请选择面试时间";
            }
        }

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

        public String getWritten_time() {
            return written_time;
        }

        public void setInterview_first_score_gap(String interview_first_score_gap) {
            this.interview_first_score_gap = interview_first_score_gap;
        }

        public void setInterview_rank(String interview_rank) {
            this.interview_rank = interview_rank;
        }

        public void setInterview_results(String interview_results) {
            this.interview_results = interview_results;
        }

        public void setInterview_time(String interview_time) {
            this.interview_time = interview_time;
        }

        public void setIs_employ(int is_employ) {
            this.is_employ = is_employ;
        }

        public void setWritten_first_score_gap(String written_first_score_gap) {
            this.written_first_score_gap = written_first_score_gap;
        }

        public void setWritten_rank(String written_rank) {
            this.written_rank = written_rank;
        }

        public void setWritten_results(String written_results) {
            this.written_results = written_results;
        }

        public void setWritten_time(String written_time) {
            this.written_time = written_time;
        }
    }

    public static class JobInfoBean {

        public String position;
        public String number_job;
        /**
         * -1 marks these confirmation flags as unset, the same convention as is_employ.
         */
        public int is_sure_number_job = -1;
        public String examination;
        public String province;
        public String city;
        public String district;
        public int is_confirm_address = -1;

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

        /**
         * Stored verbatim, without the parseInt normalization that the update bean's setter
         * applies.
         */
        public void setNumber_job(String number_job) {
            this.number_job = number_job;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    public static class OnlineInfoBean {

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

        public String getArea() {
            // All three parts must be non-empty; if any is null or empty the method returns
            // TouchAreaUtils text for R.string.select_area instead of a partial join. With "A",
            // "B" and "C" the result is "A-B-C".
            if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district))
                return TouchAreaUtils.getString(R.string.select_area);
            else
                return province + "-" + city + "-" + district;
        }

        public String getEnd_class_time() {
            return end_class_time;
        }

        public String getStart_class_time() {
            return start_class_time;
        }

        public String getLessonTime() {
            try {
                // Long.valueOf throws NumberFormatException for null, empty or non-numeric text,
                // and the catch converts that to the select_start_time prompt. Both values are
                // parsed before the zero check, so both must be numeric to get past this point.
                long start = Long.valueOf(start_class_time);
                long end = Long.valueOf(end_class_time);
                // A zero in either bound counts as unset, so a range is formatted only when both
                // bounds are non-zero. For example, start "1600000000" and end "1600086400" are
                // 86400 seconds apart and give dates one day apart.
                if (start == 0 || end == 0)
                    return TouchAreaUtils.getString(R.string.select_start_time);
                // Seconds are scaled by 1000 to milliseconds before formatting, the same scaling
                // getInterview_time uses.
                String startTimeStr = DateUtils2.formatDate(start * 1000, "yyyy.MM.dd");
                String endTimeStr = DateUtils2.formatDate(end * 1000, "yyyy.MM.dd");
                return startTimeStr + "~" + endTimeStr;
            } catch (Exception e) {
                return TouchAreaUtils.getString(R.string.select_start_time);
            }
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
            // Stored as given; unlike the update bean's setter, an empty value does overwrite the
            // old one here.
            this.end_class_time = end_class_time;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setStart_class_time(String start_class_time) {
            this.start_class_time = start_class_time;
        }

        public void setTime(List<TimeLessonBean> time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
