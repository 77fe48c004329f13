/*
 * Serializable holder that pairs a content string with a material_id string, read and written
 * through plain accessors that do no checks.
 */
package com.dalrotia.tikulib.beans.analysis;

import java.io.Serializable;

public class AnalysisMaterilaContents implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable while the class changes in
     * compatible ways.
     */
    public static final long serialVersionUID = 3705380850689373759L;
    public String content;
    public String material_id;

    public String getContent(){
        return content;
    }

    public String getMaterial_id(){
        return material_id;
    }

    public void setContent(String value){
        content=value;
    }

    public void setMaterial_id(String value){
        material_id=value;
    }
}
