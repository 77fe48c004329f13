/*
 * Counts how many questions in one block, identified by blockId, are done out of a total. The two
 * counts are set independently, and neither setter compares them.
 */
package com.dalrotia.practice.bean;

public class BlockDoneResult {
    public String blockId;
    public int questionsTotalCount;
    public int questionsDoneCount;

    public String getBlockId() {
        return blockId;
    }

    public int getQuestionsDoneCount() {
        return questionsDoneCount;
    }

    public int getQuestionsTotalCount() {
        return questionsTotalCount;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setQuestionsDoneCount(int questionsDoneCount) {
        this.questionsDoneCount = questionsDoneCount;
    }

    public void setQuestionsTotalCount(int questionsTotalCount) {
        this.questionsTotalCount = questionsTotalCount;
    }
}
