/*
 * Holds course-navigation state in a single shared instance whose public fields callers write and
 * read directly. Lists start as null and titles as empty strings until a caller fills them. It
 * extends Observable but adds no notification calls of its own.
 */
package com.dalrotia.tikulib.utils.youke;

import com.dalrotia.tikulib.beans.youke.CourseLeafBean;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.beans.youke.DocumentBean;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;

import java.util.List;
import java.util.Observable;

/**
 * @Description: 课程内容跳转单件
 */
public class CourseSkipUtils extends Observable {

    public List<DocumentBean> documentBeans = null;  //文档试听列表
    public ComponentModel noteModel = null;   //笔记
    public String documentTitle = "";   //文档试听列表标题
    public List<CourseLeafBean> courseLeafBeans = null;  //课后答疑列表
    public String courseLeafName = "";   //课后答疑标题
    public List<CourseListBean> courseListBeans = null;   //课程内容列表
    public List<ComponentModel> componentList = null;   //组件列表
    public String componentListTitle = "";  //组件列表标题
    public int packageId; //课程内容页面课程id
    public String orderId;  //班级id
    public String courseId;   //课程id

    /**
     * Holder idiom: the single instance is created on the first getInstance call, and its fields
     * keep their values until a caller overwrites them.
     */
    public static class CourseSkipUtilsHolder {
        public static final CourseSkipUtils practiceManager = new CourseSkipUtils();
    }

    public static CourseSkipUtils getInstance() {
        return CourseSkipUtilsHolder.practiceManager;
    }

}
