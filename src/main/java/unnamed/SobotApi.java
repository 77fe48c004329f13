/*
 * Declares a chat client's operations: setup, sending text, robot, location, file and card
 * messages, leave-message, ticket, help-document and configuration queries, session requests, and
 * the no-argument release and stop. Nearly every method returns void and hands its result to a qw4
 * callback typed by the expected model; four use me4 instead, and only createRequest and
 * getMsgCenterList return a value directly. Most take a leading from object with positional string
 * arguments, and a few calls have no result channel at all.
 */
package unnamed;

import android.content.Context;

import com.sobot.chat.api.model.CommonModel;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.OrderCardContentModel;
import com.sobot.chat.api.model.SobotCityResult;
import com.sobot.chat.api.model.SobotConnCusParam;
import com.sobot.chat.api.model.SobotLableInfoList;
import com.sobot.chat.api.model.SobotLeaveMsgConfig;
import com.sobot.chat.api.model.SobotLeaveMsgParamModel;
import com.sobot.chat.api.model.SobotLeaveReplyModel;
import com.sobot.chat.api.model.SobotLocationModel;
import com.sobot.chat.api.model.SobotMsgCenterModel;
import com.sobot.chat.api.model.SobotOfflineLeaveMsgModel;
import com.sobot.chat.api.model.SobotPostMsgTemplate;
import com.sobot.chat.api.model.SobotQueryFormModel;
import com.sobot.chat.api.model.SobotQuestionRecommend;
import com.sobot.chat.api.model.SobotRobot;
import com.sobot.chat.api.model.SobotRobotGuess;
import com.sobot.chat.api.model.SobotUserTicketInfo;
import com.sobot.chat.api.model.SobotUserTicketInfoFlag;
import com.sobot.chat.api.model.StCategoryModel;
import com.sobot.chat.api.model.StDocModel;
import com.sobot.chat.api.model.StHelpDocModel;
import com.sobot.chat.api.model.StUserDealTicketInfo;
import com.sobot.chat.api.model.ZhiChiCidsModel;
import com.sobot.chat.api.model.ZhiChiHistoryMessage;
import com.sobot.chat.api.model.ZhiChiInitModeBase;
import com.sobot.chat.api.model.ZhiChiMessageBase;
import com.sobot.chat.api.model.ZhiChiWorkModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface SobotApi {

   /**
    * SDK  初始化
    */
    public void init(final Context context, String appKey, boolean isDebug);

   /**
    * Unlike init, which takes a context and key with no callback, this reports its outcome.
    */
   void initChat(Object from, Information info, qw4<ZhiChiInitModeBase> clientCallBack);
   
   /**
    * 发送消息
    */
   void sendMessage(Object from, String userId, String content, int type,
         qw4<ZhiChiMessageBase> callback);

   /**
    * Unlike sendMessage, takes no from object and adds a string map of extra parameters alongside
    * the positional strings.
    */
   void sendMessageWithParams(String t1, String t2, int type, String t3, String t4, String t5,
         Map<String, String> params, qw4<ZhiChiMessageBase> callback);
   
   /**
    * Reports a we4, as do sendMapParams, sendMapRequest and sendRobotFeedback.
    */
   void sendRobotMessage(final Object from, String msg, String questionFlag, String question, qw4<we4> callback);

   void sendLocation(Object from, SobotLocationModel location, String t1, String t2, qw4<ye4> callback);

   /**
    * No callback, so callers get no completion or error signal from this call.
    */
   void disconnect(Object from, String userId);

   /**
    * Takes its parameters as one SobotConnCusParam object rather than positional strings.
    */
   void connectCustomer(Object from, SobotConnCusParam param, final qw4<ZhiChiMessageBase> clientCallBack);
   
   /**
    * 发送留言
    */
   void submitLeaveMsg(Object from, String t1, String t2, String t3,
         String leaveId, String param, String customerLeaveTemp,
         boolean handleFlag, String appId, String content, qw4<ye4> clientCallback);

   public void getDocList(final Object from, String t1, String t2,
         qw4<List<StDocModel>> callback);

   public void getRobotGuess(final Object from, String t1, String t2, String q, qw4<SobotRobotGuess> callback);
   /**
    * 拉取配置信息
    */
  void getConfig(Object from, String t1, me4<af4> callback);

   void getHelpDoc(final Object from, String t1, String t2,
         qw4<StHelpDocModel> callback);

   void getCategories(final Object from, String t1,
                      qw4<List<StCategoryModel>> callback);

   void getQueryForm(final Object from, String t1,
         qw4<SobotQueryFormModel> callback);

   /**
    * One of only two methods taking a typed Map<String, String>; sendMapParams and sendMapRequest
    * take a raw Map.
    */
   void getRecommendQuestions(final Object from, String t1, Map<String, String> params, qw4<SobotQuestionRecommend> callback);

   void getLabelList(final Object from, String t1,
                     qw4<List<SobotLableInfoList>> callback);

   void getLeaveParam(final Object from, final String t1, String t2,
         qw4<SobotLeaveMsgParamModel> callback);

   void getLeaveMsgConfig(Object from, String t1, String t2,
         qw4<SobotLeaveMsgConfig> callback);

   void getLeaveReplies(final Object from, final String t1, String t2,
                        qw4<List<SobotLeaveReplyModel>> callback);

   /**
    * Has no from argument, unlike getCommonInfo and getCommonModel, which deliver the same
    * CommonModel type.
    */
   void getCommonData(final String t1, String t2,
         qw4<CommonModel> callback);

   void getCommonInfo(Object from, String t1, String t2,
         qw4<CommonModel> callback);
   /**
    * 获取城市列表
    */
   void getCityList(Object from, String t1, String t2,
         qw4<SobotCityResult> callback);

   void getRobotList(final Object from, String t1,
         qw4<List<SobotRobot>> callback);

   void getCommonModel(Object from, String t1, String t2,
         qw4<CommonModel> callback);

   /**
    * 获取工作状态
    */
   void getWorkModel(String t1, String t2,
         qw4<ZhiChiWorkModel> callback);

   /**
    * The answer arrives as an ef4 rather than the we4 used by sendRobotMessage.
    */
   void getRobotAnswer(final Object from, String t1, String t2, qw4<ef4> callback);

   /**
    * Takes the same raw map as sendMapRequest below, plus an explicit url.
    */
   void sendMapParams(Object from, Map t1, String url, qw4<we4> callback);

   void sendMapRequest(Object from, Map t1, qw4<we4> callback);



   /**
    * Shares its me4<ff4> callback and explicit url with requestSessionDetail and
    * requestSessionStatus; getConfig is the only other me4 user.
    */
   void fetchSessionInfo(Object from, String attributes, String cid, String url, me4<ff4> callback);

   void requestSessionDetail(String t1, String t2, String t3, String t4, String url, me4<ff4> callback);

   /**
    * No callback or return value, so success or failure is not reported to the caller.
    */
   void updateUserInfo(String t1, String attributes, String cid, String url, String t5, String t6);

   /**
    * Returns its xx4 directly; here from is a String, while other methods take an Object.
    */
   xx4 createRequest(boolean sendRequest, String url, String t1, String t2, String from, String params);

   /**
    * 获取留言的消息模板列表
    */
   void getMsgTemplates(Object from, String t1, String t2,
         qw4<ArrayList<SobotPostMsgTemplate>> callback);

   void requestSessionStatus(String t1, String t2, String remindId, String url, me4<ff4> callback);

   /**
    * Takes a url like the session requests but reports a ye4 through qw4 rather than me4.
    */
   void loadConfig(String t1, String url, String t2, qw4<ye4> sendRequest);
   /**
    * 发送评价
    */
   void submitEvaluation(Object from, String t1, String t2, bf4 entity,
         qw4<CommonModel> callback);

   /**
    * release and stop take no arguments and report nothing back.
    */
   void release();

   void stop();
   /**
    * 获取用户历史消息
    */
   void getHistoryMessages(Object from, String t1, String t2,
         qw4<ZhiChiHistoryMessage> callback);

   /**
    * Neither card sender takes a from object; both report a ye4.
    */
   void sendConsultingCard(ConsultingContent t1, String t2, String t3,
                           qw4<ye4> callback);

   void sendOrderCard(OrderCardContentModel t1, String t2,
         String t3, qw4<ye4> callback);

   /**
    * Bundles its input into one ze4 rather than positional strings.
    */
   void sendPostMessage(Object from, ze4 entity, final qw4<ye4> sendRequest);

   void getOfflineLeaveMsg(Object from, String t1, String t2,
         qw4<SobotOfflineLeaveMsgModel> callback);

   /**
    * 标记消息已读
    */
   void markRead(Object from, String t1, String t2, String url);

   /**
    * The only query keyed by a long time value.
    */
   void getCidsByTime(Object from, String t1, long time,
         qw4<ZhiChiCidsModel> callback);

   /**
    * Same leading arguments as getUserTicketInfo and getDealTickets, but yields a single flag
    * model rather than a list.
    */
   void getTicketFlag(Object from, String t1, String t2, String t3,qw4<SobotUserTicketInfoFlag> callback);

   void getSessionInfo(Object from, String t1, qw4<ye4> callback);

   /**
    * No from argument; the result arrives as CommonModel.
    */
   void submitFeedback(String t1, String t2, qw4<CommonModel> callback);

   /**
    * Delivers a plain String, as does sendFile, which takes an int where this takes a fourth
    * string.
    */
   void sendFileMessage(Object from, String t1, String t2, String t3, String t4,
         String url, qw4<String> callback);
   /**
    * 发送文件信息
    */
   void sendFile(Object from, String t1, String t2, String t3, int t4,
         String url, qw4<String> callback);

   void getUserTicketInfo(Object from, String t1, String t2, String t3,qw4<List<SobotUserTicketInfo>> callback);

   void getDealTickets(Object from, String t1, String t2, String t3,qw4<List<StUserDealTicketInfo>> callback);
   /**
    * 查询消息中心
    */
   List<SobotMsgCenterModel> getMsgCenterList(Object from, String t1, String t2) throws Exception;
   /**
    * 修改消息中心
    */
   void updateMsgCenter(Object from, String t1, String t2, SobotMsgCenterModel t3,
                        qw4<SobotMsgCenterModel> callback);

    /**
     * 机器人系统反馈
     */
    void sendRobotFeedback(Object from, String url, String isResolve, String isother, String comment, qw4<we4> callback);

}
