/*
 * Static holder for the SDK credentials: app id, secret and channel. The TikuSdkInfo is cached in
 * a static field and saved through Sputils under QUESTION_INFO, so the getters can restore it
 * after the static field is lost. setInfo must run at least once before the getters return real
 * values; until then they return "" or 0. It also keeps two flags: whether exams are fetched by
 * app id, and whether there is a single exam.
 */
package com.dalrotia.tikulib.sdk;

import com.dalrotia.tikulib.beans.chooseexam.ExamItem;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.Sputils;

import java.io.Serializable;
import java.util.List;

public class TikuSdkConfig {

    public static TikuSdkInfo tikuSdkInfo;
    public static final String QUESTION_INFO = "question_info";
    public static boolean needGetExamByAppId = false;
    /**
     * -1 means not yet known; the shown code only ever writes 1.
     */
    public static int examSize = -1;

    /**
     * 更新答题的参数
     */
    public static void setInfo(String appId, String secret, int channel) {
        // An existing instance is updated in place, so any reference already returned by
        // getSdkInfo sees the new values.
        if (tikuSdkInfo == null) {
            tikuSdkInfo = new TikuSdkInfo(appId, secret, channel);
        } else {
            tikuSdkInfo.setAppId(appId);
            tikuSdkInfo.setChannel(channel);
            tikuSdkInfo.setSecret(secret);
        }
        //保存更新信息
        Sputils.putData(QUESTION_INFO, tikuSdkInfo);
    }

    public static TikuSdkInfo getSdkInfo() {
        if (tikuSdkInfo == null) {
            // If nothing is stored or the stored value is another type, the field stays null and
            // the next call tries storage again.
            Serializable o = Sputils.getSerializableData(QUESTION_INFO);
            if (o instanceof TikuSdkInfo) {
                tikuSdkInfo = (TikuSdkInfo) o;
            }
        }
        return tikuSdkInfo;
    }

    public static String getAppId() {
        TikuSdkInfo sdkInfo = getSdkInfo();
        return sdkInfo != null ? sdkInfo.getAppId() : "";
    }


    public static int getChannel() {
        TikuSdkInfo sdkInfo = getSdkInfo();
        return sdkInfo != null ? sdkInfo.getChannel() : 0;
    }


    public static String getSecret() {
        TikuSdkInfo sdkInfo = getSdkInfo();
        return sdkInfo != null ? sdkInfo.getSecret() : "";
    }

    /**
     * 是否通过具体的appId 的考试获取考试列表
     * @param needAppId
     */
    public static void setNeedGetExamByAppId(boolean needAppId) {
        needGetExamByAppId = needAppId;
    }

    public static boolean isNeedGetExamByAppId() {
        return needGetExamByAppId;
    }
    //设置只有一个exam的特殊情况
    public static void setOnlyOneExam() {
        examSize = 1;
    }

    public static boolean isOnlyOneExam() {
        // Once examSize is 1 the answer is cached. Otherwise every call queries BoxStoreManager.
        if (examSize == 1) {
            return true;
        } else {
            List<ExamItem> examItems = BoxStoreManager.getInstance().selectAll(ExamItem.class);
            // True only for exactly one stored ExamItem whose isExam() is true. With two items, or
            // one non-exam item, this returns false and caches nothing.
            if (!ListUtils.isEmpty(examItems) && examItems.size() == 1 && examItems.get(0).isExam()) {
                examSize = 1;
                return true;
            } else {
                return false;
            }
        }
    }
}
