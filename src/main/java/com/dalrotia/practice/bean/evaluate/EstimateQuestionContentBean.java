/*
 * Holds the question list and the material list of one question set, under the same keys as the
 * sample in the field comment. In that sample, material is an empty array and question has one
 * entry.
 */
package com.dalrotia.practice.bean.evaluate;

import java.io.Serializable;
import java.util.List;

public class EstimateQuestionContentBean implements Serializable{

    /**
     * material : []
     * question : [{"difficulty":3,"examine_point":"就晋中之文苑英华，有放翁在可为自豪但是知道的人还是太少了，放翁祠的精神，也尚少有人去体会。不管是在王府仓的放翁祠里，或是在鉴湖里，这些年来涌现出大量的出格的东西，我认为它们都是对放翁所代表的精神的亵渎","options":["具有较强的说理性和文化内涵，且回答事项简单明了。","分论点简洁有力，内容多层次，有利于突出重点。","第一段确认了陆游诗词的成就，达到了一分论点的科学合理性。","具有总结性，包括单元和段落的小结内容，概括性强。","内容句和分论点是对主旨句的一种细化和拓展。","级标题可以独立成文，十分合理。","段落中既有横向比较，又有纵向比较，帮助理解更直接丰富。","分论点逐层深化，逻辑严密，与主旨点和主论点均具有逻辑性。","分论点与总论点的连接词使其关系十分明确。"],"question_id":"33971564","question_type":20}]
     */
    public List<QuestionBean> question;
    /**
     * Nothing here initializes this list, so it stays null until setMaterial or a direct
     * assignment fills it. Callers should check for null as well as for an empty list.
     */
    public List<MaterialBean> material;

    public List<MaterialBean> getMaterial() {
        return material;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public void setMaterial(List<MaterialBean> material) {
        this.material = material;
    }

    public void setQuestion(List<QuestionBean> question) {
        this.question = question;
    }
}
