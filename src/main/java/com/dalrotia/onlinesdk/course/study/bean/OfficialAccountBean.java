package com.dalrotia.onlinesdk.course.study.bean;

/**
 * 是否已关注公众号（/api/v2/user/check/follow）。
 */
public class OfficialAccountBean {
}
