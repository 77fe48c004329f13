/*
 * Maps a practice type number to the presenter that drives the practice screen, building each
 * presenter around the given activity.
 */
package unnamed;

import com.dalrotia.practice.activity.PracticeActivity;

/**
 * 根据 practice_type 创建做题页的 Controller：
 * 0 习题册、6 AI练习；1 试卷、3 模考、7 主观题试卷；4 行测测评、5 混合测评。
 */
public class ExerciseControllerFactory {

    public BasePracticePresenter createController(int practiceType, PracticeActivity activity) {
        switch (practiceType) {
            case 1:
            case 3:
            case 7:
                return new PaperPracticePresenter(activity);
            case 4:
            case 5:
                return new EvaluatePracticePresenter(activity);
            // Any type not listed falls through to the book presenter, including 0, 6 and unknown
            // values.
            default:
                return new BookPracticePresenter(activity);
        }
    }
}
