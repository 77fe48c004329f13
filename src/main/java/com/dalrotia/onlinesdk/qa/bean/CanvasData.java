/*
 * Holds the address of one image from a teacher reply's canvas_data list.
 */
package com.dalrotia.onlinesdk.qa.bean;

/**
 * 老师在画板上批注后的图片
 */
public class CanvasData {
    public String now_src;
}
