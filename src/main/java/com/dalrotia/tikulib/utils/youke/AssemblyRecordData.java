/*
 * Builds SaveYouKeRecordBean study-record payloads from course list items. assemblyCourseListBean
 * turns a StudyRecordListBean into a CourseListBean. assemblyLiveData and assemblyVideoData each
 * start a new record with the caller's cid, the item's id and the live/online flags, then pass it
 * through assemblyData. assemblyData copies the shared fields and sets the course structure id and
 * name: joined from the levels by assemblyLevels, or taken from the course itself.
 */
package com.dalrotia.tikulib.utils.youke;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.beans.youke.LevelsBean;
import com.dalrotia.tikulib.beans.youke.SaveYouKeRecordBean;
import com.dalrotia.tikulib.beans.youke.StudyRecordListBean;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.UIUtils;

import java.util.ArrayList;

public class AssemblyRecordData {
    /**
     * Copies only cid, id (from getLid), live info, course type, type and playback flag; every
     * other field keeps whatever the (false, "") constructor gives it.
     */
    public static CourseListBean assemblyCourseListBean(StudyRecordListBean record_list) {
        CourseListBean courseListBean = new CourseListBean(false, "");
        courseListBean.setCid(record_list.getCid());
        courseListBean.setId(record_list.getLid());
        courseListBean.setLiveInfo(record_list.getLiveInfo());
        courseListBean.setCourseType(String.valueOf(record_list.getCourse_type()));
        courseListBean.setType(record_list.getType());
        courseListBean.setHasPlayback(record_list.getHas_playback());
        return courseListBean;
    }

    /**
     * Mutates and returns the bean passed in; fields the caller already set are overwritten here,
     * including type.
     */
    public static SaveYouKeRecordBean assemblyData(CourseListBean courseListBean, SaveYouKeRecordBean saveYouKeRecordBean) {
        saveYouKeRecordBean.setlType(courseListBean.getlType());
        saveYouKeRecordBean.setDevice_source("205");
        saveYouKeRecordBean.setCourse_type(courseListBean.getCourseType());
        saveYouKeRecordBean.setLiveInfo(courseListBean.getLiveInfo());
        saveYouKeRecordBean.setHasPlayback(courseListBean.getHasPlayback());
        saveYouKeRecordBean.setType(courseListBean.getType());
        // With a non-empty level list, the structure id and name are the joined level path;
        // otherwise the course's own id and name are used.
        if (!ListUtils.isEmpty(courseListBean.getLevels())) {
            saveYouKeRecordBean = assemblyLevels(courseListBean.getLevels(), saveYouKeRecordBean);
        } else {
            saveYouKeRecordBean.setCourse_structure_id(courseListBean.getCourseId());
            saveYouKeRecordBean.setCourse_structure_name(courseListBean.getCourseName());
        }
        return saveYouKeRecordBean;
    }

    /**
     * Concatenates ids and names in list order, with the separator string between items but not
     * after the last; e.g. ids a, b, c with separator S give aSbSc. An empty list leaves both
     * values null.
     */
    public static SaveYouKeRecordBean assemblyLevels(ArrayList<LevelsBean> levels, SaveYouKeRecordBean saveYouKeRecordBean) {
        String id = null;
        String name = null;
        for (int i = 0; i < levels.size(); i++) {
            // join all levels, separated by the separator string
            String idPrefix = id == null ? "" : id;
            String namePrefix = name == null ? "" : name;
            if (i == levels.size() - 1) {
                id = idPrefix + levels.get(i).getId();
                name = namePrefix + levels.get(i).getName();
            } else {
                id = idPrefix + levels.get(i).getId() + UIUtils.getString(R.string.main_page_adsorb_right);
                name = namePrefix + levels.get(i).getName() + UIUtils.getString(R.string.main_page_adsorb_right);
            }
        }
        saveYouKeRecordBean.setCourse_structure_id(id);
        saveYouKeRecordBean.setCourse_structure_name(name);
        return saveYouKeRecordBean;
    }

    /**
     * Live records always get is_live "1" and is_online "1"; the cid comes from the caller, not
     * from data.
     */
    public static SaveYouKeRecordBean assemblyLiveData(CourseListBean data, String cid) {
        SaveYouKeRecordBean saveYouKeRecordBean = new SaveYouKeRecordBean();
        saveYouKeRecordBean.setCid(cid);
        saveYouKeRecordBean.setLid(data.getId());
        saveYouKeRecordBean.setIs_live("1");
        saveYouKeRecordBean.setIs_online("1");
        saveYouKeRecordBean = assemblyData(data, saveYouKeRecordBean);
        return saveYouKeRecordBean;
    }

    /**
     * Video records get is_live "0" and take the completion and online flags from the caller as
     * given.
     */
    public static SaveYouKeRecordBean assemblyVideoData(CourseListBean data, String cid, String is_complete, String is_online) {
        SaveYouKeRecordBean saveYouKeRecordBean = new SaveYouKeRecordBean();
        saveYouKeRecordBean.setCid(cid);
        saveYouKeRecordBean.setLid(data.getId());
        saveYouKeRecordBean.setIs_live("0");
        saveYouKeRecordBean.setType(data.getType());
        saveYouKeRecordBean.setIs_online(is_online);
        saveYouKeRecordBean.setIs_complete(is_complete);
        saveYouKeRecordBean = assemblyData(data, saveYouKeRecordBean);
        return saveYouKeRecordBean;
    }
}
