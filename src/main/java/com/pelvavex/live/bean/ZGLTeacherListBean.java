/*
 * Holds one member in a list view, with the same member fields plus send_time, create_time and
 * num, and maps role, state and flags to icons and labels much as the small-class member does, but
 * with its own staff icon sets. Equality and hashing use uuid only, and isSelf also ignores
 * platform. compareTo orders newest first by send_time, falling back to time.
 */
package com.pelvavex.live.bean;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLUtils;

import java.util.Objects;

import unnamed.StringValidator;

public class ZGLTeacherListBean implements Comparable<ZGLTeacherListBean> {

    public String time;
    public String created_at;
    public String updated_at;
    public String uuid;
    public String platform;
    public String nickname;
    public String role;
    public String token;
    public String room_num;
    public int w_id;
    public int enabled;
    public int link_mic_status;//是否上台（1：是 0：否）
    public int speaking_status;
    public int online;//是否在线（1=>在线 0=>离线）
    public String system_type;
    public int state;//1（在做答）2（候考）
    public int roleRank;

    public String send_time;
    public String create_time;
    public int num;

    /**
     * Sets platform to "ZgLiveStudent", though isSelf and equals here never read platform.
     */
    public ZGLTeacherListBean(String uuid, String nickname, String role) {
        this.nickname = nickname;
        this.uuid = uuid;
        this.role = role;
        this.platform = "ZgLiveStudent";
    }

    public ZGLTeacherListBean(String uuid, String platform) {
        this.uuid = uuid;
        this.platform = platform;
    }

    public ZGLTeacherListBean(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public boolean equals(Object obj) {
        // The exact class check means an instance of a subclass never equals an instance of this
        // class.
        if (this == obj){
            return true;
        }
        if (obj == null || ZGLTeacherListBean.class != obj.getClass()) {
            return false;
        }
        ZGLTeacherListBean other = (ZGLTeacherListBean) obj;
        // Platform is not compared, so "a1" on two platforms counts as equal here, while getUid
        // still tells them apart.
        return this.uuid.equals(other.uuid);
    }

    public int getDeviceRes(){
        int pcOn = R.mipmap.zgl_ic_smallclass_device_pc_on;
        if(StringValidator.isEmpty((Object) system_type)) {
            return pcOn;
        }
        if(system_type.contains("Windows") || system_type.contains("mac")){
            return isStageOn() ? R.mipmap.zgl_ic_smallclass_device_pc_on : R.mipmap.zgl_ic_smallclass_device_pc_off;
        }
        return isStageOn() ? R.mipmap.zgl_ic_smallclass_device_phone_on : R.mipmap.zgl_ic_smallclass_device_phone_off;
    }

    public int getDeviceResByStateOff(){
        int pcOn = R.mipmap.zgl_ic_smallclass_device_pc_on;
        if(StringValidator.isEmpty((Object) system_type)) {
            return pcOn;
        }
        if(system_type.contains("Windows") || system_type.contains("mac")){
            return !isStateOffline() ? R.mipmap.zgl_ic_smallclass_device_pc_on : R.mipmap.zgl_ic_smallclass_device_pc_off;
        }
        return !isStateOffline() ? R.mipmap.zgl_ic_smallclass_device_phone_on : R.mipmap.zgl_ic_smallclass_device_phone_off;
    }

    public String getName(ZGLEnumScMode scMode){
        if (isStateOffline()) {
            return nickname + "(离线)";
        } else {
            return nickname;
        }
    }

    public int getRoleRank(){
        int rank;
        if ("teacher".equals(role)) {//老师
            rank = 1;
        } else if ("assistant".equals(role)) {//助教
            rank = 2;
        } else if ("host".equals(role)) {//班主任
            rank = 3;
        } else {
            rank = 5;
        }
        return rank;
    }

    public long getTimeLong(){
        // send_time wins over time, and updated_at is not used. Hyphens, whitespace and colons are
        // stripped before parsing, so "1-3" becomes 13.
        if(!StringValidator.isEmpty((Object) send_time)) return Long.valueOf(send_time.replaceAll("[-\\s:]",""));
        if(!StringValidator.isEmpty((Object) time)) return Long.valueOf(time.replaceAll("[-\\s:]",""));
        // Both fields empty gives 0, which sorts after any positive time under compareTo.
        return 0;
    }

    /**
     * Staff get the user_* icons here, while getTypeResInSc gives the *_sc variants. Non-staff
     * members get -1 when state is neither 1 nor 2.
     */
    public int getTypeRes() {
        if ("teacher".equals(role)) {//老师
            return R.mipmap.zgl_ic_user_teacher;
        } else if ("assistant".equals(role)) {//助教
            return R.mipmap.zgl_ic_user_assist;
        } else if ("host".equals(role)) {//班主任
            return R.mipmap.zgl_ic_user_host;
        } else {
            if (isStateDoing()) {//在做
                return !isStateOffline() ? R.mipmap.zgl_ic_user_doing_on : R.mipmap.zgl_ic_user_doing_off;
            } else if (isStateWaiting()) {//候考
                return !isStateOffline() ? R.mipmap.zgl_ic_user_waiting_on : R.mipmap.zgl_ic_user_waiting_off;
            } else {
                return -1;
            }
        }
    }

    public int getTypeResInBC() {
        // Picks only the number background, by the online flag.
        return !isStateOffline() ? R.drawable.zgl_bg_num_on : R.drawable.zgl_bg_num_off;
    }

    public int getTypeResInSc() {
        if ("teacher".equals(role)) {//老师
            return R.mipmap.zgl_ic_user_teacher_sc;
        } else if ("assistant".equals(role)) {//助教
            return R.mipmap.zgl_ic_user_assist_sc;
        } else if ("host".equals(role)) {//班主任
            return R.mipmap.zgl_ic_user_host_sc;
        } else {
            if (isStateDoing()) {//在做
                return !isStateOffline() ? R.mipmap.zgl_ic_user_doing_on : R.mipmap.zgl_ic_user_doing_off;
            } else if (isStateWaiting()) {//候考
                return !isStateOffline() ? R.mipmap.zgl_ic_user_waiting_on : R.mipmap.zgl_ic_user_waiting_off;
            } else {
                return -1;
            }
        }
    }

    public int getTypeResInScMode(){
        // The on and off backgrounds follow the online flag, the same mapping the small-class
        // member uses.
        return !isStateOffline() ? R.drawable.zgl_bg_pm_item_usertype_on : R.drawable.zgl_bg_pm_item_usertype_off;
    }

    /**
     * Only the three staff roles get a label; every other role gives "".
     */
    public String getTypeStrInScMode(){
        if("teacher".equals(role)){
            return "讲师";
        }else if("assistant".equals(role)){
            return "助教";
        }else if("host".equals(role)){
            return "班主任";
        }
        return "";
    }

    public String getUid(){
        return uuid+"_"+platform;
    }

    @Override
    public int hashCode() {
        // Hashes only uuid, matching equals; a null uuid hashes without throwing.
        return Objects.hash(uuid);
    }

    public boolean isSelf(Context context) {
        // Matches on uuid alone, so any platform counts as self.
        return ZGLUtils.getSelfId(context).equals(uuid);
    }

    public boolean isStageOn() {
        return link_mic_status == 1;
    }

    public boolean isStateDoing() {
        return state == 1;
    }

    public boolean isStateOffline() {
        return online == 0;
    }

    public boolean isStateWaiting() {
        return state == 2;
    }

    public boolean isStudent() {
        return "student".equalsIgnoreCase(role) || "supervise".equalsIgnoreCase(role);
    }

    public boolean isTeacher() {
        return "teacher".equalsIgnoreCase(role);
    }

    public void setIsOnline(boolean isOnline) {
        this.online = isOnline ? 1 : 0;
    }

    public void setIsStage(boolean isStage, int win) {
        this.link_mic_status = isStage ? 1 : 0;
        // A negative win keeps the current w_id.
        if(win >= 0) w_id = win;
    }

    @Override
    public int compareTo(@NonNull ZGLTeacherListBean another) {
        // A larger getTimeLong sorts first. Equal times compare as 0.
        return Long.compare(another.getTimeLong(), getTimeLong());
    }
}
