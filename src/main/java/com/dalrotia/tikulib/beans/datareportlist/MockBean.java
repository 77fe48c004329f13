/*
 * Holds one record stored by ObjectBox: a title, several int identifiers and counters, three long
 * values, and a set of score and text fields kept as strings. MockBeanCursor.put reads every field
 * through these getters and writes the assigned key back through setId. The class is also
 * Serializable, with every field of primitive, String or Long type. It is also Comparable,
 * ordering records by stage alone.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import androidx.annotation.NonNull;

import io.objectbox.annotation.Entity;

import java.io.Serializable;

import io.objectbox.annotation.NameInDb;
import unnamed.FieldAssignable;

@Entity
public class MockBean implements Serializable ,Comparable<MockBean>{

    /**
     * Fixed serialization id. Changing it makes Java serialization reject streams written with the
     * current value.
     */
    public static final long serialVersionUID = -8555489930219088978L;

    public String title;
    public int origin;
    public int stage;
                public int mock_id;
                public int mock_use_id;
    public int status;
    /**
     * Null until the bean is stored. MockBeanCursor.put sends null as 0, so the store assigns a
     * key, and the cursor then writes that key back through setId.
     */
    @FieldAssignable
    public Long id;
    public int below_num;
    public long begin;
    public String recordId;
    public int num;
    public int paper_id;
    public String frequency;
    public long duration;
    public long end;
    @NameInDb("user_score")
    public String score;
    public String notice;
    public String commonsense_score;
    public String dataanalysis_score;
    public String difficulty;
    public String lalognosis_score;
    public String logic_score;
    public String mock_subject_id;
    public String numrelation_score;
    public String defeat;

    public long getBegin() {
        return begin;
    }

    public int getBelow_num() {
        return below_num;
    }

    public String getCommonsense_score() {
        return commonsense_score;
    }

    public String getDataanalysis_score() {
        return dataanalysis_score;
    }

    public String getDefeat() {
        return defeat;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public long getDuration() {
        return duration;
    }

    public long getEnd() {
        return end;
    }

    public String getFrequency() {
        return frequency;
    }

    public Long getId() {
        return id;
    }

    public String getLalognosis_score() {
        return lalognosis_score;
    }

    public String getLogic_score() {
        return logic_score;
    }

    public int getMock_id() {
        return mock_id;
    }

    public String getMock_subject_id() {
        return mock_subject_id;
    }

    public int getMock_use_id() {
        return mock_use_id;
    }

    public String getNotice() {
        return notice;
    }

    public int getNum() {
        return num;
    }

    public String getNumrelation_score() {
        return numrelation_score;
    }

    public int getOrigin() {
        return origin;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getScore() {
        return score;
    }

    public int getStage() {
        return stage;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setBelow_num(int below_num) {
        this.below_num = below_num;
    }

    public void setCommonsense_score(String commonsense_score) {
        this.commonsense_score = commonsense_score;
    }

    public void setDataanalysis_score(String dataanalysis_score) {
        this.dataanalysis_score = dataanalysis_score;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * MockBeanCursor.put calls this with the key the store returned, so after a put the same bean
     * can be put again to update its record.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setLalognosis_score(String lalognosis_score) {
        this.lalognosis_score = lalognosis_score;
    }

    public void setLogic_score(String logic_score) {
        this.logic_score = logic_score;
    }

    public void setMock_id(int mock_id) {
        this.mock_id = mock_id;
    }

    public void setMock_subject_id(String mock_subject_id) {
        this.mock_subject_id = mock_subject_id;
    }

    public void setMock_use_id(int mock_use_id) {
        this.mock_use_id = mock_use_id;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setNumrelation_score(String numrelation_score) {
        this.numrelation_score = numrelation_score;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Orders records by stage, ascending. A record at stage 2 compared with one at stage 5 gives 2
     * - 5 = -3, so it sorts first. Equal stages give 0, and no other field breaks the tie.
     */
    @Override
    public int compareTo(@NonNull MockBean o) {
        return this.getStage() - o.getStage();
    }
}
