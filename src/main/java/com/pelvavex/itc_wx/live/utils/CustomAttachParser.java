/*
 * Turns an attachment string into a LiveAttachment keyed by its type, and returns null for any
 * input that cannot be parsed.
 */
package com.pelvavex.itc_wx.live.utils;

import com.pelvavex.itc_wx.live.bean.LiveAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

/**
 * Reads the living room's custom messages ({"type": ..., ...}) into LiveAttachment, and writes
 * an attachment's JSON.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String attach) {
        try {
            // Throws on text that is not a JSON object, which leads to the null return below.
            JSONObject object = new JSONObject(attach);
            // A missing "type" key gives an empty string. The raw text is passed in alongside the
            // type.
            LiveAttachment attachment = new LiveAttachment(object.optString("type"), attach);
            attachment.fromJson(object);
            return attachment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null object gives an empty string.
     */
    public static String toJsonString(JSONObject data) {
        return data == null ? "" : data.toString();
    }
}
