/*
 * Loads one question's detail by request id; the view shows the bean, or an error message with its
 * code.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.qa.bean.QADetailBean;

/**
 * 一条提问的详情
 */
public interface IQADetailContract {

    interface View extends IException {
        void showQADetail(QADetailBean bean);

        void showErrorMessage(String msg, int code);
    }

    interface Presenter {
        void getQADetail(int requestId);
    }
}
