/*
 * Callbacks for the old my-live page: booked session dates, the end of loading, and the channel
 * with the user names that entering a classroom needs.
 */
package unnamed;

import com.dalrotia.onlinesdk.old.bean.LiveChannalEntity;
import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;

import java.util.List;

/**
 * 旧版“我的直播”：已预约的直播课次，进教室用的频道
 */
public interface MyLiveView extends BaseCallback {

    void showLiveDates(List<AvaDatesEntity> avaDates);

    void finishLoading();

    void onLiveChannalLoaded(LiveChannalEntity data, String loginName, String displayName);
}
