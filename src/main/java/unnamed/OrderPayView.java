package unnamed;

import com.pelvavex.module_order.bean.AliPayBean;

/**
 * The pay screen as AliPayPresenter reports to it: the Alipay order string, or a failed request.
 */
public interface OrderPayView {
    void onAliPayInfo(AliPayBean aliPayBean);

    void onPayRequestError();
}
