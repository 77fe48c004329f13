/*
 * Carries a reference answer (参考答案) as text content plus a list of attached files, and extends
 * BaseBean. The no-argument constructor leaves both fields null. The two-argument constructor
 * stores the given list itself rather than a copy.
 */
package com.dalrotia.practice.bean.task;

import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.BaseBean;

import java.util.List;

/**
 * 参考答案实体类
 */
public class TaskAnswerBean extends BaseBean {

    //参考答案内容
    public String content;
    //参考答案图片、音频、视频文件列表
    public List<AccessoriesFileBean> file;

    public TaskAnswerBean() { }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AccessoriesFileBean> getFile() {
        return file;
    }

    public void setFile(List<AccessoriesFileBean> file) {
        this.file = file;
    }

    public TaskAnswerBean(String content, List<AccessoriesFileBean> file) {
        this.content = content;
        this.file = file;
    }
}
