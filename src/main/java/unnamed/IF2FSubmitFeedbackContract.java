/*
 * Contract for submitting face-to-face feedback: the presenter sends a JSON string, and the view
 * shows success or the ApiException.
 */
package unnamed;

import kotlin_base.base.IBaseView;
import lib_smart_http.exception.ApiException;

/**
 * 提交面授评价
 */
public interface IF2FSubmitFeedbackContract {
    interface View extends IBaseView {
        void showSubmitSuccess();

        void showException(ApiException apiException);
    }

    interface Presenter {
        void submitFeedback(String json);
    }
}
