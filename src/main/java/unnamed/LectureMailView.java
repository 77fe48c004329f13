/*
 * View callback that receives a lecture mail detail bean to show.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.LectureMailDetailBean;

public interface LectureMailView extends BaseCallback {
    void showMailDetail(LectureMailDetailBean lectureMailDetailBean);
}
