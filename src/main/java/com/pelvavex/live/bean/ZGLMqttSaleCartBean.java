/*
 * Holds a room id and a nullable Boolean flag; Gson maps the JSON keys roomId and dataInfo onto
 * these fields.
 */
package com.pelvavex.live.bean;

import com.google.gson.annotations.SerializedName;

public class ZGLMqttSaleCartBean {

    @SerializedName("roomId")
    public String roomId;
    /**
     * A boxed Boolean, so a missing key leaves null rather than false, and callers that unbox it
     * must check for null first.
     */
    @SerializedName("dataInfo")
    public Boolean dataInfo;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Boolean getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(Boolean dataInfo) {
        this.dataInfo = dataInfo;
    }
}
