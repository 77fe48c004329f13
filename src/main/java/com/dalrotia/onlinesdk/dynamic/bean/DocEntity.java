/*
 * Holds one document entry, with its name, url, owner id and ordering numbers, in a Serializable
 * form. A fixed serialVersionUID keeps the serialized form's version number stable when fields
 * change.
 */
package com.dalrotia.onlinesdk.dynamic.bean;

import java.io.Serializable;

public class DocEntity implements Serializable {
    public static final long serialVersionUID = 5L;

    public String name;
    /**
     * A primitive int, so it defaults to 0 when unset. sequenceAddId is a boxed Long and stays
     * null instead.
     */
    public int sequence;
    public String url;
    public String userId;
    public Long sequenceAddId;


    /**
     * The first parameter is never stored; only the remaining five arguments are assigned.
     */
    public DocEntity(Long id, Long sequenceAddId, String name, String url, String userId, int sequence) {

        this.sequenceAddId = sequenceAddId;
        this.name = name;
        this.url = url;
        this.userId = userId;
        this.sequence = sequence;
    }

    /**
     * Leaves every String and the Long null and sequence at 0 until the setters or public fields
     * fill them.
     */
    public DocEntity() {

    }

    public String getName() {
        return name;
    }


    public int getSequence() {
        return sequence;
    }


    public Long getSequenceAddId() {
        return this.sequenceAddId;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSequenceAddId(Long sequenceAddId) {
        this.sequenceAddId = sequenceAddId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
