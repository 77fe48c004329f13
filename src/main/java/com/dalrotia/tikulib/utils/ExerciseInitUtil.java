/*
 * Builds an EUserBean from the login state in LoginUtils and the credentials in TikuSdkConfig,
 * then hands it to AppConfig.saveUser for the exercise module. The two methods differ in how
 * channel sets the other fields. initModuleExercise derives product, origin and exam ID from
 * whether channel is 2. setConfig takes product and origin from the caller and fills the exam ID
 * only when channel is 1.
 */
package com.dalrotia.tikulib.utils;

import com.dalrotia.exercise.bean.EUserBean;
import com.dalrotia.tikulib.sdk.TikuSdkConfig;

import unnamed.DebugLog;
import unnamed.AppConfig;

public class ExerciseInitUtil {
    /**
     * 初始化做题模块的用户参数
     */
    public static void initModuleExercise(int channel) {
        DebugLog.debug("打印做题传channel值", "当前channel-->"+channel);
        EUserBean userBean = new EUserBean();
        userBean.setAccessToken(LoginUtils.getToken());
        userBean.setSsoId(LoginUtils.getSsoId());
        userBean.setUser_id(LoginUtils.getLoginUserId());
        // Channel 2 gives product 1, origin 2 and an empty exam ID; any other channel gives
        // product 3, origin 1 and the user's exam ID.
        if (channel == 2) {
            userBean.setProduct(1);
        } else {
            userBean.setProduct(3);
        }
        if (channel == 2) {
            userBean.setOrigin(2);
            userBean.setExam_id("");
        } else {
            userBean.setOrigin(1);
            userBean.setExam_id(LoginUtils.getUserExamId());
        }
        userBean.setChannel(channel);
        userBean.setExamArea(LoginUtils.getUserExamArea());
        userBean.setPhone(LoginUtils.getLoginPhone());
        userBean.setNickName(LoginUtils.getLoginNickName());
        userBean.setAppId(TikuSdkConfig.getAppId());
        userBean.setSecret(TikuSdkConfig.getSecret());
        userBean.setExam_id(channel == 2 ? "" : LoginUtils.getUserExamId());
        /*
        保存用户参数
         */
        AppConfig.saveUser(userBean);

    }

    /**
     * 设置做题模块的用户参数
     */
    public static void setConfig(int channel, int origin, int product) {
        EUserBean userBean = new EUserBean();
        userBean.setAccessToken(LoginUtils.getToken());
        userBean.setSsoId(LoginUtils.getSsoId());
        userBean.setUser_id(LoginUtils.getLoginUserId());
        userBean.setProduct(product);
        // Here the exam ID follows channel 1, not channel 2. So channel 3 gets the user's exam ID
        // from initModuleExercise but an empty one from setConfig.
        if (channel == 1) {
            userBean.setExam_id(LoginUtils.getUserExamId());
        } else {
            userBean.setExam_id("");
        }
        userBean.setOrigin(origin);
        userBean.setChannel(channel);
        userBean.setExamArea(LoginUtils.getUserExamArea());
        userBean.setPhone(LoginUtils.getLoginPhone());
        userBean.setNickName(LoginUtils.getLoginNickName());
        userBean.setAppId(TikuSdkConfig.getAppId());
        userBean.setSecret(TikuSdkConfig.getSecret());
        userBean.setExam_id(channel == 1 ? LoginUtils.getUserExamId() : "");
        AppConfig.saveUser(userBean);
    }
}
