/*
 * Holds one exercise-book practice response: a record id, a list of question entries, a list of
 * material entries, a total count and a score_section_duration. Each value is reachable both as a
 * public field and through a plain getter and setter pair. Question entries nest their own
 * referenced-material and score-standard types, and material entries nest attached-file lists. No
 * method validates, copies or derives anything. Every getter hands back the stored reference, so a
 * caller that edits a returned list edits this object. Unset int fields read as 0 and unset object
 * fields read as null.
 */
package com.dalrotia.practice.bean.shenlun.exercisebook;

import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.shenlun.mock.MockAnalysisSubjectBean;
import com.dalrotia.practice.bean.shenlun.mock.ScoreSection;
import com.dalrotia.practice.bean.task.TaskIdeaReferenceBean;

import java.util.List;

public class ZhuGuanEBookPracticeRes {
    /**
     * Null until set, and no method here checks it. A caller that needs an id must test for null
     * or empty text itself.
     */
    public String record_id;

    // 题目参数
    public List<ZhuGuanEBookPracticeRes.ListBean> list;

    // 附加内容
    public List<MaterialsBean> materials;

    /**
     * Stored independently of list, so nothing keeps it equal to list.size(). A response with
     * three entries and a totalCount of 5 is accepted as is.
     */
    public int totalCount;

    /**
     * Plain int with no unit fixed in this class; a missing value reads as 0.
     */
    public int score_section_duration;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what later getList calls return.
     * It may be null if it was never set.
     */
    public List<ZhuGuanEBookPracticeRes.ListBean> getList() {
        return list;
    }

    /**
     * Stores the passed reference directly, so the caller and this object share one list
     * afterwards. Passing null is accepted.
     */
    public void setList(List<ZhuGuanEBookPracticeRes.ListBean> list) {
        this.list = list;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialsBean> materials) {
        this.materials = materials;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getScore_section_duration() {
        return score_section_duration;
    }

    public void setScore_section_duration(int score_section_duration) {
        this.score_section_duration = score_section_duration;
    }

    /**
     * One question entry. No constructor or equals method is declared, so two entries with the
     * same question_id stay distinct in a list, and contains() matches only the same instance.
     */
    public static class ListBean {
        /**
         * form and type are ints, so absent values read as 0, while the text fields stay null.
         */
        public int form;
        public String material_num_type;
        public String note;
        public String stem;
        /**
         * A String, so comparing it with another entry's id must use equals rather than ==.
         */
        public String question_id;
        public String explanation;
        public String analysis;
        public int type;
        public String stem_source;
        public String question_correct_answer;
        /**
         * Like score, accuracy is a String, so any arithmetic needs a parse. A value such as "7.5"
         * needs Double.parseDouble, and a null or empty value makes that parse throw.
         */
        public String accuracy;
        public int step_level;
        /**
         * A word_limit of 0 cannot be told apart from an unset value, because an int defaults to
         * 0.
         */
        public int word_limit;
        public String rubric;
        public String json_url;
        public int explain_level;
        public String level;
        public String score;
        /**
         * An array rather than a List. getQuestion_source returns this same array, so writes into
         * its slots show through to the entry.
         */
        public String[] question_source;
        /**
         * Holds boxed Integer elements, so a null element throws when it is unboxed into an int.
         */
        public List<Integer> answer_way;
        public List<MaterialReferredBean> material_referred;
        public List<MockAnalysisSubjectBean> subject;
        public List<AccessoriesFileBean> explain_append;
        /**
         * step_explanation holds plain Strings, while new_step_explain and step_explain_file hold
         * typed entries. Nothing here keeps the three lists the same length.
         */
        public List<String> step_explanation;
        public List<AccessoriesFileBean> stem_file;
        public List<TaskIdeaReferenceBean> new_explain;
        public List<TaskIdeaReferenceBean> new_step_explain;
        /**
         * Typed as ScoreSection, not as the nested ScoreStandardBean declared below. The two types
         * are not interchangeable in Java.
         */
        public List<ScoreSection> score_standard;
        public List<AccessoriesFileBean> step_explain_file;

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

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStem_source() {
            return stem_source;
        }

        public void setStem_source(String stem_source) {
            this.stem_source = stem_source;
        }

        public String getQuestion_correct_answer() {
            return question_correct_answer;
        }

        public void setQuestion_correct_answer(String question_correct_answer) {
            this.question_correct_answer = question_correct_answer;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public int getStep_level() {
            return step_level;
        }

        public void setStep_level(int step_level) {
            this.step_level = step_level;
        }

        public int getWord_limit() {
            return word_limit;
        }

        public void setWord_limit(int word_limit) {
            this.word_limit = word_limit;
        }

        public String getRubric() {
            return rubric;
        }

        public void setRubric(String rubric) {
            this.rubric = rubric;
        }

        public String getJson_url() {
            return json_url;
        }

        public void setJson_url(String json_url) {
            this.json_url = json_url;
        }

        public int getExplain_level() {
            return explain_level;
        }

        public void setExplain_level(int explain_level) {
            this.explain_level = explain_level;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Returns the stored array itself, so a caller that needs an independent copy must clone
         * it.
         */
        public String[] getQuestion_source() {
            return question_source;
        }

        public void setQuestion_source(String[] question_source) {
            this.question_source = question_source;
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

        public List<MockAnalysisSubjectBean> getSubject() {
            return subject;
        }

        public void setSubject(List<MockAnalysisSubjectBean> subject) {
            this.subject = subject;
        }

        public List<AccessoriesFileBean> getExplain_append() {
            return explain_append;
        }

        public void setExplain_append(List<AccessoriesFileBean> explain_append) {
            this.explain_append = explain_append;
        }

        public List<String> getStep_explanation() {
            return step_explanation;
        }

        public void setStep_explanation(List<String> step_explanation) {
            this.step_explanation = step_explanation;
        }

        public List<AccessoriesFileBean> getStem_file() {
            return stem_file;
        }

        public void setStem_file(List<AccessoriesFileBean> stem_file) {
            this.stem_file = stem_file;
        }

        public List<TaskIdeaReferenceBean> getNew_explain() {
            return new_explain;
        }

        public void setNew_explain(List<TaskIdeaReferenceBean> new_explain) {
            this.new_explain = new_explain;
        }

        public List<TaskIdeaReferenceBean> getNew_step_explain() {
            return new_step_explain;
        }

        public void setNew_step_explain(List<TaskIdeaReferenceBean> new_step_explain) {
            this.new_step_explain = new_step_explain;
        }

        public List<ScoreSection> getScore_standard() {
            return score_standard;
        }

        public void setScore_standard(List<ScoreSection> score_standard) {
            this.score_standard = score_standard;
        }

        public List<AccessoriesFileBean> getStep_explain_file() {
            return step_explain_file;
        }

        public void setStep_explain_file(List<AccessoriesFileBean> step_explain_file) {
            this.step_explain_file = step_explain_file;
        }

        /**
         * Both index and id are Strings, so sorting entries by index compares text. For example,
         * "10" orders before "2" unless the caller parses the values.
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

        /**
         * Three String fields with plain accessors. Nothing here ties score_section_id or
         * content_section_id to other entries.
         */
        public static class ScoreStandardBean {
            public String score_section_name;
            public String score_section_id;
            public String content_section_id;

            public String getScore_section_name() {
                return score_section_name;
            }

            public void setScore_section_name(String score_section_name) {
                this.score_section_name = score_section_name;
            }

            public String getScore_section_id() {
                return score_section_id;
            }

            public void setScore_section_id(String score_section_id) {
                this.score_section_id = score_section_id;
            }

            public String getContent_section_id() {
                return content_section_id;
            }

            public void setContent_section_id(String content_section_id) {
                this.content_section_id = content_section_id;
            }
        }
    }

    /**
     * Distinct from the MaterialsBean nested in ZhuGuanEbookMgetRes, which has no material_file
     * field. The two cannot be assigned to each other even though they share a simple name.
     */
    public static class MaterialsBean {
        public String note;
        public String content;
        public String id;
        /**
         * Null until set, like every list field here, so check for null before iterating.
         */
        public List<AccessoriesFileBean> material_file;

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

        public List<AccessoriesFileBean> getMaterial_file() {
            return material_file;
        }

        public void setMaterial_file(List<AccessoriesFileBean> material_file) {
            this.material_file = material_file;
        }
    }
}
