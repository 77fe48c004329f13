/*
 * Deletes a question by request id; the view gets the deleted id, or a message for a deleted
 * follow-up.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;

/**
 * 删除提问
 */
public interface IQADeleteContract {

    interface View extends IException {
        void showDelSuccess(int requestId);

        void showDelAppendAskSuccess(String msg);
    }

    interface Presenter {
        void deleteQa(int requestId);
    }
}
