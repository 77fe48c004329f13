package com.pelvavex.course.routerservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.router.services.ActivityFinishService;

/**
 * The host's side of ActivityFinishService: keeps, per video, live room or replay, the last
 * position (seconds) and whether it was finished, so the study record can be shown and resumed.
 * Screen projection needs a casting device, which this host has none of.
 */
@Route(path = "/course_sdk/activity_finish")
public class ActivityFinishServiceImpl implements ActivityFinishService {
    public Context mContext;

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    private void record(String kind, String id, long position, boolean finished) {
        SPStaticUtils.put("study_" + kind + "_" + id + "_position", position);
        if (finished) {
            SPStaticUtils.put("study_" + kind + "_" + id + "_finished", true);
        }
    }

    @Override
    public void onVideoPrepared(String videoId, String extend, long position, boolean finish) {
        record("video", videoId, position, finish);
    }

    @Override
    public void onVideoPlaying(String videoId, long seekPosition, long position, boolean complete) {
        record("video", videoId, position, complete);
    }

    @Override
    public void onLivingRoomFinish(String cid, String extend, boolean finished) {
        record("living", cid, 0, finished);
    }

    @Override
    public void onLiveRoomReplayPlaying(String videoId, long seekPosition, long position, boolean ended) {
        record("replay", videoId, position, ended);
    }

    @Override
    public void onLiveRoomReplayBackFinish(String videoId, String extend, long position, boolean roomOpen) {
        record("replay", videoId, position, false);
    }

    @Override
    public void onProjectionScreenBtnClicked(String url) {
    }
}
