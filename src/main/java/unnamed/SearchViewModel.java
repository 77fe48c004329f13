package unnamed;

import androidx.databinding.ObservableArrayList;

/** The lists of a search box: its history and its hot keys. */
public class SearchViewModel {

    private final ObservableArrayList<String> historyList = new ObservableArrayList<>();
    private final ObservableArrayList<String> hotList = new ObservableArrayList<>();

    public ObservableArrayList<String> getHistoryList() {
        return historyList;
    }

    public ObservableArrayList<String> getHotList() {
        return hotList;
    }
}
