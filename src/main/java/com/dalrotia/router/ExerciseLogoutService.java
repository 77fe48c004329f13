package com.dalrotia.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 题库登录失效服务（/question/user/logout）
 */
public interface ExerciseLogoutService extends IProvider {

    /**
     * @param type 0:登录超时，1:在其他设备上登录
     */
    void userLogout(int type);
}
