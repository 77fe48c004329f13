/*
 * Maps server estimate records onto list display objects one field at a time. It works on a single
 * record or on a whole list, keeping the list's order.
 */
package com.dalrotia.tikulib.utils.evaluate;

import com.dalrotia.tikulib.beans.evaluate.EstimateResponse;
import com.dalrotia.tikulib.beans.evaluate.EvaluateExam;

import java.util.ArrayList;
import java.util.List;

/**
 * 把评估接口数据转换成列表展示用的 EvaluateExam
 */
public class DataRefactorUtil {

    public static ArrayList<EvaluateExam> refactor(List<EstimateResponse> responses) {
        ArrayList<EvaluateExam> list = new ArrayList<>();
        // A null list gives an empty result, never null.
        if (responses == null) {
            return list;
        }
        for (EstimateResponse response : responses) {
            // Each element must be non-null, because the single-record form reads its fields
            // directly.
            list.add(refactor(response));
        }
        return list;
    }

    /**
     * Copies sixteen fields from the snake_case response into the matching setters. A new response
     * field is not carried over unless it is added here.
     */
    public static EvaluateExam refactor(EstimateResponse response) {
        EvaluateExam exam = new EvaluateExam();
        exam.setExamineId(response.examine_id);
        exam.setName(response.name);
        exam.setDesc(response.desc);
        exam.setAverage(response.average);
        exam.setMax(response.max);
        exam.setDefeat(response.defeat);
        exam.setRank(response.rank);
        exam.setScore(response.score);
        exam.setTotalScore(response.total_score);
        exam.setSubjects(response.subjects);
        exam.setAreaInfo(response.area_info);
        exam.setPosition(response.position);
        exam.setSamePositionCompare(response.same_position_compare);
        exam.setShowReport(response.show_report);
        exam.setHasExplain(response.has_explain);
        exam.setExplainUrl(response.explain_url);
        return exam;
    }
}
