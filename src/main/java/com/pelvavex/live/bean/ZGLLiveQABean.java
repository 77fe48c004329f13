/*
 * Question-and-answer entry: a question made of content pieces plus a list of answers. Entries are
 * identified by id alone, so collections treat two beans with the same id as one even when their
 * answers differ; answers compare by their rendered content and creation time.
 */
package com.pelvavex.live.bean;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * 问答
 */
public class ZGLLiveQABean {
    public String id;
    public String questioner;
    public List<ZGLMqttContentDataBean> question;
    public String question_time;
    public List<AnswerBean> answer;

    public ZGLLiveQABean(String id, String questioner, List<ZGLMqttContentDataBean> question, String question_time, List<AnswerBean> answer) {
        this.id = id;
        this.questioner = questioner;
        this.question = question;
        this.question_time = question_time;
        this.answer = answer;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality needs a non-null id on this bean; a null id never matches anything.
        return obj instanceof ZGLLiveQABean && id != null && id.equals(((ZGLLiveQABean) obj).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public static class AnswerBean {
        public List<ZGLMqttContentDataBean> answer;
        /**
         * Gson reads the JSON key "private" into this field, because private is a Java keyword.
         */
        @SerializedName("private")
        public int privateX;
        public String answer_created;
        public String teacher;

        public AnswerBean(List<ZGLMqttContentDataBean> answer, int privateX, String answer_created, String teacher) {
            this.answer = answer;
            this.privateX = privateX;
            this.answer_created = answer_created;
            this.teacher = teacher;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof AnswerBean)) {
                return false;
            }
            AnswerBean o = (AnswerBean) obj;
            // String.valueOf turns null into "null", so two answers with null content and a null
            // time compare equal.
            return String.valueOf(answer).equals(String.valueOf(o.answer)) && String.valueOf(answer_created).equals(String.valueOf(o.answer_created));
        }

        @Override
        public int hashCode() {
            // Only the creation time is hashed, and equal answers always share it, so hashing
            // stays consistent with equals.
            return String.valueOf(answer_created).hashCode();
        }
    }
}
