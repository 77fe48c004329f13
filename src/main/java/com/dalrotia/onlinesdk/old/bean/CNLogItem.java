/*
 * Holds one entry of a live-lesson note, with its text, item name, owning review_id, user and
 * sequence number, and serves as the element type of CNLiveLog.review_items. Fields are public and
 * the accessors add no checks or defaults.
 */
package com.dalrotia.onlinesdk.old.bean;

public class CNLogItem {
	public String explaination,item_name,review_id,userId;
	public int sequence;

	public String getExplaination() {
		return explaination;
	}

	public String getItem_name() {
		return item_name;
	}

	public String getReview_id() {
		return review_id;
	}

	public int getSequence() {
		return sequence;
	}

	public String getUserId() {
		return userId;
	}

	public void setExplaination(String explaination) {
		this.explaination = explaination;
	}

	public void setItem_name(String item_name) {
		this.item_name = item_name;
	}

	public void setReview_id(String review_id) {
		this.review_id = review_id;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
