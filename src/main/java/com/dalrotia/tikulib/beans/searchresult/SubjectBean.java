/*
 * Holds a three-level classification: an id and a name for each of the first, second and third
 * levels, plus a stats string. It is Serializable with a fixed id, which lets it sit inside a
 * serialized SearchResultBean's subject list.
 */
package com.dalrotia.tikulib.beans.searchresult;

import java.io.Serializable;

public class SubjectBean implements Serializable{

	public static final long serialVersionUID = 8126393457482402686L;

	public String first_id;
	public String first_name;
	public String second_id;
	public String second_name;
	public String third_id;
	public String third_name;
	public String stats;
	
	public String getFirst_id() {
		return first_id;
	}
	public String getFirst_name() {
		return first_name;
	}
	public String getSecond_id() {
		return second_id;
	}
	public String getSecond_name() {
		return second_name;
	}
	public String getStats() {
		return stats;
	}
	public String getThird_id() {
		return third_id;
	}
	public String getThird_name() {
		return third_name;
	}
	public void setFirst_id(String first_id) {
		this.first_id = first_id;
	}
	public void setFirst_name(String first_name) {
		this.first_name = first_name;
	}
	public void setSecond_id(String second_id) {
		this.second_id = second_id;
	}
	public void setSecond_name(String second_name) {
		this.second_name = second_name;
	}
	public void setStats(String stats) {
		this.stats = stats;
	}
	public void setThird_id(String third_id) {
		this.third_id = third_id;
	}
	public void setThird_name(String third_name) {
		this.third_name = third_name;
	}
	/**
	 * Static accessor that returns the serialization constant; it plays no part in serialization
	 * itself.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	
}
