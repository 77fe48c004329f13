/*
 * Contract for the my-questions list: the presenter loads one page of a tab type, and the view
 * receives the answers with that type.
 */
package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.qa.bean.QAAnswerBean;

/**
 * 我的答疑列表：按页取某一类（tab）的提问
 */
public interface PresenterContract {

    interface View2 extends IException {
        void showAnswers(int answerType, QAAnswerBean bean);
    }

    interface Presenter {
        void loadAnswerList(int answerType, int page, String shopId, String classId);
    }
}
