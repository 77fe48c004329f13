/*
 * Maps NIM chat-room messages to ChatRoomItemBean rows, and looks up a sender's profile and room
 * membership to broadcast a ChatRoomMemberEvent. toChatItem switches on message type. Text and
 * image messages get a sender label coloured by whether the nick equals the logged-in nick and by
 * the "role" sender-extension value. Notifications become a welcome line, and custom attachments
 * become answer-card, gift, mute/clear or comment rows. The first row argument is a kind code (0
 * welcome, 1 text, 2 answer card, 3 notice, 4 image, 5 gift), and a message no branch handles
 * yields null. loadSenderInfo chains two asynchronous NIM requests and posts one EventBus event
 * per member found.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.live.bean.CustomAttachment;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.livingroom.R;
import com.pelvavex.livingroom.bean.ChatRoomItemBean;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageMapper {

    /**
     * Returns null for any other message type, for a notification without the operatorNick marker,
     * for a null or unknown custom attachment, and when answer-card, gag/clear or image parsing
     * fails.
     */
    public static ChatRoomItemBean toChatItem(ChatRoomMessage message) {
        ChatRoomItemBean returnData = null;
        switch (message.getMsgType()) {
            case text:
                Spannable spannable = null;
                // First choice: a chat-room extension with a sender nick and a "role" entry in its
                // sender-extension map; only this branch picks a colour by role.
                if (message.getChatRoomMessageExtension() != null && message.getChatRoomMessageExtension().getSenderNick() != null
                        && message.getChatRoomMessageExtension().getSenderExtension() != null && message.getChatRoomMessageExtension().getSenderExtension().get("role") != null) {
                        String content = message.getChatRoomMessageExtension().getSenderNick() + ": " + message.getContent();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    ForegroundColorSpan span;
                    //如果是自己   就设为橙色
                    if (message.getChatRoomMessageExtension().getSenderNick().equals(AccountUtil.getNickName())) {
                        span = new ForegroundColorSpan(Color.parseColor("#ff6600"));
                    } else {//不是自己  就按角色判断
                        // Blue needs both tests, and && short-circuits, so parseInt runs only
                        // after RoleChecker.isSpecialRole accepts the role string; a special role
                        // of 3 or lower gets color_6.
                        if (RoleChecker.isSpecialRole(message.getChatRoomMessageExtension().getSenderExtension().get("role").toString())
                                && Integer.parseInt(message.getChatRoomMessageExtension().getSenderExtension().get("role").toString()) > 3) {
                            span    =new ForegroundColorSpan(Utils.getApp().getResources().getColor(R.color.livingroom_color_00B0F1));
                        } else {
                            span = new ForegroundColorSpan(Utils.getApp().getResources().getColor(R.color.livingroom_color_6));
                        }
                    }
                    // The span colours up to and including the first colon: nick "Amy" and content
                    // "hi" give "Amy: hi", indexOf(":") is 3, so the span is 0..4, "Amy:". A colon
                    // inside the nick ends it early.
                    spannableStringBuilder.setSpan(span, 0, content.indexOf(":")+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable=spannableStringBuilder;

                }else if(message.getRemoteExtension() != null && message.getRemoteExtension().get("role") != null){
                    String content = message.getRemoteExtension().get("username") + ": " + message.getContent();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    ForegroundColorSpan span;
                    span = new ForegroundColorSpan(Color.parseColor("#ff6600"));
                    spannableStringBuilder.setSpan(span, 0, content.indexOf(":")+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable=spannableStringBuilder;
                } else {
                    // Fallback when neither extension has a role: the label comes from getFromNick
                    // and no colour span is created.
                    String content = message.getFromNick() + ": " + message.getContent();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    ForegroundColorSpan span = null;
                    spannableStringBuilder.setSpan(span, 0, content.indexOf(":")+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable=spannableStringBuilder;
                }
                BuglyLog.e("直播房间的表情", "====" + message.getContent());
                returnData = new ChatRoomItemBean(1, spannable, message.getTime(),message.getUuid());
                break;
            case notification://xxx进入了房间
                NotificationAttachment notificationAttachment = (NotificationAttachment) message.getAttachment();
                if (notificationAttachment.toString().contains("operatorNick=\'")) {
                    // The nick is cut from the attachment's toString, from just after
                    // "operatorNick='" to the next single quote, so text containing
                    // "operatorNick='Tom'," yields "Tom".
                    String nickName = notificationAttachment.toString().substring(
                            notificationAttachment.toString().indexOf("operatorNick=\'") + "operatorNick=\'".length()
                            , notificationAttachment.toString().indexOf("\'", notificationAttachment.toString().indexOf("operatorNick=\'") + "operatorNick=\'".length())
                    );
                    returnData = new ChatRoomItemBean(0, "欢迎“" + nickName + "”进入房间", message.getTime(),message.getUuid());
                }
                break;
            case custom://自定义部分
                CustomAttachment customAttachment;
                customAttachment = (CustomAttachment) message.getAttachment();
                if (customAttachment != null) {
                    //答题卡信息
                    if (customAttachment.getType().equals("anR")) {
                        try {
                            // The result JSON holds an "answer" object with "reanwser", "total"
                            // and "success"; a missing key throws JSONException, caught below,
                            // leaving null.
                            JSONObject result = new JSONObject(customAttachment.getResult());
                            JSONObject answer = result.getJSONObject("answer");
                            String answer1 = answer.getString("reanwser");//答案选项
                            // total and success arrive as strings. A non-numeric value throws
                            // NumberFormatException, which is caught below and yields no row.
                            int count=Integer.parseInt(result.getJSONObject("answer").getString("total"));//一共多少人
                            int  correctCount=Integer.parseInt(result.getJSONObject("answer").getString("success"));//一共有多少人正确
                            // Integer percentage truncated toward zero: total 8 and success 3 give
                            // 300/8 = 37, so "37%". A total of 0 gives "0%" instead of dividing by
                            // zero.
                            String title = "共" + count + "人作答，正确率" + (count==0 ? "0%" : (correctCount*100/count +"%"));
                            // The row also keeps the raw result JSON next to the option and title.
                            returnData = new ChatRoomItemBean(2, answer1, title,customAttachment.getResult(),  message.getTime(),message.getUuid() );
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();

                        }
                    } else if (customAttachment.getType().equals("gift")) {

                        String name = "学员";
                        ChatRoomMessageExtension extension = message.getChatRoomMessageExtension();
                        // Without a chat-room extension the name comes from the remote extension's
                        // "username", cast to String.
                        if (extension == null) {
                            if (message.getRemoteExtension() != null && !TextUtils.isEmpty((String) message.getRemoteExtension().get("username"))) {
                                name = (String) message.getRemoteExtension().get("username");
                            }
                            // Runs even when the default was kept; a name equal to the logged-in
                            // username is replaced by the logged-in nick.
                            if (TextUtils.equals(name, AccountUtil.getUserName())) {
                                name = AccountUtil.getNickName();
                            }
                        } else {
                            // With a chat-room extension only its sender nick is tried; an empty
                            // nick keeps the default and the remote extension is ignored.
                            if (!TextUtils.isEmpty(message.getChatRoomMessageExtension().getSenderNick())) {
                                name = message.getChatRoomMessageExtension().getSenderNick();
                            }
                        }
                        // Decided by substring search in the raw result, not JSON parsing:
                        // "flower" without "gold" shows a flower icon, "gold" without "flower" a
                        // coin icon, both or neither the thank-you text.
                        if (customAttachment.getResult().contains("flower") && !customAttachment.getResult().contains("gold")) {
                            SpannableString spannableString = new SpannableString(name + " 送了一朵花  ");
                            Drawable drawable = Utils.getApp().getResources().getDrawable(R.drawable.livingroom_gift_flower);
                            // A Drawable has empty bounds until set, so its intrinsic size is
                            // applied before it goes into the span.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            // The text ends in two spaces and the image covers only the second:
                            // for name "Li", "Li 送了一朵花" is 8 chars, the text 10, and the span [9,
                            // 10).
                            spannableString.setSpan(new CenteredImageSpan2(drawable), (name + " 送了一朵花").length() + 1,
                                    (name + " 送了一朵花").length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            returnData = new ChatRoomItemBean(5, spannableString, message.getTime(),message.getUuid());
                        } else if (!customAttachment.getResult().contains("flower") && customAttachment.getResult().contains("gold")) {
                            SpannableString spannableString = new SpannableString(name + " 送了一个金币  ");
                            Drawable drawable = Utils.getApp().getResources().getDrawable(R.drawable.livingroom_gift_coin);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            // Same layout as the flower case, with the coin phrase and icon.
                            spannableString.setSpan(new CenteredImageSpan2(drawable), (name + " 送了一个金币").length() + 1,
                                    (name + " 送了一个金币").length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            returnData = new ChatRoomItemBean(5, spannableString, message.getTime(),message.getUuid());
                        } else {
                            returnData = new ChatRoomItemBean(5, "感谢" + name + "送得礼物", message.getTime(),message.getUuid());
                        }
                    } else if (customAttachment.getType().equals("gag") || customAttachment.getType().equals("clear")) {//禁言和删除提示
                        try {
                            // optString gives an empty string when "msg" is missing, while
                            // malformed JSON leaves null.
                            JSONObject jsonObject = new JSONObject(customAttachment.getResult());
                            returnData = new ChatRoomItemBean(3, jsonObject.optString("msg"), message.getTime(),message.getUuid());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (customAttachment.getType().equals("comment")) {//评价
                        // Kind 3 like mute/clear, but fixed text with nothing read from the
                        // result.
                        returnData = new ChatRoomItemBean(3, "管理员已开启评价", message.getTime(),message.getUuid());
                    }
                }
                break;
            case image://图片格式处理
                // One catch covers the whole image branch. A non-numeric role or bad attachment
                // JSON ends in a null return.
                try {

                    // Grey default; every branch below overwrites it.
                    Integer senderColor = Color.parseColor("#666666");
                    if (message.getChatRoomMessageExtension() != null && message.getChatRoomMessageExtension().getSenderNick() != null
                            && message.getChatRoomMessageExtension().getSenderExtension() != null && message.getChatRoomMessageExtension().getSenderExtension().get("role") != null) {

                        if (message.getChatRoomMessageExtension().getSenderNick().equals(AccountUtil.getNickName())) {
                            senderColor=Color.parseColor("#ff6600");
                        } else {
                            // Unlike the text branch there is no RoleChecker test: any other
                            // sender with role above 3 is blue.
                            if ((Integer.parseInt(message.getChatRoomMessageExtension().getSenderExtension().get("role").toString()))  >3) {
                                senderColor=Utils.getApp().getResources().getColor(R.color.livingroom_color_00B0F1);
                            } else {
                                senderColor=Utils.getApp().getResources().getColor(R.color.livingroom_color_6);
                            }
                        }
                    }else if(message.getRemoteExtension() != null && message.getRemoteExtension().get("role") != null){
                        senderColor=Color.parseColor("#ff6600");
                    } else {
                        // Here a sender with no role still gets color_6, while a text message in
                        // this case gets no colour span.
                        senderColor=Utils.getApp().getResources().getColor(R.color.livingroom_color_6);
                    }
                    // The attachment is serialised with toJson(true) and parsed back only to read
                    // "url".
                    JSONObject jsonObject = new JSONObject(message.getAttachment().toJson(true));
                    // Label and colour are stored separately rather than as a span, and the url
                    // gets a fixed query suffix appended.
                    if (jsonObject.has("url")) {
                        // The label uses the chat room extension's nick, or the from-nick when
                        // there is no chat room extension. A missing "url" key produces no row.
                        returnData = new ChatRoomItemBean(4, (message.getChatRoomMessageExtension() != null ? message.getChatRoomMessageExtension().getSenderNick() : message.getFromNick()) +":", senderColor,jsonObject.optString("url") + "?imageView&thumbnail=250x0",  message.getTime(),message.getUuid());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return returnData;
    }

      /**
       * Returns at once; the work runs in NIM callbacks. The sender's user info is fetched, each
       * returned user is looked up in the room given by mLivingRoomData.getChartRoomId(), and each
       * member found becomes one event on the default EventBus.
       */
      public static void loadSenderInfo(ChatRoomMessage item, LivingRoomData mLivingRoomData) {

        List<String> accounts = new ArrayList<>();
        accounts.add(item.getFromAccount());
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {

            @Override
            public void onResult(int code, List<NimUserInfo> result, Throwable exception) {

                // A null list ends the chain; the code and exception are not inspected.
                if (result == null) {
                    return;
                }
                for (NimUserInfo user : result) {
                    String status = "";
                    // The String cast sits inside the try, so a non-String "status" prints a stack
                    // trace and status stays empty.
                    try {
                        if (user.getExtensionMap() != null && user.getExtensionMap().get("status") != null) {
                            status = (String) user.getExtensionMap().get("status");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<String> accounts = new ArrayList<>();
                    accounts.add(user.getAccount());
                    // Effectively-final copy so the inner anonymous callback can capture it.
                    final String finalStatus = status;
                    NIMClient.getService(ChatRoomService.class)
                            .fetchRoomMembersByIds(mLivingRoomData.getChartRoomId(), accounts)
                            .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                                @Override
                                public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                                    // Null or empty member list: no event is posted.
                                    if (result == null || result.size() < 1) {
                                        return;
                                    }
                                    ChatRoomMemberEvent chatRoomMemberEvent = new ChatRoomMemberEvent();
                                    // Only the first member is used, since the request asks for
                                    // one account.
                                    chatRoomMemberEvent.setMember(result.get(0));
                                    // Any non-empty status except "0" counts: "1" gives true, "0"
                                    // or "" false.
                                    if (!TextUtils.isEmpty(finalStatus) && !finalStatus.equals("0")) {
                                        chatRoomMemberEvent.setHasStatus(true);
                                    } else {
                                        chatRoomMemberEvent.setHasStatus(false);
                                    }
                                    EventBus.getDefault().post(chatRoomMemberEvent);
                                }
                            });
                }
            }
        });
    }




}
