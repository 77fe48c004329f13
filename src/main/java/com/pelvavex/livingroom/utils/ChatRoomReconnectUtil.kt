/*
 * Keeps a NIM chat room connection alive and relays its events over EventBus. Incoming messages
 * are wrapped in ChatRoomMessageHolder and posted, while online-status changes arrive at onEvent.
 * On LOGINED it posts ConnectStatusEvent("success") and stops the timer; on UNLOGIN, INVALID or
 * NET_BROKEN it exits the room, posts "fail" and starts a timer that retries login every 5
 * seconds. Callers should run obserChatRoomData before unRegisterChatRoomDataStatus, which removes
 * the observer that obserChatRoomData stored.
 */
package com.pelvavex.livingroom.utils

import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.pelvavex.itc_wx.live.data.LivingRoomData
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import unnamed.ChatRoomMessageHolder
import unnamed.ConnectStatusEvent
import java.util.Timer
import java.util.TimerTask

class ChatRoomReconnectUtil private constructor() : Observer<ChatRoomStatusChangeData> {
    companion object {
        /**
         * LazyThreadSafetyMode.NONE does no locking, so the first access should come from one
         * thread at a time.
         */
        val mIntance: ChatRoomReconnectUtil by lazy(mode = LazyThreadSafetyMode.NONE) { ChatRoomReconnectUtil() }
    }

    private var incomingChatRoomMsg: Observer<List<ChatRoomMessage>>? = null
    private var reconnectTask: TimerTask? = null
    private var reconnectTimer: Timer? = null

    /**
     * 注册监听服务
     */
    fun obserChatRoomData() {
        incomingChatRoomMsg = object : Observer<List<ChatRoomMessage>> {
            //获取到聊天室消息
            override fun onEvent(messages: List<ChatRoomMessage>?) {

                //通知页面刷新消息
                EventBus.getDefault().post(ChatRoomMessageHolder(messages))
            }
        }
        //注册消息处理监听
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(incomingChatRoomMsg, true)
    }

    fun startTimer(delay: Long) {

        //确保只能添加一个完整的定时任务
        try {
            // Clears any earlier timer and task first, so at most one timer and task pair stays in
            // the fields.
            cancelTimer()
            reconnectTimer = Timer()
            reconnectTask = ReconnectTask()
            // Runs the first attempt after delay ms and then every 5000 ms, so startTimer(5000)
            // fires at 5 s, 10 s, 15 s and so on.
            reconnectTimer!!.schedule(reconnectTask, delay, 5 * 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 注册监听
     */
    fun obserChatRoomStatus(register: Boolean) {
        // Passes this object, so status changes reach onEvent below; false removes it.
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeOnlineStatus(this, register)
    }


    /**
     * 取消注册
     */
    fun unRegisterChatRoomDataStatus() {

        //取消注册接收消息
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(incomingChatRoomMsg, false)
    }

    /**
     * 取消定时器
     */
    fun cancelTimer() {

        reconnectTimer?.cancel()
        reconnectTask?.cancel()
        // Nulling the fields lets the null check in onEvent start a new timer after the next
        // failure.
        reconnectTimer = null
        reconnectTask = null
    }


    /**
     * 聊天室连接状态
     */
    override fun onEvent(t: ChatRoomStatusChangeData?) {
        LogUtils.e("聊天室当前状态" + t?.status.toString())

        // A null t makes t!! throw, which the catch below logs.
        try {
            //登录成功
            if (t!!.status == StatusCode.LOGINED) {
                EventBus.getDefault().post(ConnectStatusEvent("success"))
                cancelTimer()
                //断网 未登录 无效账户 都需要退出聊天室 然后开启定时器

            } else if (t.status == StatusCode.UNLOGIN || t.status == StatusCode.INVALID || t.status == StatusCode.NET_BROKEN) {
                //退出聊天室
                NIMClient.getService(ChatRoomService::class.java).exitChatRoom(LivingRoomData.getInstance().chartRoomId)
                EventBus.getDefault().post(ConnectStatusEvent("fail"))
                // Skips the restart when a timer already exists, so repeated failure statuses
                // don't reset the 5-second schedule.
                if (reconnectTimer == null) {
                    startTimer(5 * 1000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("聊天室状态异常")
        }
    }


    /**
     * A nested, not inner, class, so it holds no reference to the outer object; run executes on
     * the Timer's thread.
     */
    class ReconnectTask : TimerTask() {
        override fun run() {

            // Does nothing while logged in; the timer keeps ticking until onEvent receives LOGINED
            // and cancels it.
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                EventBus.getDefault().post(ConnectStatusEvent("recnnect"))
                ChatLoginUtil.mIntance.loginIm()
            }
        }
    }
}
