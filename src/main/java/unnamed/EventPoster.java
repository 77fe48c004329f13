/*
 * Posts app events on the default EventBus: postExamFinish sends an ExamFinishUpEvent filled from
 * PracticeRecordStore when AppConfig.getOrigin() is 1, otherwise a RefreshEvent3, and
 * postPositionEvent wraps a list position in MainListRefreshEvent2.
 */
package unnamed;

import com.dalrotia.practice.event.ExamFinishUpEvent;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {

    /**
     * 发送考试完成事件
     */
    public static void postExamFinish() {
        if (AppConfig.getOrigin() == 1) {
            ExamFinishUpEvent event = new ExamFinishUpEvent();
            event.setMock_subject_id(PracticeRecordStore.getInstance().getCourseName());
            event.setExamPaperId(PracticeRecordStore.getInstance().getMode());
            EventBus.getDefault().post(event);
        } else {
            EventBus.getDefault().post(new RefreshEvent3());
        }
    }

    public static void postPositionEvent(int position) {
        EventBus.getDefault().post(new MainListRefreshEvent2(position));
    }
}
