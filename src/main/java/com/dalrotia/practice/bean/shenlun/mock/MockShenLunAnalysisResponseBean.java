/*
 * Holds an answer analysis as a tree of plain data classes. The response carries a json_url and a
 * list of per-question explanations. Each question carries scores, a teacher comment, a manual
 * correction, subject entries, tips and a list of answer parts. Each part carries evaluation text,
 * a diagnosis of missed and inaccurate points, merits, defects, and the user's answer split into
 * paragraphs with correction entries. Every class is a mutable bean whose getters and setters only
 * read or write a public field, and every class implements Serializable, so the whole tree can
 * pass through Java serialization as one object.
 */
package com.dalrotia.practice.bean.shenlun.mock;

import com.dalrotia.practice.bean.shenlun.ManualCorrectResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MockShenLunAnalysisResponseBean implements Serializable {

    /**
     * This json_url is a separate field from ExplainListBean.json_url, and nothing here copies one
     * into the other.
     */
    public String json_url;
    /**
     * Holds one ExplainListBean for each explained question; it stays null until set, so callers
     * must check it before iterating.
     */
    public List<ExplainListBean> explain_list;

    public String getJson_url() {
        return json_url;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * bean; the other collection getters in this file behave the same way.
     */
    public List<ExplainListBean> getExplain_list() {
        return explain_list;
    }

    public void setJson_url(String json_url) {
        this.json_url = json_url;
    }

    public void setExplain_list(List<ExplainListBean> explain_list) {
        this.explain_list = explain_list;
    }

    /**
     * Declared static, so it can be built without an outer instance. It and every class nested
     * inside it implement Serializable, which Java serialization needs for each object it reaches
     * from the outer bean.
     */
    public static class ExplainListBean implements Serializable{

        public String question_media;
        /**
         * is_essay, is_show_explain, is_correct_done and allow_correct are plain ints that default
         * to 0; this class gives their values no meaning.
         */
        public int is_essay;
        public String question_explain;
        public String question_answer;
        public String question_id;
        /**
         * duration is an int, and this code fixes no unit for it.
         */
        public int duration;
        /**
         * score and user_score hold numbers as text, so any comparison or sum must parse them
         * first and cope with null or non-numeric values.
         */
        public String score;
        public int is_show_explain;
        public String user_score;
        public int is_correct_done;
        public int allow_correct;
        public String teacher_comment;
        /**
         * manual_correct is written together with this bean by Java serialization, so its runtime
         * class must also be serializable, or writing fails with NotSerializableException.
         */
        public ManualCorrectResult manual_correct;
        public String note;
        public String stem_source;
        public String json_url;
        /**
         * Its elements are MockAnalysisSubjectBean, which is serializable.
         */
        public List<MockAnalysisSubjectBean> subject;
        /**
         * A raw array; the getter returns this same array, so writing to an element through it
         * changes this bean.
         */
        public String[] question_source;
        /**
         * Declared as ArrayList rather than List, so the setter accepts only that class and its
         * subclasses.
         */
        public ArrayList<String> tip;
        public List<AnswerExplainBean> answer_explain;


        public String getQuestion_media() {
            return question_media;
        }

        public int getIs_essay() {
            return is_essay;
        }

        public String getQuestion_explain() {
            return question_explain;
        }

        public String getQuestion_answer() {
            return question_answer;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public int getDuration() {
            return duration;
        }

        public String getScore() {
            return score;
        }

        public int getIs_show_explain() {
            return is_show_explain;
        }

        public String getUser_score() {
            return user_score;
        }

        public int getIs_correct_done() {
            return is_correct_done;
        }

        public int getAllow_correct() {
            return allow_correct;
        }

        public String getTeacher_comment() {
            return teacher_comment;
        }

        public ManualCorrectResult getManual_correct() {
            return manual_correct;
        }

        public String getNote() {
            return note;
        }

        public String getStem_source() {
            return stem_source;
        }

        public String getJson_url() {
            return json_url;
        }

        public List<MockAnalysisSubjectBean> getSubject() {
            return subject;
        }

        public String[] getQuestion_source() {
            return question_source;
        }

        public ArrayList<String> getTip() {
            return tip;
        }

        public List<AnswerExplainBean> getAnswer_explain() {
            return answer_explain;
        }

        public void setQuestion_media(String question_media) {
            this.question_media = question_media;
        }

        public void setIs_essay(int is_essay) {
            this.is_essay = is_essay;
        }

        public void setQuestion_explain(String question_explain) {
            this.question_explain = question_explain;
        }

        public void setQuestion_answer(String question_answer) {
            this.question_answer = question_answer;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setIs_show_explain(int is_show_explain) {
            this.is_show_explain = is_show_explain;
        }

        public void setUser_score(String user_score) {
            this.user_score = user_score;
        }

        public void setIs_correct_done(int is_correct_done) {
            this.is_correct_done = is_correct_done;
        }

        public void setAllow_correct(int allow_correct) {
            this.allow_correct = allow_correct;
        }

        public void setTeacher_comment(String teacher_comment) {
            this.teacher_comment = teacher_comment;
        }

        public void setManual_correct(ManualCorrectResult manual_correct) {
            this.manual_correct = manual_correct;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setStem_source(String stem_source) {
            this.stem_source = stem_source;
        }

        public void setJson_url(String json_url) {
            this.json_url = json_url;
        }

        public void setSubject(List<MockAnalysisSubjectBean> subject) {
            this.subject = subject;
        }

        public void setQuestion_source(String[] question_source) {
            this.question_source = question_source;
        }

        public void setTip(ArrayList<String> tip) {
            this.tip = tip;
        }

        public void setAnswer_explain(List<AnswerExplainBean> answer_explain) {
            this.answer_explain = answer_explain;
        }

        /**
         * One answer part, identified by part_id and part_name. It groups an overall evaluation,
         * advice, a diagnosis, merits, defects and the user's answer paragraphs.
         */
        public static class AnswerExplainBean  implements Serializable{

            /**
             * A plain int that defaults to 0; its values are not interpreted here.
             */
            public int is_show;
            /**
             * allEvaluate_content and cquestionAdvice_ontent each wrap a single text string in a
             * class of their own.
             */
            public AllEvaluateContentBean allEvaluate_content;
            public String part_name;
            public int part_id;
            public CquestionAdviceOntentBean cquestionAdvice_ontent;
            /**
             * diagnose_content is a single object, while defect, merit and user answer content are
             * lists.
             */
            public DiagnoseContentBean diagnose_content;
            /**
             * Any of these lists may be null if it was never set, which is a different state from
             * an empty list.
             */
            public List<DefectContentBean> defect_content;
            public List<MeritContentBean> merit_content;
            public List<UserAnswerContentBean> user_answer_content;



            public int getIs_show() {
                return is_show;
            }

            public AllEvaluateContentBean getAllEvaluate_content() {
                return allEvaluate_content;
            }

            public String getPart_name() {
                return part_name;
            }

            public int getPart_id() {
                return part_id;
            }

            public CquestionAdviceOntentBean getCquestionAdvice_ontent() {
                return cquestionAdvice_ontent;
            }

            public DiagnoseContentBean getDiagnose_content() {
                return diagnose_content;
            }

            public List<DefectContentBean> getDefect_content() {
                return defect_content;
            }

            public List<MeritContentBean> getMerit_content() {
                return merit_content;
            }

            public List<UserAnswerContentBean> getUser_answer_content() {
                return user_answer_content;
            }


            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public void setAllEvaluate_content(AllEvaluateContentBean allEvaluate_content) {
                this.allEvaluate_content = allEvaluate_content;
            }

            public void setPart_name(String part_name) {
                this.part_name = part_name;
            }

            public void setPart_id(int part_id) {
                this.part_id = part_id;
            }

            public void setCquestionAdvice_ontent(CquestionAdviceOntentBean cquestionAdvice_ontent) {
                this.cquestionAdvice_ontent = cquestionAdvice_ontent;
            }

            public void setDiagnose_content(DiagnoseContentBean diagnose_content) {
                this.diagnose_content = diagnose_content;
            }

            public void setDefect_content(List<DefectContentBean> defect_content) {
                this.defect_content = defect_content;
            }

            public void setMerit_content(List<MeritContentBean> merit_content) {
                this.merit_content = merit_content;
            }

            public void setUser_answer_content(List<UserAnswerContentBean> user_answer_content) {
                this.user_answer_content = user_answer_content;
            }

            public static class AllEvaluateContentBean  implements Serializable {

                public String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }

            public static class CquestionAdviceOntentBean  implements Serializable{

                public String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }

            /**
             * Diagnosis with a header text and two lists of points that share the same element
             * type.
             */
            public static class DiagnoseContentBean  implements Serializable{

                public String header_text;
                /**
                 * inaccurate_point and miss_point both use MissPointBean, so entries in both lists
                 * carry the same fields.
                 */
                public List<MissPointBean> inaccurate_point;
                public List<MissPointBean> miss_point;

                public String getHeader_text() {
                    return header_text;
                }

                public List<MissPointBean> getInaccurate_point() {
                    return inaccurate_point;
                }

                public List<MissPointBean> getMiss_point() {
                    return miss_point;
                }

                public void setHeader_text(String header_text) {
                    this.header_text = header_text;
                }

                public void setInaccurate_point(List<MissPointBean> inaccurate_point) {
                    this.inaccurate_point = inaccurate_point;
                }

                public void setMiss_point(List<MissPointBean> miss_point) {
                    this.miss_point = miss_point;
                }

                /**
                 * Sets the user's answer and score beside the standard answer and score for one
                 * material item, along with the material content and its analysis.
                 */
                public static class MissPointBean  implements Serializable{

                    public String material_analysis;
                    public String material_content;
                    /**
                     * user_score and standard_score are strings, as in ExplainListBean, so they
                     * must be parsed before any subtraction or comparison.
                     */
                    public String user_score;
                    public String standard_score;
                    /**
                     * This part_id is stored per point and is not checked against the enclosing
                     * AnswerExplainBean.part_id.
                     */
                    public int part_id;
                    public String user_answer;
                    public String standard_answer;

                    public String getMaterial_analysis() {
                        return material_analysis;
                    }

                    public String getMaterial_content() {
                        return material_content;
                    }

                    public String getUser_score() {
                        return user_score;
                    }

                    public String getStandard_score() {
                        return standard_score;
                    }

                    public int getPart_id() {
                        return part_id;
                    }

                    public String getUser_answer() {
                        return user_answer;
                    }

                    public String getStandard_answer() {
                        return standard_answer;
                    }

                    public void setMaterial_analysis(String material_analysis) {
                        this.material_analysis = material_analysis;
                    }

                    public void setMaterial_content(String material_content) {
                        this.material_content = material_content;
                    }

                    public void setUser_score(String user_score) {
                        this.user_score = user_score;
                    }

                    public void setStandard_score(String standard_score) {
                        this.standard_score = standard_score;
                    }

                    public void setPart_id(int part_id) {
                        this.part_id = part_id;
                    }

                    public void setUser_answer(String user_answer) {
                        this.user_answer = user_answer;
                    }

                    public void setStandard_answer(String standard_answer) {
                        this.standard_answer = standard_answer;
                    }
                }
            }

            /**
             * Unlike MeritContentBean it carries no part_id, only part_name.
             */
            public static class DefectContentBean  implements Serializable{

                /**
                 * list is a single String, not a collection.
                 */
                public String list;
                public String part_name;

                public String getList() {
                    return list;
                }

                public String getPart_name() {
                    return part_name;
                }

                public void setList(String list) {
                    this.list = list;
                }

                public void setPart_name(String part_name) {
                    this.part_name = part_name;
                }
            }

            /**
             * Same shape as DefectContentBean plus an int part_id that defaults to 0.
             */
            public static class MeritContentBean  implements Serializable{

                public String list;
                public int part_id;
                public String part_name;

                public String getList() {
                    return list;
                }

                public int getPart_id() {
                    return part_id;
                }

                public String getPart_name() {
                    return part_name;
                }

                public void setList(String list) {
                    this.list = list;
                }

                public void setPart_id(int part_id) {
                    this.part_id = part_id;
                }

                public void setPart_name(String part_name) {
                    this.part_name = part_name;
                }
            }

            /**
             * One paragraph of the user's answer, with its text, its number and its correction
             * entries.
             */
            public static class UserAnswerContentBean  implements Serializable{

                /**
                 * is_show_correct is a plain int that defaults to 0 and is not interpreted here.
                 */
                public int is_show_correct;
                public String paragraph_content;
                /**
                 * paragraph is an int here, while Bean.paragraph below is a String, so comparing
                 * the two needs a conversion.
                 */
                public int paragraph;
                /**
                 * Holds the Bean entries nested under this paragraph; it stays null until set.
                 */
                public List<Bean> correct;

                public int getIs_show_correct() {
                    return is_show_correct;
                }

                public String getParagraph_content() {
                    return paragraph_content;
                }

                public int getParagraph() {
                    return paragraph;
                }

                public List<Bean> getCorrect() {
                    return correct;
                }

                public void setIs_show_correct(int is_show_correct) {
                    this.is_show_correct = is_show_correct;
                }

                public void setParagraph_content(String paragraph_content) {
                    this.paragraph_content = paragraph_content;
                }

                public void setParagraph(int paragraph) {
                    this.paragraph = paragraph;
                }

                public void setCorrect(List<Bean> correct) {
                    this.correct = correct;
                }

                /**
                 * Element type of correct. Because the name Bean is generic, refer to it by its
                 * nested path UserAnswerContentBean.Bean.
                 */
                public static class Bean  implements Serializable{

                    /**
                     * show_score is an int while score is a String, and this class does not link
                     * the two.
                     */
                    public int show_score;
                    public String paragraph;
                    /**
                     * position and paragraph are kept as strings, so any numeric use needs
                     * parsing.
                     */
                    public String position;
                    public String text;
                    public String postil;
                    public String score;

                    public int getShow_score() {
                        return show_score;
                    }

                    public String getParagraph() {
                        return paragraph;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public String getText() {
                        return text;
                    }

                    public String getPostil() {
                        return postil;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setShow_score(int show_score) {
                        this.show_score = show_score;
                    }

                    public void setParagraph(String paragraph) {
                        this.paragraph = paragraph;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public void setPostil(String postil) {
                        this.postil = postil;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }
                }
            }
        }
    }
}
