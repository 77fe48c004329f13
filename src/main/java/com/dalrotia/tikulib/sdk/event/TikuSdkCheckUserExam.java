package com.dalrotia.tikulib.sdk.event;

/**
 * Function : 题库sdk 重新获取用户选择的考试
 */
public class TikuSdkCheckUserExam {
}
