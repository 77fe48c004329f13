/*
 * Callbacks of SignPresenter.getSign: the signing data on success, the message on failure.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.agreement_manager.bean.GetSignResponseBean;

/**
 * 签署学习协议：拿到签署页地址，或出错信息
 */
public interface SignView extends BaseCallback {

    void showError3(String msg);

    void onSignUrlReceived(GetSignResponseBean.DataBean data);
}
