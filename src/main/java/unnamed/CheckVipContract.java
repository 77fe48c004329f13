/*
 * MVP contract: the presenter asks whether a membership reminder is due and reports that it was
 * shown, and the view receives the VipDetailBean.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.VipDetailBean;

import kotlin_base.base.IBaseView;

/**
 * 会员检查
 */
public interface CheckVipContract {

    interface View extends IBaseView {
        void showVipDetail(VipDetailBean vipDetailBean);
    }

    interface Presenter {
        /** 是否需要弹出会员提醒 */
        void checkVip();

        /** 告知服务器提醒已弹出 */
        void sendVipAlert();
    }
}
