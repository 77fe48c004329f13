package com.dalrotia.practice.bean.shenlun;

import com.dalrotia.practice.bean.BaseBean;

/**
 * One line of the answer in the reply-structure (回复结构) view, with the score section it is filed under.
 */
public class ShenLunHFJGItem extends BaseBean {

    public String content; //一行答案
    public String content_section_id;
    public String score_section_id;
    public String score_section_name;
    public boolean selected;
}
