/*
 * Serializable record of one teacher contact, also used as a multi-type list item whose item type
 * is always 2. Most members are plain field accessors. Three getters derive display values:
 * getName prefers the remark, then the name, then a fixed label; getAvatar falls back to a
 * generated default; getAnsInfo joins subject names. UserDetailActivity loads one of these
 * records, passes it to the remark editor through an Intent and rewrites its remark from the
 * result.
 */
package com.dalrotia.onlinesdk.old.rong;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import unnamed.AvatarUtils;
import unnamed.ListUtils4;

public class TeacherInfoItemDB implements Serializable, MultiItemEntity {


    /**
     * Fixed so that instances serialized into Intent extras read back against this class while the
     * value stays unchanged.
     */
    public static final long serialVersionUID = -6732934817182231534L;
    /**
     * Boxed, so it may be null, and getId can return null.
     */
    public Long id;
    public String name;
    public String remark;
    public int teacher_id;
    public int sso_id;
    public String user_id;
    public String avatar;
    public int role_type;
    public String role_name;
    public int im_group_id;
    public String token;
    public String teaching_role_name;
    public String teaching_subject_name;
    public String answer_subject;
    /**
     * getAnsInfo reads only this list; answer_subject_id is not used by any method here.
     */
    public List<String> answer_subject_name;
    public List<String> answer_subject_id;

    public int source_type;
    public String class_name;
    public int class_id;

    public boolean isHideClass;

    public TeacherInfoItemDB() {
    }


    /**
     * Assigns every field in declaration order; the two lists are stored by reference.
     */
    public TeacherInfoItemDB(Long id, String name, String remark, int teacher_id, int sso_id, String user_id, String avatar, int role_type, String role_name, int im_group_id, String token, String teaching_role_name, String teaching_subject_name, String answer_subject, List<String>answer_subject_name,List<String> answer_subject_id,int source_type,String class_name,int class_id,boolean isHideClass) {
        this.id = id;
        this.name = name;
        this.remark = remark;
        this.teacher_id = teacher_id;
        this.sso_id = sso_id;
        this.user_id = user_id;
        this.avatar = avatar;
        this.role_type = role_type;
        this.role_name = role_name;
        this.im_group_id = im_group_id;
        this.token = token;
        this.teaching_role_name = teaching_role_name;
        this.teaching_subject_name = teaching_subject_name;
        this.answer_subject = answer_subject;
        this.answer_subject_name = answer_subject_name;
        this.answer_subject_id = answer_subject_id;
        this.source_type = source_type;
        this.class_name = class_name;
        this.class_id = class_id;
        this.isHideClass = isHideClass;
    }

    public Long getId() {
        return id;
    }

    /**
     * Picks the first non-empty value: remark, then name, then a fixed Chinese label, so it never
     * returns null or empty. For example, remark "Ms Li" with name "Li Hua" gives "Ms Li"; a null
     * remark with name "Li Hua" gives "Li Hua"; both empty gives the label.
     */
    public String getName() {
        if (!TextUtils.isEmpty(remark)){
            return remark;
        }
        if (TextUtils.isEmpty(name)){
            return "班主任老师";
        }else {
            return name;
        }
    }

    public String getRemark() {
        return remark;
    }

    public int getTeacher_id() {
        return teacher_id;
    }
    public int getSso_id() {
        return sso_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        // A null or empty avatar is replaced by AvatarUtils.getDefaultAvatar, built from the
        // display name and user_id; otherwise the stored value is returned as is.
        if (TextUtils.isEmpty(avatar)){
            return AvatarUtils.getDefaultAvatar(getName(),user_id);
        }else {
            return avatar;
        }
    }

    public int getRole_type() {
        return role_type;
    }

    public String getRole_name() {
        return role_name;
    }

    public int getIm_group_id() {
        return im_group_id;
    }

    public String getToken() {
        return token;
    }

    public String getTeaching_role_name() {
        return teaching_role_name;
    }

    public String getTeaching_subject_name() {
        return teaching_subject_name;
    }

    public String getAnswer_subject() {
        return answer_subject;
    }

    public List<String> getAnswer_subject_name() {
        return answer_subject_name;
    }

    public List<String> getAnswer_subject_id() {
        return answer_subject_id;
    }

    /**
     * Joins answer_subject_name with "、" placed only between items. For example, ["Math",
     * "Physics"] gives "Math、Physics" and a one-item list gives that item alone. When
     * ListUtils4.isEmpty reports the list empty, the result is "".
     */
    public String getAnsInfo(){

        if(ListUtils4.isEmpty(answer_subject_name)){
            return "";
        }else {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < answer_subject_name.size(); i++) {
                s.append(answer_subject_name.get(i));
                if (i != answer_subject_name.size() - 1) {
                    s.append("、");
                }
            }
            return s.toString();
        }
    }

    public void setId(Long id) {
        this.id = id;
    }


    public void setName(String name) {
        this.name = name;
    }


    /**
     * Setting null or "" makes getName fall back to name or the fixed label; UserDetailActivity
     * does this when the returned remark is empty.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }
    public void setSso_id(int sso_id) {
        this.sso_id = sso_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setIm_group_id(int im_group_id) {
        this.im_group_id = im_group_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTeaching_role_name(String teaching_role_name) {
        this.teaching_role_name = teaching_role_name;
    }

    public void setTeaching_subject_name(String teaching_subject_name) {
        this.teaching_subject_name = teaching_subject_name;
    }

    public void setAnswer_subject(String answer_subject) {
        this.answer_subject = answer_subject;
    }

    public void setAnswer_subject_name(List<String> answer_subject_name) {
        this.answer_subject_name = answer_subject_name;
    }

    public void setAnswer_subject_id(List<String> answer_subject_id) {
        this.answer_subject_id = answer_subject_id;
    }



    public int getSource_type() {
        return source_type;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getClass_id() {
        return class_id;
    }

    /**
     * Named getIsHideClass rather than isHideClass.
     */
    public boolean getIsHideClass() {
        return isHideClass;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }



    public void setIsHideClass(boolean isHideClass) {
        this.isHideClass = isHideClass;
    }

    @Override
    public int getItemType() {
        return 2;
    }


}
