/*
 * Reuses TwoColumnAdapter's row binding unchanged for a single-column exam list, passing the exam
 * items straight through.
 */
package com.dalrotia.tikulib.adapters.chooseexam;

import com.dalrotia.tikulib.beans.chooseexam.ExamItem;

import java.util.List;

/**
 * 考试不多（8 个以内）时的单列列表，行与双列网格相同
 */
public class SingleColumnAdapter extends TwoColumnAdapter {

    public SingleColumnAdapter(List<ExamItem> examItems) {
        super(examItems);
    }
}
