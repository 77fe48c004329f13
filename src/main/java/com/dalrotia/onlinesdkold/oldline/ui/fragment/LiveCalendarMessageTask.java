/*
 * Posts, from a worker thread, a calendar message carrying an empty lesson entity, the given
 * calendar type and the CALENDAR_NORMAL state on the default EventBus.
 */
package com.dalrotia.onlinesdkold.oldline.ui.fragment;

import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsEntity;
import com.dalrotia.onlinesdkold.oldline.bean.LiveLessonsMessage;

import org.greenrobot.eventbus.EventBus;

final class LiveCalendarMessageTask extends LiveFragment.BackgroundTask {
    final LiveFragment liveFragment;
    private final String calendarType;

    LiveCalendarMessageTask(LiveFragment liveFragment, String calendarType) {
        this.liveFragment = liveFragment;
        this.calendarType = calendarType;
    }

    /**
     * Subscribers declared with the main thread mode still receive this message on the main
     * thread.
     */
    @Override
    public void execute2() {
        LiveLessonsMessage message = new LiveLessonsMessage();
        message.setLiveLessonsEntity(new LiveLessonsEntity());
        message.setCalendarType(calendarType);
        message.setStateType("CALENDAR_NORMAL");
        EventBus.getDefault().post(message);
    }

}
