/*
 * Base class for message attachments. Outgoing JSON comes from toJson, which asks the subclass for
 * a JSONObject through packData and passes it to CustomAttachParser.toJsonString. Incoming JSON
 * goes through fromJson, which passes only non-null data to parseData.
 */
package com.pelvavex.itc_wx.live.bean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.pelvavex.itc_wx.live.utils.CustomAttachParser;

import org.json.JSONObject;

public abstract class CustomAttachment implements MsgAttachment {

    public String type;
    public String result;

    public CustomAttachment(String type, String result) {
        this.type = type;
        this.result = result;
    }

    /**
     * 非空时交给子类parse
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    public String getResult() {
        return result;
    }

    public String getType() {
        return type;
    }

    /**
     * The send flag is ignored, so sending and storing produce the same packed form.
     */
    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.toJsonString(packData());
    }

    /**
     * 子类负责parse
     */
    public abstract void parseData(JSONObject data);

    /**
     * 子类负责封装
     */
    public abstract JSONObject packData();
}
