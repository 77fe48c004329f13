/*
 * Wraps either a course item or a past-exam item so that one download path can work with both.
 * Each constructor sets only its own field. The type checks report which field is non-null.
 */
package com.dalrotia.tikulib.utils.downloadutils;

import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.tikulib.beans.youke.CourseListBean;

import java.io.Serializable;

public class DownloadBean implements Serializable{

    public static final long serialVersionUID = 4577793093646189140L;
    public CourseListBean courseListBean;
    public OldExamListItemBean oldExamListItemBean;

    public DownloadBean(CourseListBean courseListBean){
        this.courseListBean = courseListBean;
    }
    public DownloadBean(OldExamListItemBean oldExamListItemBean){
        this.oldExamListItemBean = oldExamListItemBean;
    }
    public CourseListBean getCourseListBean() {
        return courseListBean;
    }

    public OldExamListItemBean getOldExamListItemBean() {
        return oldExamListItemBean;
    }

    public boolean isYoukeType(){
        return courseListBean != null;
    }
    public boolean isExamType(){
        return oldExamListItemBean != null;
    }

    /**
     * The exam item is checked first, so if both public fields get set later, the exam URL is
     * used. If neither is set, for example after being constructed with a null course bean, both
     * checks fail and the result is an empty string.
     */
    public String getDownloadUrl() {
        if(isExamType()){
            if(oldExamListItemBean != null){
                return oldExamListItemBean.getDownload_url();
            }
        } else{
            if (courseListBean != null){
                return courseListBean.getDownloadUrl();
            }
        }
        return "";
    }
}
