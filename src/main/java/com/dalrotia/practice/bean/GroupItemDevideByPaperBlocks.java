/*
 * Groups question entries under one block, identified by an id and a name, with each entry a
 * ChildElement that carries a question id, a question number and three boolean states. Both the
 * outer class and ChildElement implement Serializable, and childElements is declared as an
 * ArrayList, so a whole block with its entries can go through Java serialization. The accessors
 * store and return values and list references unchanged.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupItemDevideByPaperBlocks implements Serializable {
    public String blockId;
    public String blockName;

    public ArrayList<ChildElement> childElements;

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public ArrayList<ChildElement> getChildElements() {
        return childElements;
    }

    public void setChildElements(ArrayList<ChildElement> childElements) {
        this.childElements = childElements;
    }


    /**
     * Static nested, so an entry holds no reference to an enclosing block and can be created or
     * serialized on its own; setFlagged and setDone assign to the fields named isFlagged and
     * isDone.
     */
    public static class ChildElement implements Serializable {
        public String quesionId;
        public int questionNumber;

        public boolean isDone;
        public boolean isFlagged;
        public boolean needHfjg;


        public boolean isNeedHfjg() {
            return needHfjg;
        }

        public void setNeedHfjg(boolean needHfjg) {
            this.needHfjg = needHfjg;
        }

        public boolean isFlagged() {
            return isFlagged;
        }

        public void setFlagged(boolean flagged) {
            isFlagged = flagged;
        }

        public boolean isDone() {
            return isDone;
        }

        public void setDone(boolean done) {
            isDone = done;
        }

        public String getQuesionId() {
            return quesionId;
        }

        public void setQuesionId(String quesionId) {
            this.quesionId = quesionId;
        }

        public int getQuestionNumber() {
            return questionNumber;
        }

        public void setQuestionNumber(int questionNumber) {
            this.questionNumber = questionNumber;
        }

    }
}
