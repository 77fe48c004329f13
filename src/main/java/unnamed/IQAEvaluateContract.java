/*
 * Rates the teacher's answer to a question with a score; the view gets the request id and a
 * message.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;

/**
 * 给老师的答疑打分
 */
public interface IQAEvaluateContract {

    interface View extends IException {
        void showEvalSuccess(int requestId, String msg);
    }

    interface Presenter {
        void evalQATeacher(int requestId, int evalNum);
    }
}
