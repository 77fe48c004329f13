/*
 * Carries two lists of string ids, one named for materials and one for questions. The setters
 * store the given list references and the getters return them directly, so a change made through
 * either side is visible to the other.
 */
package com.dalrotia.tikulib.beans.searchresult;

import java.util.List;

public class QuestionMessage {

    public List<String> material_id;
    public List<String> question_id;
    
    public List<String> getMaterial_id() {
		return material_id;
	}

	public List<String> getQuestion_id() {
		return question_id;
	}

	public void setMaterial_id(List<String> material_id) {
		this.material_id = material_id;
	}

	public void setQuestion_id(List<String> question_id) {
		this.question_id = question_id;
	}


}
