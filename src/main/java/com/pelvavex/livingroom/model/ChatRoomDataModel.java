/*
 * Keeps the chat room's message list and room info in a ViewModel so they outlive configuration
 * changes. Both LiveData fields start empty until a value is set or posted.
 */
package com.pelvavex.livingroom.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 直播间聊天室数据：收到的 IM 消息和进入的聊天室信息
 */
public class ChatRoomDataModel extends ViewModel {
    public MutableLiveData<List<IMMessage>> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<ChatRoomInfo> roomLiveData = new MutableLiveData<>();

    public MutableLiveData<List<IMMessage>> getMessageLiveData() {
        return messageLiveData;
    }

    public MutableLiveData<ChatRoomInfo> getRoomLiveData() {
        return roomLiveData;
    }
}
