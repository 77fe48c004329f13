package com.dalrotia.onlinesdk.qa.bean;

/**
 * 回复的附件：file_type 0 图片 1 视频 2 语音 3 文件
 */
public class AppendDataBean {
    public int file_type;
    public String file_url;
    public String size;
    public String duration;
}
