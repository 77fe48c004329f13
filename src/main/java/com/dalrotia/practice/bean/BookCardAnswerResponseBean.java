/*
 * Models an answer-card response: header fields for a node, practice, user and record, plus a list
 * of per-question entries. Each ListBean holds one question's id, number, block name, type, form,
 * correctness and display flags, and a nested list of ChoicesBean options. Each option carries its
 * id, letter label, and correct and selected flags as ints. None of the three classes implements
 * Serializable, and every list stays null until its setter runs.
 */
package com.dalrotia.practice.bean;

import java.util.List;

public class BookCardAnswerResponseBean {

    /**
     * Stored apart from list, so it need not equal list.size(); code that needs the real entry
     * count should check the list.
     */
    public int totalCount;
    public String node_id;
    public String practice_id;
    public String user_id;
    public String node_name;
    public String record_id;
    /**
     * Null until setList runs, so a caller that iterates it must check for null first.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getNode_id() {
        return node_id;
    }

    public String getNode_name() {
        return node_name;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * One question on the card. Here question_id is a String while ChoicesBean.question_id is an
     * int, so matching a choice to its question needs a conversion between the two.
     */
    public static class ListBean {
        public int answerCountType;
        /**
         * Both answer fields are single strings rather than lists; this class does not fix how
         * several answers would be packed into them.
         */
        public String answertxts;
        public String answerIds;
        /**
         * Boolean flag set by the caller; it defaults to false.
         */
        public boolean first_has_answer;
        public String block_name;
        public int type;
        public int form;
        public String question_id;
        public int is_correct;
        public String question_number;
        /**
         * Plain int with default 0; only the code that sets it gives it a meaning.
         */
        public int flagline;
        /**
         * An int, unlike question_id, so an unset value reads 0 rather than null.
         */
        public int material_id;
        public boolean visibletxt;
        /**
         * Null until setChoices runs, so a caller must check it before iterating.
         */
        public List<ChoicesBean> choices;

        public int getAnswerCountType() {
            return answerCountType;
        }

        public String getAnswerIds() {
            return answerIds;
        }

        public String getAnswertxts() {
            return answertxts;
        }

        public String getBlock_name() {
            return block_name;
        }

        public List<ChoicesBean> getChoices() {
            return choices;
        }

        public int getFlagline() {
            return flagline;
        }

        public int getForm() {
            return form;
        }


        public int getIs_correct() {
            return is_correct;
        }

        public int getMaterial_id() {
            return material_id;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public String getQuestion_number() {
            return question_number;
        }

        public int getType() {
            return type;
        }

        public boolean isFirst_has_answer() {
            return first_has_answer;
        }

        public boolean isVisibletxt() {
            return visibletxt;
        }

        public void setAnswerCountType(int answerCountType) {
            this.answerCountType = answerCountType;
        }

        public void setAnswerIds(String answerIds) {
            this.answerIds = answerIds;
        }

        public void setAnswertxts(String answertxts) {
            this.answertxts = answertxts;
        }

        public void setBlock_name(String block_name) {
            this.block_name = block_name;
        }

        public void setChoices(List<ChoicesBean> choices) {
            this.choices = choices;
        }

        public void setFirst_has_answer(boolean first_has_answer) {
            this.first_has_answer = first_has_answer;
        }

        public void setFlagline(int flagline) {
            this.flagline = flagline;
        }

        public void setForm(int form) {
            this.form = form;
        }

        public void setIs_correct(int is_correct) {
            this.is_correct = is_correct;
        }

        public void setMaterial_id(int material_id) {
            this.material_id = material_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setQuestion_number(String question_number) {
            this.question_number = question_number;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVisibletxt(boolean visibletxt) {
            this.visibletxt = visibletxt;
        }

        /**
         * One answer option for a question; is_correct and is_selected are ints, not booleans, and
         * both default to 0.
         */
        public static class ChoicesBean {
            public int is_correct;
            public int id;//答案id
            public int question_id;
            public int is_selected;
            public String answerAbcd;

            public String getAnswerAbcd() {
                return answerAbcd;
            }

            public int getId() {
                return id;
            }

            public int getIs_correct() {
                return is_correct;
            }

            public int getQuestion_id() {
                return question_id;
            }

            /**
             * getSelect and setSelect are the accessors for is_selected; their names differ from
             * the field.
             */
            public int getSelect() {
                return is_selected;
            }

            public void setAnswerAbcd(String answerAbcd) {
                this.answerAbcd = answerAbcd;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_correct(int is_correct) {
                this.is_correct = is_correct;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public void setSelect(int is_selected) {
                this.is_selected = is_selected;
            }
        }


    }
}
