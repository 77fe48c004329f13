/*
 * Chooses the adapter for the exercise pager from the practice type. Every branch passes the same
 * fragment manager, exercise list and source type with start index 0, so only the adapter class
 * differs.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.dalrotia.practice.adapter.NewDoExerciseAdapter;
import com.dalrotia.practice.adapter.practice.AIBookDoExerciseAdapter;
import com.dalrotia.practice.adapter.practice.BookDoExerciseAdapter;
import com.dalrotia.practice.adapter.practice.EvaluateMixedDoExerciseAdapter;
import com.dalrotia.practice.adapter.practice.EvaluateObjectiveDoExerciseAdapter;
import com.dalrotia.practice.adapter.practice.MockDoExerciseAdapter;
import com.dalrotia.practice.adapter.practice.PaperDoExerciseAdapter;
import com.dalrotia.practice.bean.BaseExercise;

import java.util.List;

/**
 * 根据 practice_type 创建做题页 ViewPager 的适配器，从第一题开始
 */
public class FragmentAdapterFactory {

    public static NewDoExerciseAdapter createAdapter(FragmentManager fm, List<BaseExercise> exercises, int practiceType, String sourceType) {
        // Types 1 and 7 share the paper adapter. Any value without its own case, such as 0 or 2,
        // falls through to BookDoExerciseAdapter, so an unknown type still gets an adapter and
        // never null.
        switch (practiceType) {
            case 6:
                return new AIBookDoExerciseAdapter(fm, exercises, 0, sourceType);
            case 1:
            case 7:
                return new PaperDoExerciseAdapter(fm, exercises, 0, sourceType);
            case 3:
                return new MockDoExerciseAdapter(fm, exercises, 0, sourceType);
            case 4:
                return new EvaluateObjectiveDoExerciseAdapter(fm, exercises, 0, sourceType);
            case 5:
                return new EvaluateMixedDoExerciseAdapter(fm, exercises, 0, sourceType);
            default:
                return new BookDoExerciseAdapter(fm, exercises, 0, sourceType);
        }
    }
}
