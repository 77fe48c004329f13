/*
 * Holds one question record for search results: ids, stem and material text, a list of ChoicesBean
 * options, a list of SubjectBean entries, answer and explanation text, note data, timing values
 * and status flags. Public fields are paired with getters and setters that neither validate nor
 * derive anything, so callers decide what each int or string holds. The record is Serializable and
 * its nested element types are Serializable too. The list objects assigned to it must also be
 * serializable for the whole record to serialize.
 */
package com.dalrotia.tikulib.beans.searchresult;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean implements Serializable {

	/**
	 * Explicit serialization id; keeping it unchanged keeps previously serialized records readable
	 * after edits to this class.
	 */
	public static final long serialVersionUID = -58556651454312827L;

	public String question_id;
	public String material_id;
	public String name;
	public String stem_source;
	public String material_content;
	public String note;
	/**
	 * Plain int flags such as this, form and note_exist are 0 when never set; the class gives no
	 * meaning to particular values.
	 */
	public int is_correct;
	public List<ChoicesBean> choices;
	/**
	 * Boxed Float, unlike the primitive numeric fields, so it stays null until set and
	 * getCorrect_radio can return null. Unboxing that result without a null check throws
	 * NullPointerException.
	 */
	public Float correct_radio;
	public String duration;
	public List<SubjectBean> subject;
	public String stem;
	public long create_time;
	public boolean question_done;
	public String user_answer;
	public int form;
	/**
	 * Read and written through getSource and setSource, whose names differ from the field name.
	 */
	public List<String> question_source;
	public List<String> tip;
	public String correct_answer;
	public String explanation;
	public int note_exist;
	public String image_id;

	/**
	 * Starts at -1 rather than Java's default 0, so a record whose value was never set can be told
	 * apart from one explicitly set to 0.
	 */
	public int feedBackType = -1; // 试题反馈

	public List<ChoicesBean> getChoices() {
		return choices;
	}

	public String getCorrect_answer() {
		return correct_answer;
	}

	public Float getCorrect_radio() {
		return correct_radio;
	}

	public long getCreate_time() {
		return create_time;
	}

	public String getDuration() {
		return duration;
	}

	public int getForm() {
		return form;
	}

	public int getIs_correct() {
		return is_correct;
	}

	public String getMaterial_content() {
		return material_content;
	}

	public String getMaterial_id() {
		return material_id;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	public boolean getQuestion_done() {
		return question_done;
	}

	public String getQuestion_id() {
		return question_id;
	}

	public List<String> getSource() {
		return question_source;
	}

	public String getStem() {
		return stem;
	}

	public String getStem_source() {
		return stem_source;
	}

	public List<SubjectBean> getSubject() {
		return subject;
	}

	public List<String> getTip() {
		return tip;
	}

	public String getUser_answer() {
		return user_answer;
	}

	public void setChoices(List<ChoicesBean> choices) {
		this.choices = choices;
	}

	public void setCorrect_answer(String correct_answer) {
		this.correct_answer = correct_answer;
	}

	public void setCorrect_radio(Float correct_radio) {
		this.correct_radio = correct_radio;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setForm(int form) {
		this.form = form;
	}

	public void setIs_correct(int is_correct) {
		this.is_correct = is_correct;
	}

	public void setMaterial_content(String material_content) {
		this.material_content = material_content;
	}

	public void setMaterial_id(String material_id) {
		this.material_id = material_id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setQuestion_done(boolean question_done) {
		this.question_done = question_done;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public void setSource(List<String> question_source) {
		this.question_source = question_source;
	}

	public void setStem(String stem) {
		this.stem = stem;
	}

	public void setStem_source(String stem_source) {
		this.stem_source = stem_source;
	}

	public void setSubject(List<SubjectBean> subject) {
		this.subject = subject;
	}

	public void setTip(List<String> tip) {
		this.tip = tip;
	}

	public void setUser_answer(String user_answer) {
		this.user_answer = user_answer;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public int getNote_exist() {
		return note_exist;
	}

	public void setNote_exist(int note_exist) {
		this.note_exist = note_exist;
	}

	public int getFeedBackType() {
		return feedBackType;
	}

	public void setFeedBackType(int feedBackType) {
		this.feedBackType = feedBackType;
	}

	public String getImage_id() {
		return image_id;
	}

	public void setImage_id(String image_id) {
		this.image_id = image_id;
	}

}
