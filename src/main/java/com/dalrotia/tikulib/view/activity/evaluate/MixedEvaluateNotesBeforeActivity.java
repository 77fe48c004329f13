/*
 * Notes screen for a mixed evaluation, shown before the practice screen, where each QuestionType
 * row opens practice for one block. Tapping a row builds a DoPaperArgument from the paper, examine
 * and record ids held by the parent class. When practice reports back through
 * RefreshExerciseDoneCount, the done count per block is rebuilt and written into the rows. A
 * FinishPrePracticeEvent closes the screen.
 */
package com.dalrotia.tikulib.view.activity.evaluate;

import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.RefreshExerciseDoneCount;
import com.dalrotia.practice.bean.evaluate.PaperBlocksResponse;
import com.dalrotia.practice.event.FinishPrePracticeEvent;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.view.widget.mockExam.QuestionType;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExerciseUtils;

/**
 * @Description 综合测评 小节注意事项页面(刷题页面的前一个页面)
 **/
public class MixedEvaluateNotesBeforeActivity extends XingceEvaluateNotesBeforeActivity {

    /**
     * Number of scored exercises per block id. It is rebuilt on each count event, and every block
     * in modleList is set to 0 first.
     */
    public HashMap<String, Integer> blockDoneCount = new HashMap<>();

    /**
     * Unlike what its parameters suggest, it adds the parent's paper, examine paper, examine and
     * record ids as well as the block id and title.
     */
    @Override
    public DoPaperArgument createDoPaperArgument(String blockId, String title) {
        DoPaperArgument doPaperArgument = new DoPaperArgument();

        doPaperArgument.setPaperId(pagerId);
        doPaperArgument.setExamine_paper_id(examinePaperId);
        doPaperArgument.setExamine_id(examineId);
        doPaperArgument.setRecord_id(recordId);
        doPaperArgument.setPaperTitle(title);
        doPaperArgument.setBlockId(blockId);

        return doPaperArgument;
    }

    @Override
    public void onQuestionTypeClick(QuestionType view) {
        DoPaperArgument doPaperArgument = createDoPaperArgument(view.getBlockId(), title);
        ActionUtil.mixedEvaluateFromNotesBeforeAty(this, doPaperArgument);
    }


    /**
     * Closes this notes screen when practice asks for it.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishPrePracticeEvent message) {
        finish();
    }

    /**
     * 收到刷题页面返回的刷题的统计的数字
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshExerciseCountEvent(RefreshExerciseDoneCount event) {
        // The order matters: inflateBlockDoneCount adds to the zeros written by
        // resetBlockDoneCount and would fail unboxing a missing entry. For example, a block with
        // three returned exercises, two of them scored, ends at 2.
        resetBlockDoneCount();
        inflateBlockDoneCount(event.getExercises());
        refreshExerciseDoneCount();
    }

    /**
     * 重置刷题统计
     */
    private void resetBlockDoneCount() {
        for (PaperBlocksResponse.ListBean bean : modleList) {
            blockDoneCount.put(bean.getBlockId(), 0);
        }
    }

    private void inflateBlockDoneCount(ArrayList<Exercise> exercises) {
        for (PaperBlocksResponse.ListBean bean : modleList) {
            for (Exercise exercise : exercises) {
                // Exercises whose block id matches no block in modleList are not counted.
                if (exercise.block_id.equals(bean.getBlockId())) {
                    // Only exercises that ExerciseUtils.isScored accepts count as done.
                    if (ExerciseUtils.isScored(exercise)) {
                        blockDoneCount.put(bean.getBlockId(), blockDoneCount.get(bean.getBlockId()) + 1);
                    }
                }
            }
        }
    }

    /**
     * 更新container里面的完成数量
     */
    private void refreshExerciseDoneCount() {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child of container is cast to QuestionType, so the container must hold only
            // those rows.
            QuestionType questionType = (QuestionType) container.getChildAt(i);
            questionType.setDoneCount(String.valueOf(blockDoneCount.get(questionType.getBlockId())));
        }
    }
}
