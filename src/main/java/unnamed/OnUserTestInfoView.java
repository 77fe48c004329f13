/*
 * View side of the exam sign-up info screen: loading indicators, the received info, address
 * feedback, the region picker, and closing with a result.
 */
package unnamed;

import android.widget.TextView;

import com.dalrotia.onlinesdk.mine.address_manager.bean.Regions;
import com.dalrotia.onlinesdk.order_course.bean.UserTestInfo;

import java.util.List;

/**
 * 确认考试报名信息页：收到学员的报考信息，保存后带结果关闭
 */
public interface OnUserTestInfoView extends BaseCallback {

    void showLoading2();

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showTestInfo(UserTestInfo info);

    void finishWithResult();

    void clearAddresses();

    void showAddressWarning(String msg);

    void hideAddressLoading();

    /**
     * Gets the TextView the choice belongs to, plus the current address, district and street ids.
     */
    void showRegionPicker(TextView regionText, List<Regions> data, String addressId, String districtId, String streetId,
                          UserTestInfo.OfflineInfoBean offlineInfo);
}
