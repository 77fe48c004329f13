package unnamed;

import com.dalrotia.onlinesdk.mine.order_manager.bean.LectureApplyBean;

/**
 * 讲义邮寄申请页：收货地址和可申请的讲义，提交结果
 */
public interface LectureMailingApplyView extends BaseCallback {

    void showToast(String message);

    void onLectureApplyLoaded(LectureApplyBean bean);

    void onApplySuccess(String message);
}
