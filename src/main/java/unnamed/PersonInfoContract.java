/*
 * The form view exposes each field as a string, including the region id, the special id and the
 * exam time. onParamsLoaded receives a LiveCourseParamsEntity.DataBean.
 */
package unnamed;

import com.dalrotia.onlinesdk.old.bean.LiveCourseParamsEntity;

/**
 * 旧版直播课报名信息页：表单各项，常规直播参数，保存后返回
 */
public interface PersonInfoContract extends BaseCallback {

    String getName();

    String getPhone();

    String getQq();

    String getTargetOrg();

    String getTargetPos();

    String getRegionId();

    String getSpecialId();

    String getQualifications();

    String getCondition();

    String getExamTime();

    void showToast(String message);

    void goBack();

    void onParamsLoaded(LiveCourseParamsEntity.DataBean data);
}
