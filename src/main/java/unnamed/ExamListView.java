/*
 * View contract that receives an initially loaded exam list and further exams to append.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.exam_manager.bean.ExamListBean;

import java.util.List;

public interface ExamListView extends BaseCallback {
    void onExamsLoaded(List<ExamListBean> data);

    void onExamsAppended(List<ExamListBean> data);
}
