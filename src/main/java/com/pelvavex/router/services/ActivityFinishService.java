package com.pelvavex.router.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Implemented by the host app: told where the user left a video, live room or replay, so it can
 * record the study progress of 开学 / 趣码 lessons.
 */
public interface ActivityFinishService extends IProvider {

    void onVideoPrepared(String videoId, String extend, long position, boolean finish);

    void onVideoPlaying(String videoId, long seekPosition, long position, boolean complete);

    void onLivingRoomFinish(String cid, String extend, boolean finished);

    void onLiveRoomReplayPlaying(String videoId, long seekPosition, long position, boolean ended);

    void onLiveRoomReplayBackFinish(String videoId, String extend, long position, boolean roomOpen);

    void onProjectionScreenBtnClicked(String url);
}
