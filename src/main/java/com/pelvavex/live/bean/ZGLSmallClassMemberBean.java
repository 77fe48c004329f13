/*
 * Holds one small-class room member as public fields and turns its role, online flag, stage flag
 * and state code into icon resources, labels and a sort order. getRoleRank and getTimeLong feed
 * compareTo, which puts staff ahead of everyone else and then breaks ties by state, stage and
 * time. Equality and hashing use uuid together with platform, so one uuid on two platforms counts
 * as two members. getTypeStrInScMode also reads the shared static ZGLConstants.sCurMode, so its
 * label can change without this object changing.
 */
package com.pelvavex.live.bean;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLUtils;

import unnamed.StringValidator;

public class ZGLSmallClassMemberBean implements Comparable<ZGLSmallClassMemberBean> {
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
    public int state;//1（在做答）2（候考）
    public int roleRank;
    public String system_type;

    /**
     * Sets platform to "ZgLiveStudent", the only platform isSelf accepts, so a member built here
     * matches isSelf whenever its uuid is the local id.
     */
    public ZGLSmallClassMemberBean(String uuid, String nickname, String role) {
        this.nickname = nickname;
        this.uuid = uuid;
        this.role = role;
        this.platform = "ZgLiveStudent";
    }

    /**
     * Leaves nickname and role null; getRoleRank then gives 5, and getName yields "null" text.
     */
    public ZGLSmallClassMemberBean(String uuid, String platform) {
        this.uuid = uuid;
        this.platform = platform;
    }

    /**
     * Leaves uuid and platform null; hashCode maps each null field to 0.
     */
    public ZGLSmallClassMemberBean(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ZGLSmallClassMemberBean) {
            ZGLSmallClassMemberBean other = (ZGLSmallClassMemberBean) obj;
            return other.uuid.equals(this.uuid) && other.platform.equals(this.platform);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares, as 31 * hash(uuid) + hash(platform), so
        // equal members hash alike.
        int result = uuid == null ? 0 : uuid.hashCode();
        return 31 * result + (platform == null ? 0 : platform.hashCode());
    }

    /**
     * An empty system_type always gives the PC-on icon. Otherwise a case-sensitive "Windows" or
     * "mac" substring picks the PC icons and anything else the phone icons, with on or off taken
     * from link_mic_status. For example, "MacOS" contains neither substring, so with
     * link_mic_status 0 it gives phone_off.
     */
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


    /**
     * Same device choice as getDeviceRes, but on or off follows the online flag instead of the
     * stage flag.
     */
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

    /**
     * Adds the offline marker only when online is 0.
     */
    public String getName(ZGLEnumScMode scMode){
        if (isStateOffline()) {
            return nickname + "(离线)";
        } else {
            return nickname;
        }
    }

    /**
     * Role matching is case-sensitive: teacher 1, assistant 2, host 3, anything else (including
     * null) 5. compareTo subtracts these, so a lower rank sorts first.
     */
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
        // Strips hyphens, whitespace and colons and parses the rest as a long; for example "1-2
        // 3:4" becomes 1234. updated_at wins over time, and Long.valueOf throws
        // NumberFormatException if any other character remains.
        if(!StringValidator.isEmpty((Object) updated_at)) return Long.valueOf(updated_at.replaceAll("[-\\s:]",""));
        if(!StringValidator.isEmpty((Object) time)) return Long.valueOf(time.replaceAll("[-\\s:]",""));
        // Both fields empty gives 0, which sorts before any parsed time.
        return 0;
    }

    /**
     * Staff get a fixed icon. Other members get an icon from state and the online flag, or -1 when
     * state is neither 1 nor 2.
     */
    public int getTypeRes() {
        if ("teacher".equals(role)) {//老师
            return R.mipmap.zgl_ic_usertype_teacher_s;
        } else if ("assistant".equals(role)) {//助教
            return R.mipmap.zgl_ic_usertype_assist_s;
        } else if ("host".equals(role)) {//班主任
            return R.mipmap.zgl_ic_usertype_host_s;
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

    /**
     * Uses the same branches and icons as getTypeRes, so both return the same value for every
     * member.
     */
    public int getTypeResInSc() {
        if ("teacher".equals(role)) {//老师
            return R.mipmap.zgl_ic_usertype_teacher_s;
        } else if ("assistant".equals(role)) {//助教
            return R.mipmap.zgl_ic_usertype_assist_s;
        } else if ("host".equals(role)) {//班主任
            return R.mipmap.zgl_ic_usertype_host_s;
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
        // Picks only the background, by the online flag; role and state play no part.
        return isStateOffline() ? R.drawable.zgl_bg_pm_item_usertype_off : R.drawable.zgl_bg_pm_item_usertype_on;
    }

    public String getTypeStrInScMode(){
        if("teacher".equals(role)){
            return "讲师";
        }else if("assistant".equals(role)){
            return "助教";
        }else if("host".equals(role)){
            return "班主任";
        }else {
            if(isStateDoing()){
                // The state-1 label depends on the global mode: LEAD gives "答题", LEADLESS gives
                // the window number, e.g. w_id 3 gives "3号", and any other mode falls through to
                // "".
                if(ZGLConstants.sCurMode == ZGLEnumScMode.LEAD){
                    return "答题";
                }else if(ZGLConstants.sCurMode == ZGLEnumScMode.LEADLESS){
                    return w_id + "号";
                }
            } else if(isStateWaiting()){
                return "候考";
            }
        }
        return "";
    }

    public String getUid(){
        // For example uuid "a1" and platform "ZgLiveStudent" give "a1_ZgLiveStudent"; a null field
        // appears as "null".
        return uuid+"_"+platform;
    }

    public boolean isSelf(Context context) {
        // Needs both a uuid equal to ZGLUtils.getSelfId(context) and the platform "ZgLiveStudent".
        return ZGLUtils.getSelfId(context).equals(uuid) && "ZgLiveStudent".equals(platform);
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
        // Unlike getRoleRank, these checks ignore case, so role "Teacher" makes isTeacher true
        // while getRoleRank still gives 5.
        return "student".equalsIgnoreCase(role) || "supervise".equalsIgnoreCase(role);
    }

    public boolean isTeacher() {
        return "teacher".equalsIgnoreCase(role);
    }

    public void setIsOnline(boolean isOnline) {
        // Stored as 1 or 0 so that isStateOffline, which tests for 0, reads it back.
        this.online = isOnline ? 1 : 0;
    }

    public void setIsStage(boolean isStage, int win) {
        this.link_mic_status = isStage ? 1 : 0;
        // A negative win keeps the current w_id; setIsStage(false, -1) only clears the stage flag.
        if(win >= 0) this.w_id = win;
    }

    @Override
    public int compareTo(@NonNull ZGLSmallClassMemberBean sc) {
        // Ranks are 1 to 5, so the difference cannot overflow; teacher against student gives 1 - 5
        // = -4, and the teacher sorts first.
        int compare = getRoleRank() - sc.getRoleRank();
        if(compare == 0){
            // Students sort doing first, then waiting, then the rest with stage-on before
            // stage-off. Within a group, an earlier getTimeLong comes first, and equal times give
            // 0.
            if(getRoleRank() == 5){
                if(isStateDoing()){
                    // Two doing members compare by time; a doing member sorts ahead of anyone not
                    // doing.
                    compare = sc.isStateDoing() ? Long.compare(getTimeLong(), sc.getTimeLong()) : -1;
                }else if(isStateWaiting()){
                    compare = sc.isStateDoing() ? 1 : sc.isStateWaiting() ? Long.compare(getTimeLong(), sc.getTimeLong()) : -1;
                }else{
                    // Both members are neither doing nor waiting, so the time order is computed
                    // first and then the stage checks may override it.
                    if(!sc.isStateDoing() && !sc.isStateWaiting()){
                        if(getTimeLong() == sc.getTimeLong()){
                            compare = 0;
                        }else{
                            compare = getTimeLong() < sc.getTimeLong() ? -1 : 1;
                        }
                        // A stage mismatch alone decides, whatever the times were.
                        if(isStageOn() && !sc.isStageOn()){
                            compare = -1;
                        }else if(!isStageOn() && sc.isStageOn()){
                            compare = 1;
                        }else if(isStageOn() && sc.isStageOn()){
                            // With equal stage flags these branches only repeat the -1 already set
                            // for an earlier time, so the plain time order stands.
                            if(getTimeLong() < sc.getTimeLong()){
                                compare = -1;
                            }
                        }else{
                            if(getTimeLong() < sc.getTimeLong()){
                                compare = -1;
                            }
                        }
                    }else{
                        // This member is neither doing nor waiting, while the other is one of the
                        // two, so this member sorts after it.
                        compare = 1;
                    }
                }
            }else{
                // Staff of the same rank sort by earlier time, and ties give 0.
                compare = Long.compare(getTimeLong(), sc.getTimeLong());
            }
        }
        return compare;
    }
}
