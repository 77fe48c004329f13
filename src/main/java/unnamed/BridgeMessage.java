/*
 * Holds one bridge message as five nullable string fields and converts it to and from JSON text,
 * one at a time or as a JSON array. fromJson and fromJsonArray read each known key when it is
 * present and leave absent keys null. toJson writes the fields back under the same key constants,
 * so a message that is read and written again keeps the same key names.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BridgeMessage {
    public String callbackId;
    public String responseId;
    public String responseData;
    public String data;
    public String handlerName;

    /**
     * These key names are shared by the parsers and by toJson, so renaming one changes both the
     * format that is read and the format that is written.
     */
    public static final String CALLBACK_ID = "callbackId";
    public static final String DATA = "data";
    public static final String HANDLER_NAME = "handlerName";
    public static final String RESPONSE_DATA = "responseData";
    public static final String RESPONSE_ID = "responseId";

    /**
     * Parses one JSON object into a new message, and a missing key leaves its field null. On a
     * JSONException the stack trace is printed and the message is still returned with whatever
     * fields were set before the failure, so callers never receive null from this method.
     */
    public static BridgeMessage fromJson(String json) {
        BridgeMessage message = new BridgeMessage();
        try {
            JSONObject jsonObject = new JSONObject(json);
            message.setHandlerName(jsonObject.has(HANDLER_NAME) ? jsonObject.getString(HANDLER_NAME) : null);
            message.setCallbackId(jsonObject.has(CALLBACK_ID) ? jsonObject.getString(CALLBACK_ID) : null);
            message.setResponseData(jsonObject.has(RESPONSE_DATA) ? jsonObject.getString(RESPONSE_DATA) : null);
            message.setResponseId(jsonObject.has(RESPONSE_ID) ? jsonObject.getString(RESPONSE_ID) : null);
            message.setData(jsonObject.has(DATA) ? jsonObject.getString(DATA) : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return message;
    }


    public String getCallbackId() {
        return callbackId;
    }

    public String getData() {
        return data;
    }


    public String getHandlerName() {
        return handlerName;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getResponseId() {
        return responseId;
    }

    /**
     * 消息转换为json
     */
    public String toJson() {
        // Builds the object with JSONObject.put, and a null field value leaves its key out of the
        // output instead of writing a JSON null.
        JSONObject obj = new JSONObject();
        try {
            obj.put(CALLBACK_ID, getCallbackId());
            obj.put(DATA, getData());
            obj.put(HANDLER_NAME, getHandlerName());
            String responseData = getResponseData();
            if (TextUtils.isEmpty(responseData)) {
                obj.put(RESPONSE_DATA, responseData);
            } else {
                obj.put(RESPONSE_DATA, new JSONTokener(responseData).nextValue());
            }
            obj.put(RESPONSE_DATA, getResponseData());
            obj.put(RESPONSE_ID, getResponseId());
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put, or the tokenizing of non-empty responseData, throws
        // JSONException; callers then get null instead of partial JSON.
        return null;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    /**
     * Parses a JSON array of message objects with the same per-key rules as fromJson, adding them
     * in array order. If the text is not an array or an element is not an object, the exception is
     * printed and the messages parsed before it are returned, so invalid input gives an empty list
     * instead of null.
     */
    public static List<BridgeMessage> fromJsonArray(String messageJsonArrayStr) {
        List<BridgeMessage> list = new ArrayList<>();
        try {
            JSONArray messageJsonArray = new JSONArray(messageJsonArrayStr);
            for (int i = 0; i < messageJsonArray.length(); i++) {
                BridgeMessage message = new BridgeMessage();
                JSONObject jsonObject = messageJsonArray.getJSONObject(i);
                message.setHandlerName(jsonObject.has(HANDLER_NAME) ? jsonObject.getString(HANDLER_NAME) : null);
                message.setCallbackId(jsonObject.has(CALLBACK_ID) ? jsonObject.getString(CALLBACK_ID) : null);
                message.setResponseData(jsonObject.has(RESPONSE_DATA) ? jsonObject.getString(RESPONSE_DATA) : null);
                message.setResponseId(jsonObject.has(RESPONSE_ID) ? jsonObject.getString(RESPONSE_ID) : null);
                message.setData(jsonObject.has(DATA) ? jsonObject.getString(DATA) : null);
                list.add(message);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
