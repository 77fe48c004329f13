/*
 * Holds one package's booking details: ids and names, links, a template and exam id, a year, the
 * booking description, order numbers, a status and hour totals. Setters exist only for package_id,
 * package_Url, coding, description_click_record, user_message_record and year; the other fields
 * have getters only and are written through the public fields. isNotShowCheckBox is the one
 * derived value.
 */
package com.dalrotia.onlinesdk.order_course.bean;

public class AppointmentCourseDetailBean {

    public String package_id;
    public String package_name;
    public String package_Url;
    public String cover;
    public String table_h5_url;
    public String coding;
    public int template_id;
    public int description_click_record;
    public int user_message_record;
    public int exam_id;
    public int year;
    public String appointment_description;
    /**
     * Several order numbers share this one String, so split it on commas to get each one; a single
     * order number has no comma.
     */
    public String system_order_num;//订单号 多个则逗号分隔
    public int package_status;
    /**
     * The three hour counts are separate ints; nothing here derives hour_time_left from the other
     * two.
     */
    public int hour_time_total;
    public int hour_time_done;
    public int hour_time_left;

    public String getPackage_id() {
        return package_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_Url() {
        return package_Url;
    }

    public String getCover() {
        return cover;
    }

    public String getTable_h5_url() {
        return table_h5_url;
    }

    public String getCoding() {
        return coding;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public int getDescription_click_record() {
        return description_click_record;
    }

    public int getUser_message_record() {
        return user_message_record;
    }

    public int getExam_id() {
        return exam_id;
    }

    public int getYear() {
        return year;
    }



    public String getAppointment_description() {
        return appointment_description;
    }

    //0-预约规则text_link默认跳转链接,1-不显示
    public boolean isNotShowCheckBox(){
        // True only when description_click_record is exactly 1; 0, which is also the int default
        // when the field is never set, and any other value give false.
        return description_click_record == 1;
    }

    public String getSystem_order_num() {
        return system_order_num;
    }

    public int getPackage_status() {
        return package_status;
    }


    public int getHour_time_total() {
        return hour_time_total;
    }

    public int getHour_time_done() {
        return hour_time_done;
    }

    public int getHour_time_left() {
        return hour_time_left;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public void setPackage_Url(String package_Url) {
        this.package_Url = package_Url;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public void setDescription_click_record(int description_click_record) {
        this.description_click_record = description_click_record;
    }

    public void setUser_message_record(int user_message_record) {
        this.user_message_record = user_message_record;
    }

    public void setYear(int year) {
        this.year = year;
    }


}
