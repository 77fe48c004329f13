package unnamed;

import java.util.List;

/**
 * 团队成员：身份、头像、IM 账号与答疑科目
 */
public class TeamMemberItem {
    private String name;
    private String remark;
    private String avatar;
    private int roleType;
    private int imGroupId;
    private String userId;
    private String token;
    private int ssoId;
    private int teacherId;
    private String teachingRoleName;
    private String teachingSubjectName;
    private List<SubjectBean> answerSubjects;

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

    public List<SubjectBean> getAnswerSubjects() {
        return answerSubjects;
    }
}
