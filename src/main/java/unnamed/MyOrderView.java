/*
 * Receives the schedule dates that can still be booked.
 */
package unnamed;

import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;

import java.util.List;

/**
 * 旧版直播课页：收到可预约的排课日期
 */
public interface MyOrderView extends BaseCallback {

    void onAvaDatesLoaded(List<AvaDatesEntity> avaDates);
}
