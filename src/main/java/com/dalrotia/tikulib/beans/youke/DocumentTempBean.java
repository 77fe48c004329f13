/*
 * Setter-only holder for a document's id, name, size and url strings. With no getters, the values
 * are read back through the public fields.
 */
package com.dalrotia.tikulib.beans.youke;

public class DocumentTempBean {
    public String id;
    public String name;
    public String size;
    public String url;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
