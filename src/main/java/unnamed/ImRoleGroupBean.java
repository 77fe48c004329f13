package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One role group (e.g. head teachers) of an {@link ImClassBean}.
 */
public class ImRoleGroupBean {
    @SerializedName("role_name")
    private String roleName;
    private List<ImUserBean> users;

    public String getRoleName() {
        return roleName;
    }

    public List<ImUserBean> getUsers() {
        return users;
    }
}
