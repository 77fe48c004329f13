/*
 * Holds a list of appointment records shown in an expandable, multi-type list built on the
 * BaseRecyclerViewAdapterHelper entity types. Each RecordListBean is a top-level item whose
 * children are LearnPackageDetailCatalog entries; it reports view type 2 and level 0. hasLoadTask
 * combines the has_task flag with whether children are already attached. Records also carry
 * schedule text, status codes, live-class polling data and a nested DownloadPdf list for batch
 * downloads.
 */
package com.dalrotia.onlinesdk.order_course.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.learningpackage.beans.LearnPackageDetailCatalog;
import com.dalrotia.onlinesdk.learningpackage.beans.LogsBean;

import java.util.ArrayList;
import java.util.List;

public class AppointmentRecord {
    /**
     * Null until assigned; the getter and setter pass the same list reference through.
     */
    public List<RecordListBean> record_list;

    public List<RecordListBean> getRecord_list() {
        return record_list;
    }

    public void setRecord_list(List<RecordListBean> record_list) {
        this.record_list = record_list;
    }

    /**
     * A parent item in an expandable list: the inherited sub-item list holds
     * LearnPackageDetailCatalog children, and MultiItemEntity lets a multi-type adapter pick its
     * layout from getItemType.
     */
    public static class RecordListBean extends AbstractExpandableItem<LearnPackageDetailCatalog> implements MultiItemEntity {

        public int unit_id;
        public String day;
        public String period;
        public String unit_name;
        public int table_id;
        public String download;
        public int appointment_id;
        public int appointment_status;
        public int has_task;//有作业本任务 1-有，0-木有
        /**
         * Stored as a String, so compare it as text rather than as a number.
         */
        public String is_deduction;
        public String extend_xiaoyu;//是否延长老师下课时间「xiaoyu,live,hd」nil没
        public int start_time_zero_time;// 开课时间里面的时分秒时间戳，用于计算上课时间点
        public int dot_show;//0不显示，1显示
        public int live_id;//正在上课id，用于轮询上课状态，dot_show为1时，需要请求该接口status
        public int current_class_status;//status		上课:1 未上课：2 下课：3
        /**
         * Null when absent; the getter and setter share the list reference rather than copying it.
         */
        public ArrayList<DownloadPdf> batch_download;//数组，批量下载课次pdf之类，不需要课后作业模块
        public LogsBean logs;
        public int package_id;

        public int level;

        public int getPackage_id() {
            return package_id;
        }

        public int getUnit_id() {
            return unit_id;
        }

        public String getDay() {
            return day;
        }

        public String getPeriod() {
            return period;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public int getTable_id() {
            return table_id;
        }

        public String getDownload() {
            return download;
        }

        public int getAppointment_id() {
            return appointment_id;
        }

        public int getAppointment_status() {
            return appointment_status;
        }

        /**
         * True only when has_task is exactly 1; 0 and any other value give false.
         */
        public boolean isHasTask(){
            return has_task == 1;
        }

        // 有作业本任务且已加载子项
        public boolean hasLoadTask() {
            // hasSubItem, from the library base class, is true when the child list is non-null and
            // non-empty. So has_task 1 with no children attached yet returns false, and has_task 0
            // returns false even when children exist, because hasSubItem is then never checked.
            if (isHasTask()) {
                return hasSubItem();
            }
            return false;
        }

        public LogsBean getLogs() {
            return logs;
        }

        @Override
        public int getItemType() {
            // Returns the fixed view type 2 for every record; a multi-type adapter must register a
            // layout under the same value to show these rows.
            return 2;
        }

        @Override
        public int getLevel() {
            // Reports level 0, the top of the expandable tree, for every record.
            return 0;
        }


        public String getIs_deduction() {
            return is_deduction;
        }

        public String getExtend_xiaoyu() {
            return extend_xiaoyu;
        }

        public int getStart_time_zero_time() {
            return start_time_zero_time;
        }

        public int getDot_show() {
            return dot_show;
        }

        public int getLive_id() {
            return live_id;
        }

        public int getCurrent_class_status() {
            return current_class_status;
        }

        public ArrayList<DownloadPdf> getBatch_download() {
            return batch_download;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public void setUnit_id(int unit_id) {
            this.unit_id = unit_id;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public void setTable_id(int table_id) {
            this.table_id = table_id;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setAppointment_id(int appointment_id) {
            this.appointment_id = appointment_id;
        }

        public void setAppointment_status(int appointment_status) {
            this.appointment_status = appointment_status;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLogs(LogsBean logs) {
            this.logs = logs;
        }

        public void setStart_time_zero_time(int start_time_zero_time) {
            this.start_time_zero_time = start_time_zero_time;
        }

        public void setDot_show(int dot_show) {
            this.dot_show = dot_show;
        }

        public void setCurrent_class_status(int current_class_status) {
            this.current_class_status = current_class_status;
        }

        public void setBatch_download(ArrayList<DownloadPdf> batch_download) {
            this.batch_download = batch_download;
        }

        /**
         * One downloadable teaching file for a class session, named by teach_name and located by
         * teach_url, tagged with the live and sub ids it belongs to.
         */
        public static class DownloadPdf {
            public int live_id;
            public int sub_id;
            public String teach_name;
            public String teach_url;

            public int getLive_id() {
                return live_id;
            }

            public int getSub_id() {
                return sub_id;
            }

            public String getTeach_name() {
                return teach_name;
            }

            public String getTeach_url() {
                return teach_url;
            }

            public void setLive_id(int live_id) {
                this.live_id = live_id;
            }

            public void setSub_id(int sub_id) {
                this.sub_id = sub_id;
            }

            public void setTeach_name(String teach_name) {
                this.teach_name = teach_name;
            }

            public void setTeach_url(String teach_url) {
                this.teach_url = teach_url;
            }
        }

    }
}
