/*
 * Gson model for one class in the IM user list: name, id, a hide flag, source type and role
 * groups, each mapped from its snake_case JSON key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One class of the IM user list (/api/v3/im/userlist): its role groups and their people.
 */
public class ImClassBean {
    @SerializedName("class_name")
    private String className;
    @SerializedName("class_id")
    private int classId;
    @SerializedName("is_hide_class")
    private boolean isHideClass;
    @SerializedName("source_type")
    private int sourceType;
    /**
     * Null when the JSON has no role_groups, because Gson does not fill in an empty list.
     */
    @SerializedName("role_groups")
    private List<ImRoleGroupBean> roleGroups;

    public String getClassName() {
        return className;
    }

    public int getClassId() {
        return classId;
    }

    public boolean getIsHideClass() {
        return isHideClass;
    }

    public int getSourceType() {
        return sourceType;
    }

    public List<ImRoleGroupBean> getRoleGroups() {
        return roleGroups;
    }
}
