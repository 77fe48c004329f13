package unnamed;

import com.dalrotia.data.bean.CommonUrlBean;

/**
 * Click on "more" of the exercise-book list.
 */
public interface ExerciseBooksMoreClickListener {

    void onMoreClick(CommonUrlBean commonUrlBean);
}
