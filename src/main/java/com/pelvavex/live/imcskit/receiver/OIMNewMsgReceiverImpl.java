/*
 * Handles incoming chat message broadcasts. Every message that has a body is posted as result 1800
 * on EventBus2. When AppUtils3 reports that the app is running in the background, a system
 * notification is also built from the sender's OIMCSSDK user info. The content is the text for
 * text messages and a type description for any other type. The picture is the sender's avatar
 * loaded through Glide, or the app icon. NotificationUtils.sendNotification receives the finished
 * message, possibly later, after the image load ends.
 */
package com.pelvavex.live.imcskit.receiver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.bean.OIMMsg;
import com.pelvavex.live.imcs.bean.OIMMsgTypeEnum;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcs.receiver.OIMNewMsgReceiver;
import com.pelvavex.live.imcs.util.IMUtil;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcskit.bean.PushNotificationMessage;
import com.pelvavex.live.imcskit.util.NotificationUtils;

import java.util.Random;

import unnamed.AppUtils3;
import unnamed.Result2;
import unnamed.EventBus2;
import unnamed.StringValidator;

public class OIMNewMsgReceiverImpl extends OIMNewMsgReceiver {
    public static final String TAG = OIMNewMsgReceiverImpl.class.getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent == null) return;
        OIMLogUtils.e(TAG, "onReceive " + intent.toString());
        OIMMsg oimMsg = (OIMMsg) intent.getSerializableExtra("message");  //接收到的消息内容
        if (oimMsg == null) return;
        if (oimMsg.getBody() == null) return;
        // The post happens before the background check, so listeners get every message even when
        // no notification follows.
        EventBus2.post(new Result2(1800, oimMsg));

        if (AppUtils3.isBackgroundRunning(context)) {
            OIMLogUtils.e(TAG, "isBackgroundRunning");
            // The sender is looked up by sender id and group id. An unknown sender ends handling
            // here, with no notification.
            final OIMUserInfo userInfo = OIMCSSDK.getInstance().getUserInfo(oimMsg.getBody().getMsg_from(), oimMsg.getBody().getgroup_id());
            if (userInfo == null) return;
            // A message whose sender id equals ZGLIMConstants.USER_ID gets no notification.
            if (userInfo.getUser_id().equals(ZGLIMConstants.USER_ID)) return;
            final PushNotificationMessage pushNotificationMessage = new PushNotificationMessage();
            // A non-empty remark wins over the user's name as the shown sender name.
            if (!StringValidator.isEmpty((Object) userInfo.getRemark())) {   //备注名
                pushNotificationMessage.setSenderName(userInfo.getRemark());
            } else {
                pushNotificationMessage.setSenderName(userInfo.getName());
            }
            pushNotificationMessage.setToId(oimMsg.getBody().getgroup_id());
            pushNotificationMessage.setTargetId(oimMsg.getBody().getSession_id());
            pushNotificationMessage.setSenderId(userInfo.getUser_id());
            pushNotificationMessage.setSenderPortrait(userInfo.getAvatar());
            pushNotificationMessage.setPushTitle("聊天消息");
            // Hashing the mobile gives the same push id to every message from that sender. Without
            // a mobile, a random id from 0 to 999 is drawn. OIMNotiClickReceiver removes the
            // notification by this id.
            if (!StringValidator.isEmpty((Object) userInfo.getMobile())) {   //消息ID
                pushNotificationMessage.setPushId(userInfo.getMobile().hashCode());
            } else {
                pushNotificationMessage.setPushId(new Random().nextInt(1000));
            }
            pushNotificationMessage.setPushData(oimMsg.getBody().getSend_time());
            String pushContent = null;
            // For text messages the content stays null when the body has no msg object.
            if (oimMsg.getBody().getMsg_type() == OIMMsgTypeEnum.TEXT.getType()) {
                if (oimMsg.getBody().msg != null) pushContent = oimMsg.getBody().msg.getMsg();
            } else {
                pushContent = IMUtil.getMsgTypeDesc(oimMsg.getBody().getMsg_type());
            }
            pushNotificationMessage.setPushContent(pushContent);
            // With no avatar URL, the app icon is used at once and the notification goes out
            // synchronously.
            if (!StringValidator.isEmpty((Object) pushNotificationMessage.getSenderPortrait())) {
                // The notification is sent once the 50x50 avatar bitmap has loaded, or with the
                // app icon if the avatar fails to load.
                Glide.with(context)
                        .asBitmap()
                        .load(pushNotificationMessage.getSenderPortrait())
                        .override(50, 50)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                pushNotificationMessage.setUserImg(resource);
                                NotificationUtils.sendNotification(context, pushNotificationMessage);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed avatar load still sends the notification, with the app
                                // icon decoded as its picture.
                                pushNotificationMessage.setUserImg(BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon));
                                NotificationUtils.sendNotification(context, pushNotificationMessage);
                            }
                        });
            } else {
                pushNotificationMessage.setUserImg(BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon));
                NotificationUtils.sendNotification(context, pushNotificationMessage);
            }
        }
    }
}
