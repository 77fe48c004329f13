/*
 * Keeps the logged-in User in a static field backed by CacheManager. getUser fills the field from
 * the cache entry "user" the first time it is needed. Most getters call getUser and then read
 * currentUser directly, relying on that call to have loaded it, and return "", 0 or null when
 * there is no user or no user info. setEmployeeStatus and updateUserInfo change the user's info
 * object and then call saveUser, which writes the field and both cache entries again.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.login.bean.User;

public class UserSession {
    /**
     * Public and static, so it can be set directly, skipping the cache writes in saveUser.
     */
    public static User currentUser;

    public static void saveUser(User user) {
        if (user == null) return;
        // A null user is ignored, so logging out goes through clearUser, not saveUser.
        currentUser = user;
        CacheManager.getInstance().putString("user_phone", currentUser.getUser_name());
        // "user" is the entry getUser reads back when the field is null.
        CacheManager.getInstance().putObject("user", user);
    }

    /**
     * 获得姓名
     */
    public static String getName3() {
        if(getUser()==null)
            return "";
        String sName="";
        if(currentUser.getUser_info()!=null){
            sName = currentUser.getUser_info().getName();
        }
        // TextUtils.isEmpty covers null too, so this getter returns "" instead of a null name.
        return !TextUtils.isEmpty(sName) ? sName : "";
    }
    public static User getUser() {
        if (currentUser == null) {
            // With no CacheManager instance this returns null without setting currentUser, so the
            // next call tries the cache again.
            if (CacheManager.getInstance() == null) return null;
            currentUser = (User) CacheManager.getInstance().getObject("user");
        }
        return currentUser;
    }

    /**
     * 邮箱
     */
    public static String getEmail2() {
        if (getUser() == null || currentUser.getUser_info() == null) {
            return "";
        }
        // Unlike getName3, the email is returned as stored, without turning null or empty into "".
        return currentUser.getUser_info().getEmail();
    }

    public static int getEmployeeStatus2() {
        if (getUser() == null || currentUser.getUser_info() == null) {
            return 0;
        }
        return currentUser.getUser_info().getEmployeeStatus();
    }

    /**
     * 头像地址
     */
    public static String getHeadPortrait() {
        if (getUser() == null || currentUser.getUser_info() == null) {
            return "";
        }
        return currentUser.getUser_info().getHead_portrait();
    }

    public static String getUserName() {
        if (getUser() != null) {
            return currentUser.getUser_name();
        } else {
            return "";
        }
    }

    public static String getAvatarUrl() {
        // Gives the same result as getHeadPortrait.
        if (getUser() != null && getUser().getUser_info() != null)
            return currentUser.getUser_info().getHead_portrait();
        else
            return "";
    }

    public static User.UserInfo getUserInfo() {
        if (getUser() == null) {
            return null;
        } else {
            return getUser().getUser_info();
        }
    }

    /**
     * Falls back to the account user name when the info name is empty; for example, info name ""
     * and user name "abc" give "abc" here but "" from getName3.
     */
    public static String getDisplayName() {
        if (getUser() == null) return "";
        String sName="";
        if(currentUser.getUser_info()!=null){
            sName = currentUser.getUser_info().getName();
        }
        if (!TextUtils.isEmpty(sName)) {
            return sName;
        }
        if (currentUser.getUser_name() != null) {
            return currentUser.getUser_name();
        }
        return "";
    }

    /**
     * 密码
     */
    public static String getPassword() {
        if (getUser() != null) {
            return currentUser.getPassword();
        } else {
            return "";
        }
    }


    public static String getLoginName() {
        // Reads the user name from the info object, not the account-level one that getUserName
        // returns.
        if (getUser() != null && currentUser.getUser_info() != null) {
            return currentUser.getUser_info().getUser_name();
        } else {
            return "";
        }
    }


    public static String getSsoUserId() {
        if (getUser() != null) {
            return currentUser.getSso_user_id();
        } else {
            return "";
        }
    }

    public static String getSsoId() {
        return getSsoUserId();
    }

    /** The user id the course pages sign with: the SSO user id. */
    public static String getUserId() {
        return getSsoUserId();
    }

    /** The login phone: the account's user name (saveUser keeps it as "user_phone"). */
    public static String getPhone() {
        return getUserName();
    }

    /** The SSO gateway token sent in x-dalrotia-sso-gateway-token: the session token. */
    public static String getGatewayToken() {
        return getToken();
    }

    public static String getSsoGatewayToken() {
        return getToken();
    }

    public static String getToken() {
        if (getUser() != null) {
            return currentUser.getToken();
        } else {
            return "";
        }
    }

    public static boolean isLoggedIn() {
        // True whenever getUser can load a user from the cache, even if saveUser has not run in
        // this process.
        return getUser() != null;
    }

    public static void clearUser() {
        currentUser = null;
        // The "user" entry is overwritten with null as well, since getUser would otherwise reload
        // it; "user_phone" is left as it was.
        CacheManager.getInstance().putObject("user", null);
    }

    public static void setEmployeeStatus(int status) {
        User user = getUser();
        if (null == user) return;
        User.UserInfo userInfo = user.getUser_info();
        if (null == userInfo) return;
        userInfo.setEmployeeStatus(status);

        // setUser_info puts back the changed info object, and saveUser then rewrites both cache
        // entries.
        user.setUser_info(userInfo);
        saveUser(user);
    }

    public static void updateUserInfo(String key, String codeValue, String nameValue) {
        User user = getUser();
        if (null == user) return;
        User.UserInfo userInfo = user.getUser_info();
        if (null == userInfo) return;

        // An empty key returns before anything is saved, while an unknown key falls to default and
        // still saves the unchanged user.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // sex, identity and edu_background take codeValue, and every other listed key takes
        // nameValue.
        switch (key) {
            case "name":
                userInfo.setName(nameValue);
                break;
            case "sex":
                userInfo.setSex(codeValue);
                break;
            case "birthday":
                userInfo.setBirthday(nameValue);
                break;
            case "identity":
                userInfo.setIdentity(codeValue);
                break;
            case "edu_background":
                userInfo.setEdu_background(codeValue);
                break;
            case "school":
                userInfo.setSchool(nameValue);
                break;
            case "major":
                userInfo.setMajor(nameValue);
                break;
            case "qq":
                userInfo.setQq(nameValue);
                break;
            case "phone":
                userInfo.setPhone(nameValue);
                break;
            case "email":
                userInfo.setEmail(nameValue);
                break;
            case "head_portrait":
                userInfo.setHead_portrait(nameValue);
                break;
            default:
                break;
        }
        user.setUser_info(userInfo);
        saveUser(user);
    }

}
