/*
 * View callbacks, on top of BaseCallback, that receive a WaitApplyBean, a list of MailBookListBean
 * items, or an empty-state signal.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.MailBookListBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.WaitApplyBean;

import java.util.List;

public interface MailBookView  extends BaseCallback{

    void showWaitApply(WaitApplyBean dataBean);

    void showMailBooks(List<MailBookListBean> results);

    void showEmpty2();

}
