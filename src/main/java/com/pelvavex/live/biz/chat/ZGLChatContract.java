/*
 * Contract for the chat history screen. setChatHistoryLocal picks the data source; until it is
 * called, requests go to the network. Refresh and more requests then page backwards from a last id
 * or a progress time.
 */
package com.pelvavex.live.biz.chat;

import com.pelvavex.live.bean.ZGLChatHistoryBean;
import com.pelvavex.live.bean.ZGLMqttChatBean;

import java.util.List;

import unnamed.IBaseView;

/**
 * 聊天历史：在线从接口分页取，回放下载后从本地库取
 */
public interface ZGLChatContract {
    interface View extends IBaseView {
        void showChatHistoryRefreshData(List<ZGLChatHistoryBean> list);

        void showChatHistoryMoreData(List<ZGLChatHistoryBean> list);

        /**
         * 本地库中的全部聊天，回放时按进度逐条显示
         */
        void showSourceData(List<ZGLMqttChatBean> list);
    }

    interface Presenter {
        void setChatHistoryLocal(boolean isLocal, String dbPath);

        void getChatHistoryRefreshData(String lastId, String order, String roomCode, long progressTime);

        /**
         * size applies only to more requests; refresh uses the presenter's fixed page size.
         */
        void getChatHistoryMoreData(String lastId, String roomCode, long progressTime, int size);

        void getBanInterval();
    }
}
