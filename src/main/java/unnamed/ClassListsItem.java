package unnamed;

import java.util.List;

/**
 * 通讯录中的一个班级及其各教学团队（/api/v3/im/userlist）
 */
public class ClassListsItem {
    private int classId;
    private String className;
    private int sourceType;
    private boolean hideClass;
    private List<ClassTeamItem> teamLists;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getSourceType() {
        return sourceType;
    }

    public boolean isHideClass() {
        return hideClass;
    }

    public List<ClassTeamItem> getTeamLists() {
        return teamLists;
    }
}
