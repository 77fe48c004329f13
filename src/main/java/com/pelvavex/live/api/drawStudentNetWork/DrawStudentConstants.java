/*
 * Holds shared constants for the lottery requests: the H5 page base, the JSON media type and the
 * time pattern.
 */
package com.pelvavex.live.api.drawStudentNetWork;

import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.MediaType;

/**
 * 抽奖接口常量
 */
public class DrawStudentConstants {
    /**
     * 直播 H5 页（签到、抽奖、中奖记录）
     */
    public static final String WEB_PATH = "https://h5live.example/#/";
    /**
     * Content type for JSON request bodies, which the lottery endpoints take as their body.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * 抽奖开始/结束时间格式
     */
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
}
