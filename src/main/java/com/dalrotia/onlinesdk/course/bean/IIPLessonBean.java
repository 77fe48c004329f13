/*
 * Models a lesson package as plain mutable beans: IIPLessonBean holds the package name, the cover
 * and a list of IIPListBean groups, and each group holds a title and its IIPChildrenBean rows.
 * IIPChildrenBean carries the data for one lesson, homework or service item and works as an
 * expandable, multi-type list entry. Most of its getters return raw fields, but several replace
 * empty values with defaults such as "0", "", "-1" or " ", and others derive state such as course
 * type, module type, lock state and homework status from several fields. getLessonOrderInfo builds
 * the LessonOrderInfo for a row by picking one of three sources: a new face-lesson object, the
 * stored out-lesson object, or the bean's own instance, which it updates in place. The copy
 * constructor and clone() both make shallow copies, so lists, nested beans and the order-info
 * object can end up shared between the copies.
 */
package com.dalrotia.onlinesdk.course.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.learningpackage.beans.LogsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LessonStatusManager;
import unnamed.DateTimeUtils;
import unnamed.PageType;

/**
 * Top-level holder for one package; it keeps no state beyond its three public fields, and its
 * getters and setters pass the same references in and out.
 */
public class IIPLessonBean {

    public String pack_name;
    public String cover;
    /**
     * Groups of lesson rows in display order; getList returns this same list object, so changes a
     * caller makes to it show up in this bean, and it is null until set.
     */
    public List<IIPListBean> list;

    public String getCover() {
        return cover;
    }

    public List<IIPListBean> getList() {
        return list;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setList(List<IIPListBean> list) {
        this.list = list;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    /**
     * A titled group within the package; children holds the rows under that title and is returned
     * and stored by reference.
     */
    public static class IIPListBean {

        public String title;
        public List<IIPChildrenBean> children;

        public List<IIPChildrenBean> getChildren() {
            return children;
        }

        public String getTitle() {
            return title;
        }

        public void setChildren(List<IIPChildrenBean> children) {
            this.children = children;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One row of the course tree. itemType feeds the multi-type adapter contract through
         * getItemType, getLevel feeds the expandable contract, and parentIIPChildrenBean links a
         * row to the row it sits under. Many behaviour checks branch on module_type, where 19
         * marks a service lesson and 22 a homework row.
         */
        public static class IIPChildrenBean extends AbstractExpandableItem<IIPChildrenBean> implements MultiItemEntity, Cloneable {

            /**
             * Returned unchanged by getItemType. On a parent row, the value 4 makes
             * getLessonOrderInfo and bindLessonOrderInfoOther act as if the row had no parent.
             */
            public int itemType;

            public int id;
            public int menu_id;
            /**
             * String menu id that becomes the order info's menu id through "" + new_menu_id, so a
             * null here turns into the text "null".
             */
            public String new_menu_id;
            public int course_live_id;
            public String live_name;
            /**
             * start_time and end_time are kept as strings. Their getters parse them to long and
             * give 0 when empty, while both order-info builders copy the raw strings into Other as
             * the live begin and end times.
             */
            public String start_time;
            public String end_time;
            public int room_type;
            /**
             * Passed to setSortIndex by both order-info builders.
             */
            public long sort_index;
            public long current_position;
            public String file_size;
            public String room_id;
            /**
             * getVid turns the value "0" into "", but a null stays null.
             */
            public String vid;

            public int watch_time;
            public boolean live_attendance;
            public boolean live_effective_attendance;
            /**
             * isOpen treats only 1 as open; every other value, 0 included, counts as closed.
             */
            public int is_open;
            /**
             * isWorkFinished checks only this flag equal to 1; it is separate from isWorkFinish,
             * which reads correct_state.
             */
            public int is_complete;

            public String room_info;
            public String record_id;
            public int operator;
            public int class_type;
            public int is_playback;
            public String playback_url;
            /**
             * Read with appoint_status by isAddLessonState, which is true only for the pair 2 and
             * 1.
             */
            public int appoint_option;
            public int evaluation_flag;
            /**
             * getName returns a single space in place of null or empty text, while the order-info
             * Other gets this raw field.
             */
            public String name;
            public long current_time;//当前时间
            /**
             * Main type switch for the row. The value 19 makes isServerLesson true and changes the
             * course type, the re-mapped module type and the order info, and 22 marks a homework
             * row for isHomeWorkType, isWorkLesson and getIIpReModuleType.
             */
            public int module_type;
            public long submit_time;//提交时间
            /**
             * A numeric timestamp held as text. getEndSubmitTime formats it, and
             * getEnd_submit_time returns it raw, or "" when empty.
             */
            public String end_submit_time;//结束提交时间
            /**
             * is_lock and locking_status are parsed as integers by isLockIng, so they must hold
             * numeric text whenever they are non-null.
             */
            public String is_lock;
            public String locking_status;
            public String lock_prompt;
            /**
             * isHasReply reads this field and is true for "2", "3" or "4".
             */
            public String property;
            /**
             * Copied into the order info as its Xiaoyu extension by both the default and the face
             * builders.
             */
            public String extend_xiaoyu;
            public ArrayList<LiveFile> live_sub;
            public String leaf_coding;
            public String default_appointment_package_id;
            public LogsBean logs;
            /**
             * getIipCourseType never reads this field; it computes "1" or "5" from module_type,
             * type and the parent. Only the setter, the copy constructor and toString use the
             * stored value.
             */
            public String iipCourseType;
            public String service_type;
            /**
             * Reused in several ways: as the homework id in the default Other, as the package id
             * of the face order info, and in getIndexId for service lessons. getService_id gives
             * "" when it is empty.
             */
            public String service_id;

            public String getDefault_appointment_package_id() {
                return default_appointment_package_id;
            }

            public void setDefault_appointment_package_id(String default_appointment_package_id) {
                this.default_appointment_package_id = default_appointment_package_id;
            }

            public String getLeaf_coding() {
                return leaf_coding;
            }

            public void setLeaf_coding(String leaf_coding) {
                this.leaf_coding = leaf_coding;
            }

            public void setEnd_submit_time(String end_submit_time) {
                this.end_submit_time = end_submit_time;
            }

            public String getIs_lock() {
                return is_lock;
            }

            public ArrayList<LiveFile> getLive_sub() {
                return live_sub;
            }

            public void setLive_sub(ArrayList<LiveFile> live_sub) {
                this.live_sub = live_sub;
            }

            public String getExtend_xiaoyu() {
                return extend_xiaoyu;
            }

            public void setExtend_xiaoyu(String extend_xiaoyu) {
                this.extend_xiaoyu = extend_xiaoyu;
            }

            public int getOperator() {
                return operator;
            }

            public void setOperator(int operator) {
                this.operator = operator;
            }

            public String getRecord_id() {
                // Gives "0" in place of a missing record id, so callers always get a non-empty
                // value.
                if (TextUtils.isEmpty(record_id)) return "0";
                return record_id;
            }

            /**
             * Attachment list, returned and copied by reference.
             */
            public ArrayList<PdfInfoBean> pdf_info;

            public String url;
            public String video_url;
            /**
             * getShow_status gives "0" when empty; f2fgoToPaper reads it only when correct_state
             * is null.
             */
            public String show_status;
            public String video_name;
            public String video_time;

            public String download_url;
            public int download_enable;

            public int allow_appendix;
            /**
             * getIs_force gives "0" when this is null or empty.
             */
            public String is_force;

            public int task_type;
            public VideoDownloadInfo download_info;

            public int appoint_status;
            public int level;

            public String practice_id;

            public String exam_id;

            public String getPaper_id() {
                // Falls back to exam_id when paper_id is empty; for example paper_id null with
                // exam_id "88" returns "88", and if both are empty the result is exam_id, which
                // may be null.
                if (TextUtils.isEmpty(paper_id)) return exam_id;
                return paper_id;
            }

            public void setPaper_id(String paper_id) {
                this.paper_id = paper_id;
            }

            public int getAnswer_enable() {
                return answer_enable;
            }

            public void setAnswer_enable(int answer_enable) {
                this.answer_enable = answer_enable;
            }

            public String paper_id;
            /**
             * isShowWorkMenuButton requires this to be 1 for correct_state "1", and accepts it as
             * one of two ways to qualify for "2".
             */
            public int answer_enable;

            public String nwn_exam_id;

            public int paper_pattern;

            /**
             * getCorrect_state gives "-1" when this is empty. "0" forms one group in isRequireType
             * and f2fgoToPaper, while "1", "2" and "3" form the finished group used by
             * isWorkFinish and isRequireType.
             */
            public String correct_state;
            public long actual_end_time;//实际结束时间
            public int is_done;
            public int is_task;
            public int is_correct;

            public String task_id;

            public String type;
            public String service_label;
            /**
             * A non-empty list marks a row that contains service items: getIIpReModuleType then
             * returns 19 and isHomeWorkType returns false. The order-info builders only check
             * whether the parent's list is non-null, so a parent with an empty list still yields
             * "19".
             */
            public List<IIPChildrenBean> service_info;
            /**
             * Read by getIipCourseType, by both Other builders and by
             * getParentIIPChildrenBeanType; a null value counts as a top-level row.
             */
            public IIPChildrenBean parentIIPChildrenBean;

            public String t_id;
            /**
             * Three views of s_id exist: getS_id gives "0" when it is empty, getSId gives "", and
             * the default Other gets the raw value, which may be null.
             */
            public String s_id;

            public int share_enable;
            public PackageListBean packageListBean;

            public String task_total;
            public String task_complete_total;

            @Override
            public String toString() {
                // Writes a fixed set of fields only; new_menu_id, vid and several others are left
                // out. The parent and service_info entries are written through their own toString.
                return "IIPChildrenBean{" +
                        "itemType=" + itemType +
                        ", id=" + id +
                        ", menu_id=" + menu_id +
                        ", course_live_id=" + course_live_id +
                        ", live_name='" + live_name + '\'' +
                        ", start_time='" + start_time + '\'' +
                        ", end_time='" + end_time + '\'' +
                        ", room_type=" + room_type +
                        ", sort_index=" + sort_index +
                        ", current_position=" + current_position +
                        ", file_size='" + file_size + '\'' +
                        ", room_id='" + room_id + '\'' +
                        ", room_info='" + room_info + '\'' +
                        ", record_id='" + record_id + '\'' +
                        ", operator=" + operator +
                        ", class_type=" + class_type +
                        ", is_playback=" + is_playback +
                        ", playback_url='" + playback_url + '\'' +
                        ", appoint_option=" + appoint_option +
                        ", evaluation_flag=" + evaluation_flag +
                        ", name='" + name + '\'' +
                        ", current_time=" + current_time +
                        ", module_type=" + module_type +
                        ", extend_xiaoyu='" + extend_xiaoyu + '\'' +
                        ", live_sub=" + live_sub +
                        ", package_id='" + package_id + '\'' +
                        ", leaf_coding='" + leaf_coding + '\'' +
                        ", default_appointment_package_id='" + default_appointment_package_id + '\'' +
                        ", logs=" + logs +
                        ", iipCourseType='" + iipCourseType + '\'' +
                        ", task_id='" + task_id + '\'' +
                        ", video_name='" + video_name + '\'' +
                        ", video_url='" + video_url + '\'' +
                        ", task_type=" + task_type +
                        ", video_time='" + video_time + '\'' +
                        ", download_url='" + download_url + '\'' +
                        ", url='" + url + '\'' +
                        ", download_enable=" + download_enable +
                        ", pdf_info=" + pdf_info +
                        ", appoint_status=" + appoint_status +
                        ", level=" + level +
                        ", download_info=" + download_info +
                        ", practice_id='" + practice_id + '\'' +
                        ", exam_id='" + exam_id + '\'' +
                        ", paper_id='" + paper_id + '\'' +
                        ", answer_enable=" + answer_enable +
                        ", nwn_exam_id='" + nwn_exam_id + '\'' +
                        ", paper_pattern=" + paper_pattern +
                        ", show_status='" + show_status + '\'' +
                        ", submit_time=" + submit_time +
                        ", end_submit_time='" + end_submit_time + '\'' +
                        ", is_correct=" + is_correct +
                        ", is_force='" + is_force + '\'' +
                        ", locking_status='" + locking_status + '\'' +
                        ", lock_prompt='" + lock_prompt + '\'' +
                        ", is_lock='" + is_lock + '\'' +
                        ", service_type='" + service_type + '\'' +
                        ", service_id='" + service_id + '\'' +
                        ", type='" + type + '\'' +
                        ", service_label='" + service_label + '\'' +
                        ", service_info=" + service_info +
                        ", parentIIPChildrenBean=" + parentIIPChildrenBean +
                        ", t_id='" + t_id + '\'' +
                        ", s_id='" + s_id + '\'' +
                        ", correct_state='" + correct_state + '\'' +
                        ", allow_repeat=" + allow_repeat +
                        ", allow_appendix=" + allow_appendix +
                        ", property='" + property + '\'' +
                        ", serverPackageData=" + serverPackageData +
                        ", service_label_info=" + service_label_info +
                        ", tagPosition=" + tagPosition +
                        ", taskId='" + taskId + '\'' +
                        ", lessonOrderInfo=" + lessonOrderInfo +
                        '}';
            }

            public void setIs_force(String is_force) {
                this.is_force = is_force;
            }

            public IIPChildrenBean() {
            }

            /**
             * Copies most fields, many through getters, so the copy holds normalized values rather
             * than raw ones; lists, nested beans and the parent are shared by reference. Fields
             * this constructor never assigns, such as allow_repeat, allow_appendix, property,
             * is_task, service_package_type, isLastItem, children_module_types and
             * courseChildBeanOnlyPackageBean, keep their defaults in the copy. As a result,
             * isOutIipLesson and isHasReply return false on the copy.
             */
            public IIPChildrenBean(IIPChildrenBean bean) {
                itemType = bean.getItemType();
                id = bean.getId();
                menu_id = bean.getMenu_id();
                new_menu_id = bean.getNew_menu_id();
                course_live_id = bean.getCourse_live_id();
                live_name = bean.getLive_name();
                // The raw time strings are copied directly because their getters return parsed
                // longs rather than the original text.
                start_time = bean.start_time;
                end_time = bean.end_time;
                room_type = bean.getRoom_type();
                sort_index = bean.getSort_index();
                current_position = bean.getCurrent_position();
                file_size = bean.getFile_size();
                room_id = bean.getRoom_id();
                room_info = bean.getRoom_info();
                // Read through the getter, so an empty source record_id is stored as "0" in the
                // copy.
                record_id = bean.getRecord_id();
                operator = bean.getOperator();
                class_type = bean.getClass_type();
                is_playback = bean.is_playback;
                playback_url = bean.playback_url;
                appoint_option = bean.appoint_option;
                evaluation_flag = bean.evaluation_flag;
                name = bean.name;
                current_time = bean.current_time;
                module_type = bean.module_type;
                extend_xiaoyu = bean.extend_xiaoyu;
                // Same list instance as the source; adding or removing entries on one bean changes
                // the other.
                live_sub = bean.live_sub;
                package_id = bean.package_id;
                leaf_coding = bean.leaf_coding;
                default_appointment_package_id = bean.default_appointment_package_id;
                logs = bean.logs;
                iipCourseType = bean.iipCourseType;
                task_id = bean.task_id;
                video_name = bean.video_name;
                video_url = bean.video_url;
                task_type = bean.task_type;
                video_time = bean.video_time;
                download_url = bean.download_url;
                url = bean.url;
                download_enable = bean.download_enable;
                pdf_info = bean.pdf_info;
                appoint_status = bean.appoint_status;
                level = bean.level;
                download_info = bean.download_info;
                practice_id = bean.practice_id;
                exam_id = bean.exam_id;
                answer_enable = bean.answer_enable;
                nwn_exam_id = bean.nwn_exam_id;
                paper_pattern = bean.paper_pattern;
                show_status = bean.show_status;
                submit_time = bean.submit_time;
                // Through the getter, a null end_submit_time becomes "" in the copy.
                end_submit_time = bean.getEnd_submit_time();
                is_correct = bean.is_correct;
                locking_status = bean.locking_status;
                lock_prompt = bean.lock_prompt;
                is_lock = bean.is_lock;
                service_type = bean.service_type;
                // service_id becomes "" when empty, and t_id and s_id just below become "0", so
                // later raw reads on the copy differ from the source's; for example the copy's
                // Other gets hw_course_id "0" where the source's got null.
                service_id = bean.getService_id();
                type = bean.getType();
                service_label = bean.getService_label();
                service_info = bean.getService_info();
                t_id = bean.getT_id();
                s_id = bean.getS_id();
                serverPackageData = bean.getServerPackageData();
                service_label_info = bean.getService_label_info();
                tagPosition = bean.getTagPosition();
                // Calls the source's getLessonOrderInfo, which refreshes the source in place. In
                // the default branch the copy then shares that same LessonOrderInfo instance, so
                // setLessonOrderInfo on either bean changes both. For a face lesson the copy gets
                // a detached new object, and for a lesson with service_package_type "4" it gets
                // the source's outLessonLessonOrderInfo, or keeps its own new one when that is unset.
                LessonOrderInfo sourceOrderInfo = bean.getLessonOrderInfo();
                if (sourceOrderInfo != null) lessonOrderInfo = sourceOrderInfo;
                // A null correct_state becomes "-1" here. On the copy, f2fgoToPaper then takes its
                // correct_state branch and returns false rather than reading show_status.
                correct_state = bean.getCorrect_state();
                is_correct = bean.getIs_correct();
                // A missing is_force is stored as "0".
                is_force = bean.getIs_force();
                packageListBean = bean.getPackageListBean();
                task_total = bean.getTask_total();
                task_complete_total = bean.getTask_complete_total();
                share_enable = bean.getShare_enable();
                outLessonLessonOrderInfo = bean.getOutLessonLessonOrderInfo();
                // The paper_id fallback is resolved here, so a copy whose source had no paper_id
                // stores exam_id as its paper_id.
                paper_id = bean.getPaper_id();
                // A source vid of "0" is stored as "" in the copy.
                vid = bean.getVid();
                playback_mode = bean.getPlayback_mode();
                face_service_type = bean.getFace_service_type();
                service_catalog_name = bean.getService_catalog_name();
                // The copy points at the same parent object, so getIipCourseType and the
                // parent-based module type in the order info resolve as they do for the source.
                parentIIPChildrenBean = bean.getParentIIPChildrenBean();
                itemDataFrom = bean.getItemDataFrom();
                showPreLine = bean.isShowPreLine();
                has_level = bean.getHas_level();
                is_done = bean.getIs_done();
                level_name = bean.getLevel_name();
                prefix = bean.getPrefix();
                bc_id = bean.getBc_id();
                image = bean.getImage();
                service_menu_id = bean.getService_menu_id();
                simulate_id = bean.getSimulate_id();
                showPrefix = bean.isShowPrefix();
                children_count = bean.getChildren_count();
                submit = bean.getSubmit();
                homework_type = bean.getHomework_type();
                work_type = bean.getWork_type();
                is_open = bean.getIs_open();
                enable_status = bean.getEnable_status();
                is_complete = bean.getIs_complete();
                actual_end_time = bean.getActual_end_time();
                watch_time = bean.getWatch_time();
                live_attendance = bean.getLive_attendance();
                live_effective_attendance = bean.getLive_effective_attendance();
            }

            @Override
            public IIPChildrenBean clone() throws CloneNotSupportedException {
                // Uses Object.clone, a shallow field-by-field copy; every list, nested bean and
                // the lessonOrderInfo instance are shared with the original, and no getter
                // normalization is applied.
                return (IIPChildrenBean) super.clone();
            }

            public String service_package_type;
            public int homework_type;
            public int work_type;

            /**
             * Where the row came from; isFromServerList is true only for 1, and the default is 0.
             */
            public int itemDataFrom = 0;
            /**
             * Nested entries for a service package, copied by reference in the copy constructor.
             */
            public ArrayList<MultiItemEntity> serverPackageData;
            public ArrayList<IIPServerLabel> service_label_info;
            public int tagPosition;
            public String taskId;

            /**
             * Builds a key with no separator: for a service lesson service_id + s_id, so "12" and
             * "7" give "127"; otherwise package_id + menu_id, so "3" and 45 give "345". A null
             * part becomes the text "null".
             */
            public String getIndexId() {
                if (isServerLesson()) return service_id + s_id;
                return package_id + menu_id;
            }

            /**
             * Always returns an empty string.
             */
            public String getFinalId() {
                return "";
            }


            @Override
            public int getItemType() {
                // Gives the adapter the raw itemType, so the view type changes only when
                // setItemType is called.
                return itemType;
            }

            public int getId() {
                return id;
            }

            public int getMenu_id() {
                return menu_id;
            }

            public String getNew_menu_id() {
                return new_menu_id;
            }

            public int getCourse_live_id() {
                return course_live_id;
            }

            public String getLive_name() {
                return live_name;
            }

            public long getStart_time() {
                // Gives 0 for empty text; any non-numeric text throws NumberFormatException.
                // getEnd_time below follows the same rule.
                return TextUtils.isEmpty(start_time) ? 0 : Long.parseLong(start_time);
            }

            public long getEnd_time() {
                return TextUtils.isEmpty(end_time) ? 0 : Long.parseLong(end_time);
            }

            public int getRoom_type() {
                return room_type;
            }

            public long getSort_index() {
                return sort_index;
            }

            public long getCurrent_position() {
                return current_position;
            }

            public String getFile_size() {
                return file_size;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getRoom_info() {
                return room_info;
            }

            public int getClass_type() {
                return class_type;
            }


            public int getIs_playback() {
                return is_playback;
            }

            public String getPlayback_url() {
                return playback_url;
            }

            public int getAppoint_option() {
                return appoint_option;
            }

            public int getEvaluation_flag() {
                return evaluation_flag;
            }

            public String getName() {
                return TextUtils.isEmpty(name) ? " " : name;
            }

            public long getCurrent_time() {
                return current_time;
            }

            public String getPackage_id() {
                return package_id;
            }

            public LogsBean getLogs() {
                return logs;
            }

            public String getIipCourseType() {
                // Returns "5" only when all three conditions hold: module_type 19, type "0" or
                // "1", and a parent. For example module_type 19, type "1" and a parent set gives
                // "5", while the same row without a parent gives "1".
                if (module_type == 19 && (TextUtils.equals(type, "1") || TextUtils.equals(type, "0")) && parentIIPChildrenBean != null)
                    return "5";
                else return "1";
            }

            public int getModule_type() {
                return module_type;
            }

            public String getShow_status() {
                // Gives "0" when empty, so f2fgoToPaper treats a missing status as not "1".
                if (TextUtils.isEmpty(show_status)) return "0";
                return show_status;
            }

            public String getVideo_name() {
                return video_name;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getVideo_time() {
                return video_time;
            }


            public String getDownload_url() {
                return download_url;
            }

            public String getUrl() {
                return url;
            }

            public int getDownload_enable() {
                return download_enable;
            }

            public ArrayList<PdfInfoBean> getPdf_info() {
                return pdf_info;
            }

            public int getAppoint_status() {
                return appoint_status;
            }



            public int getIs_correct() {
                return is_correct;
            }


            public String getIs_force() {
                if (TextUtils.isEmpty(is_force)) return "0";
                return is_force;
            }

            public String getLocking_status() {
                return locking_status;
            }

            public String getLock_prompt() {
                return lock_prompt;
            }

            @Override
            public int getLevel() {
                return level;
            }

            public VideoDownloadInfo getDownload_info() {
                return download_info;
            }

            public String getPractice_id() {
                return practice_id;
            }

            public String getExam_id() {
                return exam_id;
            }

            public String getNwn_exam_id() {
                return nwn_exam_id;
            }

            public int getPaper_pattern() {
                return paper_pattern;
            }

            public long getSubmit_time() {
                return submit_time;
            }

            public String getEndSubmitTime() {
                // Returns "" for empty text or "0". Otherwise it parses the text as a long and
                // formats it; any failure in parsing or formatting also gives "".
                if (TextUtils.isEmpty(end_submit_time) || end_submit_time.equals("0"))
                    return "";
                try {
                    return DateTimeUtils.formatDateDotTime(Long.parseLong(end_submit_time));
                } catch (Exception e) {
                    return "";
                }
            }

            public String getEnd_submit_time() {
                // Unlike getEndSubmitTime, this returns the stored text unformatted, "0" included.
                if (TextUtils.isEmpty(end_submit_time)) return "";
                return end_submit_time;
            }

            public String getType() {
                return type;
            }

            public String getService_id() {
                // Gives "" in place of null, which keeps concatenations made through this getter
                // free of "null".
                if (TextUtils.isEmpty(service_id)) return "";
                return service_id;
            }

            public String getService_type() {
                return service_type;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMenu_id(int menu_id) {
                this.menu_id = menu_id;
            }

            public void setNew_menu_id(String new_menu_id) {
                this.new_menu_id = new_menu_id;
            }

            public void setCourse_live_id(int course_live_id) {
                this.course_live_id = course_live_id;
            }

            public void setLive_name(String live_name) {
                this.live_name = live_name;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setRoom_type(int room_type) {
                this.room_type = room_type;
            }

            public void setSort_index(long sort_index) {
                this.sort_index = sort_index;
            }

            public void setCurrent_position(long current_position) {
                this.current_position = current_position;
            }

            public void setFile_size(String file_size) {
                this.file_size = file_size;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public void setRoom_info(String room_info) {
                this.room_info = room_info;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }


            public void setClass_type(int class_type) {
                this.class_type = class_type;
            }


            public void setPlayback_url(String playback_url) {
                this.playback_url = playback_url;
            }

            public void setAppoint_option(int appoint_option) {
                this.appoint_option = appoint_option;
            }

            public void setEvaluation_flag(int evaluation_flag) {
                this.evaluation_flag = evaluation_flag;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCurrent_time(long current_time) {
                this.current_time = current_time;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }


            public void setIipCourseType(String iipCourseType) {
                this.iipCourseType = iipCourseType;
            }

            public void setPdf_info(ArrayList<PdfInfoBean> pdf_info) {
                this.pdf_info = pdf_info;
            }

            public void setAppoint_status(int appoint_status) {
                this.appoint_status = appoint_status;
            }

            public void setDownload_enable(int download_enable) {
                this.download_enable = download_enable;
            }

            public void setDownload_info(VideoDownloadInfo download_info) {
                this.download_info = download_info;
            }

            public void setDownload_url(String download_url) {
                this.download_url = download_url;
            }

            public void setExam_id(String exam_id) {
                this.exam_id = exam_id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setLocking_status(String locking_status) {
                this.locking_status = locking_status;
            }

            public void setLock_prompt(String lock_prompt) {
                this.lock_prompt = lock_prompt;
            }

            public void setLogs(LogsBean logs) {
                this.logs = logs;
            }

            public void setModule_type(int module_type) {
                this.module_type = module_type;
            }

            public void setNwn_exam_id(String nwn_exam_id) {
                this.nwn_exam_id = nwn_exam_id;
            }

            public void setPaper_pattern(int paper_pattern) {
                this.paper_pattern = paper_pattern;
            }

            public void setPractice_id(String practice_id) {
                this.practice_id = practice_id;
            }

            public void setShow_status(String show_status) {
                this.show_status = show_status;
            }

            public void setSubmit_time(long submit_time) {
                this.submit_time = submit_time;
            }

            public void setService_type(String service_type) {
                this.service_type = service_type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public void setVideo_time(String video_time) {
                this.video_time = video_time;
            }


            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public String getCorrect_state() {
                if (TextUtils.isEmpty(correct_state)) return "-1";
                return correct_state;
            }

            public void setCorrect_state(String correct_state) {
                this.correct_state = correct_state;
            }

            public void setIs_correct(int is_correct) {
                this.is_correct = is_correct;
            }

            public int getIs_done() {
                return is_done;
            }

            public void setIs_done(int is_done) {
                this.is_done = is_done;
            }

            public int getIs_task() {
                return is_task;
            }

            public void setIs_task(int is_task) {
                this.is_task = is_task;
            }

            public PackageListBean getPackageListBean() {
                return packageListBean;
            }

            public void setPackageListBean(PackageListBean packageListBean) {
                this.packageListBean = packageListBean;
            }

            public String getService_label() {
                return service_label;
            }

            public void setService_label(String service_label) {
                this.service_label = service_label;
            }

            public List<IIPChildrenBean> getService_info() {
                return service_info;
            }

            public void setService_info(List<IIPChildrenBean> service_info) {
                this.service_info = service_info;
            }


            public String getT_id() {
                if (TextUtils.isEmpty(t_id)) return "0";
                return t_id;
            }

            public String getS_id() {
                if (TextUtils.isEmpty(s_id)) return "0";
                return s_id;
            }

            public String getSId() {
                if (TextUtils.isEmpty(s_id)) return "";
                return s_id;
            }

            public void setT_id(String t_id) {
                this.t_id = t_id;
            }

            public void setS_id(String s_id) {
                this.s_id = s_id;
            }


            public void setIs_playback(int is_playback) {
                this.is_playback = is_playback;
            }

            public int getShare_enable() {
                return share_enable;
            }

            public void setShare_enable(int share_enable) {
                this.share_enable = share_enable;
            }

            public String getTask_id() {
                return task_id;
            }

            public void setTask_id(String task_id) {
                this.task_id = task_id;
            }

            public String getTask_total() {
                return task_total;
            }

            public String getTask_complete_total() {
                return task_complete_total;
            }

            public void setTask_complete_total(String task_complete_total) {
                this.task_complete_total = task_complete_total;
            }

            public void setTask_total(String task_total) {
                this.task_total = task_total;
            }

            public int getTask_type() {
                return task_type;
            }

            public void setTask_type(int task_type) {
                this.task_type = task_type;
            }

            public int getAllow_appendix() {
                return allow_appendix;
            }

            public void setAllow_appendix(int allow_appendix) {
                this.allow_appendix = allow_appendix;
            }


            public ArrayList<MultiItemEntity> getServerPackageData() {
                return serverPackageData;
            }

            public void setServerPackageData(ArrayList<MultiItemEntity> serverPackageData) {
                this.serverPackageData = serverPackageData;
            }


            public ArrayList<IIPServerLabel> getService_label_info() {
                return service_label_info;
            }

            public void setService_label_info(ArrayList<IIPServerLabel> service_label_info) {
                this.service_label_info = service_label_info;
            }

            public int getTagPosition() {
                return tagPosition;
            }

            public void setTagPosition(int tagPosition) {
                this.tagPosition = tagPosition;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }


            /**
             * Copies eight fields into the existing lessonOrderInfo instance rather than replacing
             * it, so any bean sharing that instance also sees the change. A null argument is
             * ignored. The version copied here is overwritten with "0" by the next default-branch
             * call to getLessonOrderInfo.
             */
            public void setLessonOrderInfo(LessonOrderInfo lessonOrderInfo) {
                if (lessonOrderInfo != null) {
                    this.lessonOrderInfo.setCid(lessonOrderInfo.getCid());
                    this.lessonOrderInfo.setCoding(lessonOrderInfo.getCoding());
                    this.lessonOrderInfo.setCourseId(lessonOrderInfo.getCourseId());
                    this.lessonOrderInfo.setOrderId(lessonOrderInfo.getOrderId());
                    this.lessonOrderInfo.setPackageId(lessonOrderInfo.getPackageId());
                    this.lessonOrderInfo.setPackageName(lessonOrderInfo.getPackageName());
                    this.lessonOrderInfo.setPackageUrl(lessonOrderInfo.getPackageUrl());
                    this.lessonOrderInfo.setVersion(lessonOrderInfo.getVersion());
                }
            }

            /**
             * Replaces Other on the current instance; since getLessonOrderInfo attaches its own
             * Other only when none is present, an Other set here stays in place through later
             * calls.
             */
            public void setLessonOrderInfoOther(LessonOrderInfo.Other other) {
                this.lessonOrderInfo.setOther(other);
            }

            /**
             * Swaps in a different instance, unlike setLessonOrderInfo; a null argument is
             * ignored, so the field stays non-null for the methods that dereference it.
             */
            public void resetLessonOrderInfo(LessonOrderInfo lessonOrderInfo) {
                if (lessonOrderInfo != null) {
                    this.lessonOrderInfo = lessonOrderInfo;
                }
            }

            /**
             * Starts non-null because setLessonOrderInfo, setLessonOrderInfoOther and
             * getLessonOrderInfo all dereference it without a check.
             */
            public LessonOrderInfo lessonOrderInfo = new LessonOrderInfo();

            /**
             * Picks the source in a fixed order: a non-empty face_service_type first, then
             * service_package_type "4", and otherwise the bean's own instance refreshed in place.
             * Only the last branch changes this bean's state.
             */
            public LessonOrderInfo getLessonOrderInfo() {
                if (!TextUtils.isEmpty(face_service_type)) {
                    return getFaceLessonOrderInfo();
                } else if (isOutIipLesson()) {
                    // Can return null when the out-lesson info was never set.
                    return outLessonLessonOrderInfo;
                } else {
                    lessonOrderInfo.setMenuId("" + new_menu_id);
                    lessonOrderInfo.setIipCourseType(getIipCourseType());
                    lessonOrderInfo.setXiaoyuExt(extend_xiaoyu);
                    // The version is forced to "0" on every call in this branch, whatever an
                    // earlier setLessonOrderInfo copied in.
                    lessonOrderInfo.setVersion("0");
                    lessonOrderInfo.setSortIndex(getSort_index());
                    // A service lesson always reports "19"; any other row reports its own
                    // module_type as text, so 22 gives "22".
                    lessonOrderInfo.setModule_type(isServerLesson() ? "19" : "" + module_type);
                    LessonOrderInfo.Other other = new LessonOrderInfo.Other();
                    // A parent whose itemType is not 4 decides Other's module type: "19" if the
                    // parent's service_info is non-null, even when empty, or else the parent's
                    // module_type. With no usable parent, only an own module_type of 19 sets it;
                    // otherwise it stays unset.
                    if (getParentIIPChildrenBean() != null && getParentIIPChildrenBean().itemType != 4) {
                        if (getParentIIPChildrenBean().service_info != null) {
                            other.setModule_type("19");
                        } else {
                            other.setModule_type("" + getParentIIPChildrenBean().module_type);
                        }
                    } else if (module_type == 19) {
                        other.setModule_type("19");
                    }
                    // Uses the re-mapped type, so a homework row with module_type 22 and work_type
                    // 0 reports "5".
                    other.setHw_module_type("" + getIIpReModuleType());
                    other.setHw_course_id(s_id);
                    other.setHomework_id(service_id);
                    other.setIsPlayBack("" + is_playback);
                    other.setLivingBeginTime(start_time);
                    other.setLivingEndTime(end_time);
                    other.setName(name);
                    // A fresh Other is built on every call but attached only when none exists, so
                    // after the first call later changes to name, times or ids do not reach the
                    // attached Other unless setLessonOrderInfoOther replaces it.
                    if (lessonOrderInfo.getOther() == null)
                        lessonOrderInfo.setOther(other);
                    return lessonOrderInfo;
                }
            }

            /**
             * Builds the same Other that getLessonOrderInfo builds but returns it without
             * attaching it. Passing the result to setLessonOrderInfoOther refreshes an Other that
             * has gone stale.
             */
            public LessonOrderInfo.Other bindLessonOrderInfoOther() {
                LessonOrderInfo.Other other = new LessonOrderInfo.Other();
                if (getParentIIPChildrenBean() != null && getParentIIPChildrenBean().itemType != 4) {
                    if (getParentIIPChildrenBean().service_info != null) {
                        other.setModule_type("19");
                    } else {
                        other.setModule_type("" + getParentIIPChildrenBean().module_type);
                    }
                } else if (module_type == 19) {
                    other.setModule_type("19");
                }
                other.setHw_module_type("" + getIIpReModuleType());
                other.setHw_course_id(s_id);
                other.setHomework_id(service_id);
                other.setIsPlayBack("" + is_playback);
                other.setLivingBeginTime(start_time);
                other.setLivingEndTime(end_time);
                other.setName(name);
                return other;
            }

            /**
             * Builds a new object on every call, so changes made to the result are not kept by
             * this bean. It uses version "4", module type "19", service_id as the package id and
             * the numeric id as the menu id.
             */
            public LessonOrderInfo getFaceLessonOrderInfo() {
                LessonOrderInfo mLessonOrderInfo = new LessonOrderInfo();
                mLessonOrderInfo.setXiaoyuExt(extend_xiaoyu);
                mLessonOrderInfo.setVersion("4");
                mLessonOrderInfo.setSortIndex(getSort_index());
                mLessonOrderInfo.setModule_type("19");
                // The coding is "cls" followed by the code from PageType.Companion; the result
                // depends on that shared value at call time.
                mLessonOrderInfo.setCoding("cls" + PageType.Companion.getCode());
                mLessonOrderInfo.setPackageId("" + service_id);
                mLessonOrderInfo.setMenuId("" + id);
                LessonOrderInfo.Other other = new LessonOrderInfo.Other();
                other.setHw_module_type(String.valueOf(getIIpReModuleType()));
                other.setService_type(face_service_type);
                // Other gets a module type only for homework rows with module_type 22; other rows
                // leave it unset.
                if (module_type == 22) {
                    other.setModule_type(String.valueOf(22));
                }
                if (mLessonOrderInfo.getOther() == null)
                    mLessonOrderInfo.setOther(other);

                return mLessonOrderInfo;
            }

            public int has_level;

            public int getHas_level() {
                return has_level;
            }

            public void setHas_level(int has_level) {
                this.has_level = has_level;
            }

            public boolean isLastItem() {
                return isLastItem;
            }

            public void setLastItem(boolean lastItem) {
                isLastItem = lastItem;
            }

            /**
             * Display flag with a default of false; the copy constructor does not carry it over.
             */
            public boolean isLastItem = false;

            public boolean isShowPreLine() {
                return showPreLine;
            }

            public void setShowPreLine(boolean showPreLine) {
                this.showPreLine = showPreLine;
            }

            public boolean showPreLine;

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String level_name;

            public String getPrefix() {
                return prefix;
            }

            public void setPrefix(String prefix) {
                this.prefix = prefix;
            }

            public String prefix;

            public String getBc_id() {
                if (TextUtils.isEmpty(bc_id)) return "";
                return bc_id;
            }

            public void setBc_id(String bc_id) {
                this.bc_id = bc_id;
            }

            public String bc_id;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String image;

            public String getService_menu_id() {
                return service_menu_id;
            }

            public void setService_menu_id(String service_menu_id) {
                this.service_menu_id = service_menu_id;
            }

            public String service_menu_id;
            /**
             * Starts as "" rather than null; getWorkLabel reads it.
             */
            public String service_catalog_name = "";

            public String getService_catalog_name() {
                return service_catalog_name;
            }

            public void setService_catalog_name(String service_catalog_name) {
                this.service_catalog_name = service_catalog_name;
            }

            /**
             * Maps module_type 22 by work_type: 0 gives 5, 1 gives 4, and any other value keeps
             * 22. Module_type 19 gives 19 when service_info has entries and otherwise asks
             * LessonStatusManager's shared instance, passing this bean. Every other module_type is
             * returned unchanged.
             */
            public int getIIpReModuleType() {
                int moduleType = module_type;

                if (module_type == 22) {
                    if (work_type == 0) {
                        moduleType = 5;
                    } else if (work_type == 1) {
                        moduleType = 4;
                    }

                } else if (module_type == 19) {
                    if (service_info != null && !service_info.isEmpty()) {
                        moduleType = 19;
                    } else {
                        moduleType = LessonStatusManager.Companion.getInstance().getIIpServerLessonModuleType(this);
                    }
                }
                return moduleType;
            }

            public String getService_package_type() {
                return service_package_type;
            }

            public void setService_package_type(String service_package_type) {
                this.service_package_type = service_package_type;
            }


            /**
             * Returns "" when the catalog name is empty or equals the first literal, and returns
             * the second literal for any other name.
             */
            public String getWorkLabel() {
                if (TextUtils.isEmpty(service_catalog_name)) return "";
                if (TextUtils.equals(service_catalog_name, "随堂作业")) return "";
                return "作业";
            }

            public int getHomework_type() {
                return homework_type;
            }

            public void setHomework_type(int homework_type) {
                this.homework_type = homework_type;
            }

            public int getWork_type() {
                return work_type;
            }

            public void setWork_type(int work_type) {
                this.work_type = work_type;
            }

            public int getChildren_count() {
                return children_count;
            }

            public void setChildren_count(int children_count) {
                this.children_count = children_count;
            }

            public int children_count;

            /**
             * Stored and returned by reference; nothing in this class reads it, and the copy
             * constructor leaves it null.
             */
            public int[] children_module_types;

            public int[] getChildren_module_types() {
                return children_module_types;
            }

            public void setChildren_module_types(int[] children_module_types) {
                this.children_module_types = children_module_types;
            }

            public int getSubmit() {
                return submit;
            }

            public void setSubmit(int submit) {
                this.submit = submit;
            }

            public int submit;


            public String getSimulate_id() {
                return simulate_id;
            }

            public void setSimulate_id(String simulate_id) {
                this.simulate_id = simulate_id;
            }

            public String simulate_id;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            public boolean isOpen() {
                return is_open == 1;
            }

            public int getEnable_status() {
                return enable_status;
            }

            public void setEnable_status(int enable_status) {
                this.enable_status = enable_status;
            }

            public int enable_status;

            public int getIs_complete() {
                return is_complete;
            }

            public void setIs_complete(int is_complete) {
                this.is_complete = is_complete;
            }

            public long getActual_end_time() {
                return actual_end_time;
            }

            public void setActual_end_time(long actual_end_time) {
                this.actual_end_time = actual_end_time;
            }

            public int getWatch_time() {
                return watch_time;
            }

            public void setWatch_time(int watch_time) {
                this.watch_time = watch_time;
            }

            public boolean getLive_attendance() {
                return live_attendance;
            }

            public void setLive_attendance(boolean live_attendance) {
                this.live_attendance = live_attendance;
            }

            public boolean getLive_effective_attendance() {
                return live_effective_attendance;
            }

            public void setLive_effective_attendance(boolean live_effective_attendance) {
                this.live_effective_attendance = live_effective_attendance;
            }


            /**
             * True only for the exact text "4"; a null or any other value takes the other branches
             * of getLessonOrderInfo.
             */
            public boolean isOutIipLesson() {
                return TextUtils.equals(service_package_type, "4");
            }

            public CourseChildBeanOnlyPackageBean getCourseChildBeanOnlyPackageBean() {
                return courseChildBeanOnlyPackageBean;
            }

            public void setCourseChildBeanOnlyPackageBean(CourseChildBeanOnlyPackageBean courseChildBeanOnlyPackageBean) {
                this.courseChildBeanOnlyPackageBean = courseChildBeanOnlyPackageBean;
            }

            public String package_id;


            public void setService_id(String service_id) {
                this.service_id = service_id;
            }

            public void setIs_lock(String is_lock) {
                this.is_lock = is_lock;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * One entry of live_sub: a teaching file with an id, a name, a link and a numeric link
             * type, all set and read through plain accessors.
             */
            public static class LiveFile {
                public int sub_id;
                public String teach_name;
                public String teach_url;
                public int url_type;

                public void setSub_id(int sub_id) {
                    this.sub_id = sub_id;
                }

                public void setTeach_name(String teach_name) {
                    this.teach_name = teach_name;
                }

                public void setTeach_url(String teach_url) {
                    this.teach_url = teach_url;
                }

                public void setUrl_type(int url_type) {
                    this.url_type = url_type;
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

                public int getUrl_type() {
                    return url_type;
                }
            }

            /**
             * Attachment entry; it implements Serializable so it can be written with standard Java
             * serialization, and every field is plain text.
             */
            public static class PdfInfoBean implements java.io.Serializable {
                public String size;
                public String url;
                public String name;
                public String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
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
            }


            /**
             * Download details for a video: an id, a key and a url, held as plain text with no
             * logic of their own.
             */
            public static class VideoDownloadInfo {

                public String id;
                public String key;
                public String url;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }


            public boolean showPrefix;

            public boolean isShowPrefix() {
                return showPrefix;
            }

            public void setShowPrefix(boolean showPrefix) {
                this.showPrefix = showPrefix;
            }

            public String getFace_service_type() {
                return face_service_type;
            }

            public void setFace_service_type(String face_service_type) {
                this.face_service_type = face_service_type;
            }

            public String face_service_type;

            public IIPChildrenBean getParentIIPChildrenBean() {
                return parentIIPChildrenBean;
            }

            public void setParentIIPChildrenBean(IIPChildrenBean parentIIPChildrenBean) {
                this.parentIIPChildrenBean = parentIIPChildrenBean;
            }

            /**
             * Returns "" without a parent; otherwise the parent's re-mapped module type as text,
             * for example "4" for a homework parent with work_type 1.
             */
            public String getParentIIPChildrenBeanType() {
                if (parentIIPChildrenBean == null) return "";
                return "" + parentIIPChildrenBean.getIIpReModuleType();
            }

            /**
             * Reads through getCorrect_state, so a null state counts as "-1" and returns false.
             */
            public boolean isWorkFinish() {
                return getCorrect_state().equals("1") || getCorrect_state().equals("2")
                        || getCorrect_state().equals("3");
            }

            /**
             * The argument must be non-null because state.equals is called on it. "0" matches only
             * a correct_state of "0", and any other argument matches the finished states "1", "2"
             * and "3".
             */
            public boolean isRequireType(String state) {
                if (state.equals("0")) {
                    if (getCorrect_state().equals("0")) {
                        return true;
                    }
                } else {
                    if (getCorrect_state().equals("1") || getCorrect_state().equals("2") ||
                            getCorrect_state().equals("3")) {
                        return true;
                    }
                }
                return false;
            }

            public int allow_repeat;

            /**
             * True only when allow_repeat is 1.
             */
            public boolean getAllow_repeat() {
                if (allow_repeat == 1) return true;
                else return false;
            }

            public void setAllow_repeat(int allow_repeat) {
                this.allow_repeat = allow_repeat;
            }

            public boolean isServerLesson() {
                return module_type == 19;
            }

            /**
             * Needs a work lesson first and reads the raw correct_state, so null returns false.
             * "1" needs answer_enable 1, "2" needs answer_enable 1 or a property of "2", "3" or
             * "4", "3" always shows the button, and any other value hides it.
             */
            public boolean isShowWorkMenuButton() {
                if (!isWorkLesson()) return false;
                if (correct_state == null) return false;
                switch (correct_state) {
                    case "1":
                        if (answer_enable == 1) return true;
                        else return false;
                    case "2":
                        if (answer_enable == 1 || isHasReply()) return true;
                        else
                            return false;
                    case "3":
                        return true;
                }
                return false;
            }

            /**
             * Returned as-is by getLessonOrderInfo for rows where service_package_type is "4".
             */
            public LessonOrderInfo outLessonLessonOrderInfo;


            public LessonOrderInfo getOutLessonLessonOrderInfo() {
                return outLessonLessonOrderInfo;
            }

            /**
             * Stores the argument as the out-lesson order info, whatever the parameter name
             * suggests.
             */
            public void setOutLessonLessonOrderInfo(LessonOrderInfo faceLessonOrderInfo) {
                this.outLessonLessonOrderInfo = faceLessonOrderInfo;
            }

            public boolean isHasReply() {
                return TextUtils.equals(property, "4") || TextUtils.equals(property, "3")
                        || TextUtils.equals(property, "2");
            }

            /**
             * Module_type 22 is always homework. Module_type 19 counts only when service_info is
             * null or empty and type is "0" or "1", and every other module_type returns false.
             */
            public boolean isHomeWorkType() {
                if (module_type == 22)
                    return true;
                else if (module_type == 19) {
                    if (service_info == null || service_info.isEmpty()) {
                        if (TextUtils.isEmpty(type))
                            return false;
                        else
                            return type.equals("0") || type.equals("1");
                    } else {
                        return false;
                    }
                } else
                    return false;
            }

            // is_lock 或 locking_status 为 2 时视为锁定中
            public boolean isLockIng() {
                // Integer.parseInt throws NumberFormatException for empty or non-numeric text, so
                // a non-null is_lock must hold digits; is_lock is checked first, and
                // locking_status is read only when is_lock is null or not 2.
                if (is_lock != null && Integer.parseInt(is_lock) == 2) return true;
                return locking_status != null && Integer.parseInt(locking_status) == 2;
            }

            public String getVid() {
                // Only the exact "0" is mapped to ""; null and every other value pass through
                // unchanged.
                if (TextUtils.equals(vid, "0")) return "";
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            /**
             * Starts as "" rather than null and is carried over by the copy constructor.
             */
            public String playback_mode = "";

            public String getPlayback_mode() {
                return playback_mode;
            }

            public void setPlayback_mode(String playback_mode) {
                this.playback_mode = playback_mode;
            }


            /**
             * True only when appoint_option is 2 and appoint_status is 1 together.
             */
            public boolean isAddLessonState() {
                if (appoint_option == 2 && appoint_status == 1) return true;
                else return false;
            }


            public CourseChildBeanOnlyPackageBean courseChildBeanOnlyPackageBean;

            public int getItemDataFrom() {
                return itemDataFrom;
            }

            public void setItemDataFrom(int itemDataFrom) {
                this.itemDataFrom = itemDataFrom;
            }

            public boolean isFromServerList() {
                return itemDataFrom == 1;
            }

            /**
             * Covers both service homework, where getIipCourseType is "5", and plain homework with
             * module_type 22.
             */
            public boolean isWorkLesson() {
                return TextUtils.equals(getIipCourseType(), "5") || module_type == 22;
            }

            /**
             * With a correct_state, it returns true for "0" and for "3" only when allow_repeat is
             * 1. Without one, it returns false only when show_status is "1"; an empty show_status
             * reads as "0" and gives true.
             */
            public boolean f2fgoToPaper() {
                if (correct_state != null) {
                    return correct_state.equals("0") || (correct_state.equals("3") && allow_repeat == 1);
                } else {
                    if (getShow_status().equals("1")) return false;
                    else return true;
                }
            }

            /**
             * Reads only is_complete, so it can disagree with isWorkFinish, which checks
             * correct_state.
             */
            public boolean isWorkFinished() {
                return is_complete == 1;
            }

        }

    }
}
