/*
 * Pairs the school-search page with its presenter: doGetCollege loads the list, and the view
 * receives the list, an ApiException, or an empty message with its code.
 */
package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoCollegeBean;

import java.util.List;

import kotlin_base.base.IBaseView;
import lib_smart_http.exception.ApiException;

/**
 * 院校搜索：取全部院校，由页面按输入筛选
 */
public interface SchoolSearchContract {
    interface View extends IBaseView {
        void showCollegeList(List<ExamInfoCollegeBean> list);

        void showError(ApiException e);

        void showEmpty(String msg, int code);
    }

    interface Presenter {
        void doGetCollege();
    }
}
