/*
 * Gson model for one person in an IM role group: display fields, role and group ids, the IM user
 * id and token, SSO and teacher ids, teaching role and subject, and answer subjects. Fields
 * without @SerializedName use the JSON key of the same name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One person of an {@link ImRoleGroupBean}.
 */
public class ImUserBean {
    private String name;
    private String remark;
    private String avatar;
    @SerializedName("role_type")
    private int roleType;
    @SerializedName("im_group_id")
    private int imGroupId;
    @SerializedName("user_id")
    private String userId;
    private String token;
    /**
     * Numeric here, although requests send the session's SSO user id as a string.
     */
    @SerializedName("sso_id")
    private int ssoId;
    @SerializedName("teacher_id")
    private int teacherId;
    @SerializedName("teaching_role_name")
    private String teachingRoleName;
    @SerializedName("teaching_subject_name")
    private String teachingSubjectName;
    /**
     * Null rather than empty when the key is missing from the JSON.
     */
    @SerializedName("answer_subjects")
    private List<AnswerSubjectBean> answerSubjects;

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRoleType() {
        return roleType;
    }

    public int getImGroupId() {
        return imGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public int getSsoId() {
        return ssoId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeachingRoleName() {
        return teachingRoleName;
    }

    public String getTeachingSubjectName() {
        return teachingSubjectName;
    }

    public List<AnswerSubjectBean> getAnswerSubjects() {
        return answerSubjects;
    }
}
