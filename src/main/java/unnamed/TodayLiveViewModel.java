package unnamed;

import androidx.databinding.ObservableArrayList;

import com.dalrotia.cp_live.bean.LiveCourseWrapper;

/** The rows of a today-live list (day headers and lives), shared by its helper and its adapter. */
public class TodayLiveViewModel {

    private final ObservableArrayList<LiveCourseWrapper> liveList = new ObservableArrayList<>();

    public ObservableArrayList<LiveCourseWrapper> getLiveList() {
        return liveList;
    }
}
