package com.pelvavex.live.imcskit.pm;

import android.text.TextUtils;

import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.imcs.bean.OKPmMqttBean;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcskit.bean.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Converts private messages between the chat rows and the server's content lists.
 */
public class PmUtils {

    /** The typed text as the content list of one text item. */
    public static List<ZGLMqttContentDataBean> getEditContent(String content) {
        List<ZGLMqttContentDataBean> list = new ArrayList<>();
        list.add(new ZGLMqttContentDataBean(content, "text"));
        return list;
    }

    /** One chat row per content item of the message, in order, marked as sent. */
    public static List<MessageInfo> processChatPmList(OKPmMqttBean bean) {
        List<MessageInfo> result = new ArrayList<>();
        if (bean == null || bean.content == null) {
            return result;
        }
        String time = String.valueOf(parseTime(bean.send_time));
        for (ZGLMqttContentDataBean item : bean.content) {
            MessageInfo info = new MessageInfo();
            info.setUserId(bean.msg_from, null);
            // Rows from this user are type 2 (right side), the peer's type 1; ids may carry "im-".
            info.setType(TextUtils.equals(String.valueOf(bean.msg_from).replaceAll("im-", ""), ZGLIMConstants.USER_ID) ? 2 : 1);
            info.setSendState(5);
            info.setTime(time);
            info.setPm_room_num(bean.room_num);
            info.setPm_id(String.valueOf(bean.id));
            info.setFileType(item.isImage() ? "image" : "text");
            if (item.isImage()) {
                info.setBigImageUrl(item.data);
                info.setThumbUrl(item.data);
            } else {
                info.setContent(item.data);
            }
            result.add(info);
        }
        return result;
    }

    /** send_time as epoch milliseconds: digits as they are, else "yyyy-MM-dd HH:mm:ss". */
    private static long parseTime(String sendTime) {
        if (sendTime == null) {
            return System.currentTimeMillis();
        }
        try {
            return Long.parseLong(sendTime);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(sendTime).getTime();
            } catch (Exception ex) {
                return System.currentTimeMillis();
            }
        }
    }
}
