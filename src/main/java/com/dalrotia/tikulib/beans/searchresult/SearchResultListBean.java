/*
 * Holds one search-result entry: a content string, an int type, a list of words, a
 * question_message kept as a raw string and a list of sources. Getters and setters pass values
 * straight through, and question_source is reached via getSource and setSource.
 */
package com.dalrotia.tikulib.beans.searchresult;

import java.util.List;

public class SearchResultListBean {

	public String content;
	public int type;
	public List<String> words;
	public String question_message;
	public List<String> question_source;

	public String getContent() {
		return content;
	}

	public String getQuestion_message() {
		return question_message;
	}

	public List<String> getSource() {
		return question_source;
	}

	public int getType() {
		return type;
	}

	public List<String> getWords() {
		return words;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setQuestion_message(String question_message) {
		this.question_message = question_message;
	}

	public void setSource(List<String> question_source) {
		this.question_source = question_source;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWords(List<String> words) {
		this.words = words;
	}

}
