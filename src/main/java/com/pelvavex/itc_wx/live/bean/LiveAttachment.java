/*
 * Attachment whose packed JSON holds its type plus at most one marker key, chosen from the content
 * text.
 */
package com.pelvavex.itc_wx.live.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveAttachment extends CustomAttachment {

    /**
     * These fields hide the base class's type and sit beside its result; the constructor fills
     * both sets with the same values.
     */
    public String type;
    public String json;

    public LiveAttachment(String type, String content) {
        super(type, content);
        this.type = type;
        this.json = content;
    }

    @Override
    public void parseData(JSONObject data) {

    }

    @Override
    public JSONObject packData() {
        JSONObject child=new JSONObject();
        try {

            child.put("type",type);

            // flower is checked first, so "flower,gold" packs as type plus flower:"1" only, and
            // content with neither word adds no marker.
            if(json.contains("flower")){
                child.put("flower","1");
            }else if(json.contains("gold")){
                child.put("gold","1");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return child;
    }
}
