/*
 * A class mock-exam list item. Its start and end are Unix times in seconds, which the helpers
 * format for display or compare with the device clock to decide whether the exam has not started,
 * is running or has ended. Only is_new can be changed after parsing.
 */
package com.dalrotia.onlinesdk.mock.bean;

/**
 * 班级模考列表项；start_time、end_time 为秒级时间戳
 */
public class ClassMockListBean {
    private int id;
    private String simulate_id;
    private String simulate_name;
    private String pack_name;
    private long start_time;
    private long end_time;
    private int is_new;
    private int signup_num;
    private int signup_subjects_num;
    private String subjects;
    private int no_click_num;
    private String system_order;
    private String cid;
    private String source_id;
    private int db_id;
    private int module_type;
    private String spkId;
    private String serviceId;
    private String new_menu_id;

    public int getId() {
        return id;
    }

    public String getSimulate_id() {
        return simulate_id;
    }

    public String getSimulate_name() {
        return simulate_name;
    }

    public String getPack_name() {
        return pack_name;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    /**
     * Getter and setter for is_new use the names is_new and set_new rather than get/set.
     */
    public int is_new() {
        return is_new;
    }

    public void set_new(int is_new) {
        this.is_new = is_new;
    }

    public int getSignup_num() {
        return signup_num;
    }

    public int getSignup_subjects_num() {
        return signup_subjects_num;
    }

    public String getSubjects() {
        return subjects;
    }

    public int getNo_click_num() {
        return no_click_num;
    }

    public String getSystem_order() {
        return system_order;
    }

    public String getCid() {
        return cid;
    }

    public String getSource_id() {
        return source_id;
    }

    public int getDb_id() {
        return db_id;
    }

    public int getModule_type() {
        return module_type;
    }

    public String getSpkId() {
        return spkId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getNew_menu_id() {
        return new_menu_id;
    }

    public String startTime() {
        return format(start_time);
    }

    public String endTime() {
        return format(end_time);
    }

    public boolean isNoStart() {
        // Seconds are multiplied by 1000 to compare with the millisecond clock; start_time
        // 1700000000 becomes 1700000000000.
        return System.currentTimeMillis() < start_time * 1000;
    }

    public boolean isLoading() {
        long now = System.currentTimeMillis();
        // Both ends are inclusive, so the exact start and end instants count as running.
        return now >= start_time * 1000 && now <= end_time * 1000;
    }

    /**
     * When end_time is before start_time, a moment between the two counts as both not started and
     * ended.
     */
    public boolean isEnded() {
        return System.currentTimeMillis() > end_time * 1000;
    }

    private static String format(long seconds) {
        // A new formatter is built on each call; the output uses the device's default time zone,
        // and Locale.CHINA does not change the numeric pattern.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(seconds * 1000));
    }
}
