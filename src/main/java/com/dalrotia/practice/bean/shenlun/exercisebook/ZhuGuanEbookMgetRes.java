/*
 * Holds a response made of two independent lists, materials and questions, and each entry is
 * exposed through public fields and plain accessors. A question's material_referred entries carry
 * a string index and a string id. Nothing in this class resolves those values against the
 * materials list. Getters return the stored lists themselves, and unset fields read as null or 0.
 */
package com.dalrotia.practice.bean.shenlun.exercisebook;

import java.util.List;

public class ZhuGuanEbookMgetRes {

    public List<MaterialsBean> materials;
    public List<QuestionsBean> questions;

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialsBean> materials) {
        this.materials = materials;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * Carries only note, content and id, unlike the MaterialsBean in ZhuGuanEBookPracticeRes,
     * which also holds material_file. The two are separate types despite the shared name.
     */
    public static class MaterialsBean {
        public String note;
        public String content;
        public String id;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Overlaps part of ZhuGuanEBookPracticeRes.ListBean but names its identifier id rather than
     * question_id. Copying between the two therefore needs that field mapped by hand.
     */
    public static class QuestionsBean {

        public int form;
        public String material_num_type;
        public String stem_source;
        /**
         * score is a String, so arithmetic needs a parse, and the parse throws on null or
         * non-numeric text.
         */
        public String score;
        public int type;
        public String stem;
        public String id;
        /**
         * Holds boxed Integer elements, so a null element throws when it is unboxed into an int.
         */
        public List<Integer> answer_way;
        public List<MaterialReferredBean> material_referred;

        public int getForm() {
            return form;
        }

        public void setForm(int form) {
            this.form = form;
        }

        public String getMaterial_num_type() {
            return material_num_type;
        }

        public void setMaterial_num_type(String material_num_type) {
            this.material_num_type = material_num_type;
        }

        public String getStem_source() {
            return stem_source;
        }

        public void setStem_source(String stem_source) {
            this.stem_source = stem_source;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<Integer> getAnswer_way() {
            return answer_way;
        }

        public void setAnswer_way(List<Integer> answer_way) {
            this.answer_way = answer_way;
        }

        public List<MaterialReferredBean> getMaterial_referred() {
            return material_referred;
        }

        public void setMaterial_referred(List<MaterialReferredBean> material_referred) {
            this.material_referred = material_referred;
        }

        /**
         * A separate type from ZhuGuanEBookPracticeRes.ListBean.MaterialReferredBean, although
         * both have the same two String fields. Instances of one cannot be stored in a list typed
         * for the other. Because index is text, "10" sorts before "2".
         */
        public static class MaterialReferredBean {
            public String index;
            public String id;

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
