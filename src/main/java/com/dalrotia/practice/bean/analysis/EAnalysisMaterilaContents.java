/*
 * Serializable bean for one piece of material: its content, index, id, note and a list of
 * explanation-video entries, each set and read through plain getters and setters.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;
import java.util.List;

/**
 * 名称：素材内容
 */
public class EAnalysisMaterilaContents implements Serializable {

	/**
	 * Java serialization checks this fixed value, so data written earlier can only be read back
	 * while it stays unchanged.
	 */
	public static final long serialVersionUID = 3705380850689373759L;
	public String		content;
	public String		index;
	public String material_id;
	public List<String>		material_video;	//材料讲解视频集合
	public String		note;

	public String getContent() {
		return content;
	}

	public String getIndex() {
		return index;
	}

	public String getMaterial_id() {
		return material_id;
	}

	public List<String> getMaterial_video() {
		return material_video;
	}

	public String getNote() {
		return note;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public void setMaterial_id(String material_id) {
		this.material_id = material_id;
	}

	public void setMaterial_video(List<String> material_video) {
		this.material_video = material_video;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
