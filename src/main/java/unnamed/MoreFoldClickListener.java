package unnamed;

import com.dalrotia.data.bean.CommonUrlBean;

/**
 * Click on "more" of the exercise-book list that has a catalogue.
 */
public interface MoreFoldClickListener {

    void onMoreClick(CommonUrlBean commonUrlBean);
}
