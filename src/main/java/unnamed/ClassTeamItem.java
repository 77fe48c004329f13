package unnamed;

import java.util.List;

/**
 * 班级中的一个角色团队（如授课老师、班主任）及其成员
 */
public class ClassTeamItem {
    private String roleName;
    private List<TeamMemberItem> peopleLists;

    public String getRoleName() {
        return roleName;
    }

    public List<TeamMemberItem> getPeopleLists() {
        return peopleLists;
    }
}
