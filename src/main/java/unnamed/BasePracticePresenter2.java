/*
 * Base class for exam-paper practice that uses an answer-card dialog. It loads questions the same
 * way as its parent, but regroups the exercise list so that material questions are grouped by
 * their material.
 */
package unnamed;

import com.dalrotia.practice.activity.PracticeActivity;
import com.dalrotia.practice.bean.BaseExercise;
import com.dalrotia.practice.bean.Exercise;

import java.util.List;

/**
 * 试卷做题（答题卡弹窗版）的基类：题目加载同 PracticeExercisePresenter，材料题按材料分组。
 */
public abstract class BasePracticePresenter2 extends PracticeExercisePresenter {

    public BasePracticePresenter2(PracticeActivity activity) {
        super(activity);
    }

    /**
     * The grouping is delegated to ExerciseUtils, so every subclass receives material questions
     * already grouped.
     */
    @Override
    public List<BaseExercise> toBaseExercises(List<Exercise> exercises) {
        return ExerciseUtils.wrapMaterialExercises(exercises);
    }
}
