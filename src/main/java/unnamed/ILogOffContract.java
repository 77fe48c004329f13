/*
 * Contract for deleting an account in three steps: check the course status, send an SMS
 * verification code, then delete the account with that code. Each step has its own success and
 * error callback on the view.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;

import org.jetbrains.annotations.NotNull;

/**
 * 注销账号：能否直接注销（course_status 0 可以，1 要找客服），发短信验证码，凭验证码注销
 */
public interface ILogOffContract {
    interface View extends IException {
        void showCourseStatus(int courseStatus);

        void showCourseStatusError(@NotNull String msg);

        void verifyCodeSuccess();

        void showSendVerifyCodeErr(@NotNull String msg);

        void logOffSuccess();

        void showLogOffErr(@NotNull String msg);
    }

    interface Presenter {
        void getValidCourseStatus();

        void sendVerify();

        void logOff(@NotNull String verifyCode);
    }
}
