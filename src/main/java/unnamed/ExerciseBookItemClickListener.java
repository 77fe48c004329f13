package unnamed;

import com.dalrotia.component_exercise_book.bean.ExerciseBookBean;

/**
 * Hears a click on an exercise book of the list.
 */
public interface ExerciseBookItemClickListener {

    void onItemClick(ExerciseBookBean info);
}
