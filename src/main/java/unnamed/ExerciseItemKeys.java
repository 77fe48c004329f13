/*
 * Declares a shared string key for exercise item details.
 */
package unnamed;

public interface ExerciseItemKeys {

    /**
     * 练习条目详情的键
     */
    String DETAIL_KEY = "exercise_item_detial";

}
