/*
 * Holds one note record for a live lesson: course, date, teacher and interaction details as
 * strings, plus an ordered list of CNLogItem entries in review_items. Every field is public and
 * also has a plain getter and setter, so callers can read or write either way with the same
 * effect. Nothing is validated, defaulted or copied.
 */
package com.dalrotia.onlinesdk.old.bean;

import java.util.List;

/*直播课详情的听课笔记*/
public class CNLiveLog {
	/**
	 * All eight are strings, so flags such as has_instructions and the ids are kept as text and
	 * any parsing is up to the caller; each starts as null.
	 */
	public String course_id, course_name, date, date_id, has_instructions, interaction_name, review_id, teacher_name;

	/**
	 * Null until set; the setter stores the caller's list itself, so later changes to that list
	 * show through here.
	 */
	public List<CNLogItem> review_items;

	public String userId;

	public int sequence,teaching_type;

	public String time;

	public String getCourse_id() {

		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getDate() {
		return date;
	}

	public String getDate_id() {
		return date_id;
	}

	public String getHas_instructions() {
		return has_instructions;
	}

	public String getInteraction_name() {
		return interaction_name;
	}

	public String getReview_id() {
		return review_id;
	}

	public List<CNLogItem> getReview_items() {
		return review_items;
	}

	public int getSequence() {
		return sequence;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public int getTeaching_type() {
		return teaching_type;
	}

	public String getTime() {
		return time;
	}

	public String getUserId() {
		return userId;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDate_id(String date_id) {
		this.date_id = date_id;
	}

	public void setHas_instructions(String has_instructions) {
		this.has_instructions = has_instructions;
	}

	public void setInteraction_name(String interaction_name) {
		this.interaction_name = interaction_name;
	}

	public void setReview_id(String review_id) {
		this.review_id = review_id;
	}

	public void setReview_items(List<CNLogItem> review_items) {
		this.review_items = review_items;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setTeacher_name(String teacher_name) {
		this.teacher_name = teacher_name;
	}

	public void setTeaching_type(int teaching_type) {
		this.teaching_type = teaching_type;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
