/*
 * Screen contract for a live schedule, covering the loading, content, empty and error states and
 * the data callbacks.
 */
package unnamed;

import com.dalrotia.onlinesdk.old.bean.Lesson;

import java.util.HashMap;
import java.util.List;

import lib_smart_http.exception.ApiException;

/**
 * 课程表：直播日历（有课的日期和每天的课）和直播间签到状态
 */
public interface LiveCalendarView {

    void showLoading();

    void showContent();

    void showEmpty();

    void showError(String message);

    void onApiError(ApiException e);

    void onCalendarLoaded(List<String> days, HashMap<String, List<Lesson>> dayLessons);

    /**
     * Sign-in status arrives as a list of room ids; a failure has its own callback that carries no
     * detail.
     */
    void onSignInStatusLoaded(List<String> roomIds);

    void onSignInStatusFailed();
}
