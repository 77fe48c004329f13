package com.dalrotia.practice.bean;

import java.io.Serializable;

/**
 * 选择题的一个选项
 */
public class Option implements Serializable {

    public int choice_id;

    /** 选项字母 A B C D */
    public String index;

    /** 选项内容 */
    public String choice;

    /** 1 选中 */
    public int is_selected;

    /** 1 正确选项 */
    public int is_correct;

    /** 排除 */
    public boolean is_excluded;
}
