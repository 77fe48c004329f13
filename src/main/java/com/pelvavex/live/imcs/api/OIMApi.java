package com.pelvavex.live.imcs.api;

import com.pelvavex.live.imcs.api.network.OIMResponseBean;
import com.pelvavex.live.imcs.bean.MsgReadMark;
import com.pelvavex.live.imcs.bean.MsgSendResponseBean;
import com.pelvavex.live.imcs.bean.OIMAutoReplyBean;
import com.pelvavex.live.imcs.bean.OIMAutoReplyListBean;
import com.pelvavex.live.imcs.bean.OIMCurCSerBean;
import com.pelvavex.live.imcs.bean.OIMEvaluateEnabledBean;
import com.pelvavex.live.imcs.bean.OIMEvaluateModelBean;
import com.pelvavex.live.imcs.bean.OIMMsgSendInfo;
import com.pelvavex.live.imcs.bean.OIMServerSetting;
import com.pelvavex.live.imcs.bean.OIMUploadToken;
import com.pelvavex.live.imcs.bean.OIMUserBean;
import com.pelvavex.live.imcs.bean.OIMUserStateBean;
import com.pelvavex.live.imcs.bean.SessionHistoryWrapper;
import com.pelvavex.live.imcs.bean.SessionRecentWrapper;
import com.pelvavex.live.imcs.bean.SessionUnreadCount;
import com.pelvavex.live.imcs.bean.SessionUnreadWrapper;
import com.pelvavex.live.imcs.bean.ZGLPushHttpBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OIMApi {
    /**
     * 登录
     *
     * @param params 登录参数
     * @return OIMUserBean
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.login)
    Observable<Response<OIMResponseBean<OIMUserBean>>> postLogin(@FieldMap Map<String, String> params);

    /**
     * 上传IM相关的推送token
     *
     * @param url
     * @param jsonObject
     * @return
     */
    @POST
    Observable<Response<OIMResponseBean>> postPushRegister(@Url String url, @Body ZGLPushHttpBean jsonObject);

    /**
     * 解除IM相关的推送token
     *
     * @param url
     * @param jsonObject
     * @return
     */
    @POST
    Observable<Response<OIMResponseBean>> postPushUnregister(@Url String url, @Body ZGLPushHttpBean jsonObject);

    /**
     * 获取会话列表
     *
     * @param account 当前登录的account
     * @return SessionRecentWrapper
     */
    @GET(OIMAPIConstants.IM.getRecentSessions)
    Observable<Response<OIMResponseBean<SessionRecentWrapper>>> getRecentSessions(
            @Query("accid") String account
    );

    /**
     * 发送消息(单对单)
     *
     * @param body body
     * @return MsgSendResponseBean
     */
    @POST(OIMAPIConstants.IM.sendMsg)
    Observable<Response<OIMResponseBean<MsgSendResponseBean>>> postSendMsg(
            @Body OIMMsgSendInfo body
    );

    /**
     * 发送消息(指定接收方)
     *
     * @param body body
     * @return MsgSendResponseBean
     */
    @POST(OIMAPIConstants.IM.sendBatchMsg)
    Observable<Response<OIMResponseBean<MsgSendResponseBean>>> postSendBatchMsg(
            @Body OIMMsgSendInfo body
    );

    /**
     * 获取历史会话信息
     *
     * @param group_id    group_id
     * @param accid       accid
     * @param customer_id 客服id
     * @param msg_seq     msg_seq
     * @return SessionHistoryWrapper
     */
    @GET(OIMAPIConstants.IM.getSessionHistoryMsg)
    Observable<Response<OIMResponseBean<SessionHistoryWrapper>>> getSessionHistoryMsg(
            @Query("group_id") String group_id,
            @Query("accid") String accid,
            @Query("customer_id") String customer_id,
            @Query("msg_seq") long msg_seq
    );

    /**
     * 获取历史记录
     *
     * @param group_id    group_id
     * @param accid       accid
     * @param customer_id customer_id
     * @param msg_seq     msg_seq
     * @return SessionHistoryWrapper
     */
    @GET(OIMAPIConstants.IM.getSessionHistoryMsgFromLast)
    Observable<Response<OIMResponseBean<SessionHistoryWrapper>>> getSessionHistoryMsgSinceOld(
            @Query("group_id") String group_id,
            @Query("accid") String accid,
            @Query("customer_id") String customer_id,
            @Query("msg_seq") String msg_seq
    );

    /**
     * 获取单个会话中的未读消息
     *
     * @param from from
     * @param to   to
     * @return SessionUnreadWrapper
     */
    @GET(OIMAPIConstants.IM.getSessionUnreadMsg)
    Observable<Response<OIMResponseBean<SessionUnreadWrapper>>> getSessionUnreadMsg(
            @Query("from") String from,
            @Query("to") String to
    );

    /**
     * 获取所有会话中的未读消息总数
     *
     * @param account account
     * @return SessionUnreadCount
     */
    @GET(OIMAPIConstants.IM.getSessionUnreadTotalCount)
    Observable<Response<OIMResponseBean<SessionUnreadCount>>> getSessionUnreadTotalCount(
            @Query("accid") String account
    );

    /**
     * 标记已读
     *
     * @param body body
     * @return OIMResponseBean
     */
    @POST(OIMAPIConstants.IM.markMsgRead)
    Observable<Response<OIMResponseBean>> postMarkMsgRead(
            @Body MsgReadMark body
    );

    /**
     * 讲会话置顶
     *
     * @param from from
     * @param to   to
     * @return OIMResponseBean
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.setSessionTop)
    Observable<Response<OIMResponseBean>> postSetSessionTop(
            @Field("accid") String from,
            @Field("to") String to
    );

    /**
     * 将会话取消置顶
     *
     * @param from from
     * @param to   to
     * @return OIMResponseBean
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.cancelSessionTop)
    Observable<Response<OIMResponseBean>> postCancelSessionTop(
            @Field("accid") String from,
            @Field("to") String to
    );

    /**
     * 获取上传TOKEN
     *
     * @param url url
     * @return OIMUploadToken
     */
    @GET
    Observable<Response<OIMResponseBean<OIMUploadToken>>> getUploadToken(@Url String url);

    /**
     * 获取文件流对象
     *
     * @param url url
     * @return response body
     */
    @GET
    Call<ResponseBody> getHttpFile(@Url String url);

    /**
     * 获取服务参数配置信息
     *
     * @param url url
     * @return OIMServerSetting
     */
    @GET
    Observable<Response<OIMResponseBean<OIMServerSetting>>> getServerSettings(@Url String url);

    /**
     * 获取可评价信息
     *
     * @param group_id    group_id
     * @param customer_id customer_id
     * @return OIMEvaluateEnabledBean
     */
    @GET(OIMAPIConstants.IM.evaluateEnabled)
    Observable<Response<OIMResponseBean<OIMEvaluateEnabledBean>>> getEvaluateEnabled(
            @Query("group_id") String group_id,
            @Query("customer_id") String customer_id
    );

    /**
     * 获取评价模板
     *
     * @param tenant_id tenant_id
     * @return OIMEvaluateModelBean
     */
    @GET(OIMAPIConstants.IM.evaluateModel)
    Observable<Response<OIMResponseBean<OIMEvaluateModelBean>>> getEvaluateModel(
            @Query("group_id") String tenant_id
    );

    /**
     * 返回评价信息
     *
     * @param accid     accid（from）
     * @param msg_id    msg_id
     * @param score_key score_key
     * @return OIMResponseBean
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.evaluateReply)
    Observable<Response<OIMResponseBean>> postEvaluateReply(
            @Field("accid") String accid,
            @Field("msg_id") String msg_id,
            @Field("value") String score_key
    );

    /**
     * 发送评价信息（增加评价按钮到对话 ）
     *
     * @param group_id    group_id
     * @param accid       accid
     * @param customer_id customer_id
     * @param tid         tid
     * @return MsgSendResponseBean
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.evaluateSendMsg)
    Observable<Response<OIMResponseBean<MsgSendResponseBean>>> postEvaluateMsg(
            @Field("group_id") String group_id,
            @Field("accid") String accid,
            @Field("customer_id") String customer_id,
            @Field("tid") String tid
    );

    /**
     * 获取自动回复列表
     *
     * @param accid accid
     * @return OIMAutoReplyListBean
     */
    @GET(OIMAPIConstants.IM.autoReplyList)
    Observable<Response<OIMResponseBean<OIMAutoReplyListBean>>> autoReplyList(
            @Query("accid") String accid
    );

    /**
     * 创建自动回复
     *
     * @param params params
     * @return OIMAutoReplyBean
     */
    @POST(OIMAPIConstants.IM.autoReplyCreate)
    Observable<Response<OIMResponseBean<OIMAutoReplyBean>>> autoReplyCreate(
            @Body OIMAutoReplyBean params
    );

    /**
     * 修改自动回复
     *
     * @param params params
     * @return OIMResponseBean
     */
    @POST(OIMAPIConstants.IM.autoReplyUpdate)
    Observable<Response<OIMResponseBean>> autoReplyUpdate(
            @Body OIMAutoReplyBean params
    );

    /**
     * 删除自动回复
     *
     * @param params params
     * @return OIMResponseBean
     */
    @POST(OIMAPIConstants.IM.autoReplyDel)
    Observable<Response<OIMResponseBean>> autoReplyDel(
            @Body OIMAutoReplyBean params
    );

    /**
     * 获取当前客服状态
     *
     * @param accid accid
     * @return OIMUserStateBean
     */
    @GET(OIMAPIConstants.IM.getCurCSerState)
    Observable<Response<OIMResponseBean<OIMUserStateBean>>> getCurCSerState(
            @Query("accid") String accid
    );

    /**
     * 上传当前客服状态
     *
     * @param accid accid
     * @param state state
     * @return OIMResponseBean
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.postCurCSerState)
    Observable<Response<OIMResponseBean>> postCurCSerState(
            @Field("accid") String accid,
            @Field("online_status") String state
    );

    /**
     * 获取当前会话客服信息
     *
     * @param group_id    group_id
     * @param customer_id customer_id
     * @param agent_id    agent_id
     * @return OIMCurCSerBean
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.getCurCSerInfo)
    Observable<Response<OIMResponseBean<OIMCurCSerBean>>> getCurCSerInfo(
            @Field("group_id") String group_id,
            @Field("customer_id") String customer_id,
            @Field("agent_id") String agent_id
    );

    /**
     * 自动回复默认自定义
     *
     * @param accid    accid
     * @param defReply def reply
     * @return OIMResponseBean
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.postCurCSerReply)
    Observable<Response<OIMResponseBean>> postCurCSerReply(
            @Field("accid") String accid,
            @Field("reply_id") String defReply
    );
}
