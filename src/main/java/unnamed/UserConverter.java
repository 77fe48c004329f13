/*
 * Maps a login response into a User: the username, the token and the SSO id come from the response
 * and its user bean, and a new UserInfo is filled field by field from the bean's info, with the
 * username set again, then attached. The nested user and info must be non-null, or the reads throw
 * NullPointerException.
 */
package unnamed;

import com.dalrotia.onlinesdk.login.bean.LoginUserInfo;
import com.dalrotia.onlinesdk.login.bean.User;

public class UserConverter {
    public User toUser(LoginUserInfo loginUserInfo) {
        LoginUserInfo.UserBean userBean = loginUserInfo.user;
        User user = new User();
        user.setUser_name(userBean.username);
        User.UserInfo userInfo = new User.UserInfo();
        userInfo.setBirthday(userBean.info.birthday);
        userInfo.setEdu_background(userBean.info.eduBackground);
        userInfo.setEmail(userBean.info.email);
        userInfo.setHead_portrait(userBean.info.headPortrait);
        userInfo.setIdentity(userBean.info.identity);
        userInfo.setMajor(userBean.info.major);
        userInfo.setPhone(userBean.info.phone);
        userInfo.setQq(userBean.info.qq);
        userInfo.setSex(userBean.info.sex);
        userInfo.setSchool(userBean.info.school);
        userInfo.setUser_name(userBean.username);
        userInfo.setName(userBean.info.realName);
        user.setUser_info(userInfo);
        user.setToken(loginUserInfo.token);
        user.setSso_user_id(userBean.id);
        return user;
    }
}
