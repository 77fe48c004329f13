/*
 * Presenter for a live-classroom screen that turns server data into state and view updates. It
 * fills the shared LivingRoomData and ShareSettings singletons from two sources: the room-entry
 * response and pushed messages, which reach it through the LivingRoomView and SocketListenner
 * callbacks. After each step it tells the LivingRoomCallback view to refresh. requestRoomData
 * hands this presenter to the API as its callback. returnRoomData stores cid and map key before
 * entering the room. returnAllRoomData then parses the full room JSON, which sets the uc, auth and
 * file list that connectWebsocket reads, so the socket should connect only after it. onDestroy
 * releases the chat room and socket and clears the static instance.
 */
package com.pelvavex.livingroom.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.live.bean.LinePointBean;
import com.pelvavex.itc_wx.live.bean.LivingText;
import com.pelvavex.itc_wx.live.bean.PptInfoBean;
import com.pelvavex.itc_wx.live.bean.RobMicroBean;
import com.pelvavex.itc_wx.live.bean.TeacherListBean;
import com.pelvavex.itc_wx.live.data.LivingRoomData;
import com.pelvavex.itc_wx.live.moduler.ImManager;
import com.pelvavex.livingroom.LivingRoomImVideoActivity;
import com.pelvavex.livingroom.bean.CidData2Bean;
import com.pelvavex.livingroom.listener.SocketListenner;
import com.pelvavex.livingroom.utils.WebSocketUtils;
import com.pelvavex.router.bean.LivingRoomTransmitBean;
import com.pelvavex.zhibo.ijkPlayConfigure.MSG_FromRTMP;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.ChatUrls;
import unnamed.DateUtil;
import unnamed.EvaluateResultListener;
import unnamed.InfoCallback;
import unnamed.LivingRoomCallback;
import unnamed.LivingRoomApi;
import unnamed.LivingRoomApiImpl;
import unnamed.LivingRoomView;
import unnamed.ShareSettings;
import unnamed.StringCallback;
import unnamed.StringCallback3;
import unnamed.StringHolder;

/**
 * Acts as both the room-data callback for the API layer and the listener for whiteboard socket
 * messages, so both paths write into the same roomData.
 */
public class LivingRoomPresenter_P implements LivingRoomView, SocketListenner {
    public LivingRoomApi roomModel;
    public LivingRoomData roomData;
    /**
     * Taken from roomData once at construction; the drawn-point parsing below reads and writes
     * this map by "pptId_page" keys.
     */
    public Map<String, List<LivingText>> textMap;
    public Map<String, List<LinePointBean>> map;
    public LivingRoomCallback livingRoomViewV;

    public WebSocketUtils webSocketUtil;           //websocket工具类---白板
    public ImManager imModular;                        //聊天室管理类（负责进出聊天室功能)

    public ShareSettings videoStaticUtils;
    public MSG_FromRTMP msg_fromRTMP;

    /**
     * Held statically so other code can reach the live presenter; onDestroy sets it back to null.
     */
    public static LivingRoomPresenter_P instance;


    /**
     * WebSocketUtils and MSG_FromRTMP are built with this presenter as their listener, so their
     * messages come back into the methods below.
     */
    public LivingRoomPresenter_P(LivingRoomImVideoActivity livingRoomViewV) {
        this.livingRoomViewV = livingRoomViewV;
        imModular = ImManager.getInstance();
        roomModel = new LivingRoomApiImpl(livingRoomViewV);
        roomData = LivingRoomData.getInstance();
        webSocketUtil = new WebSocketUtils(this);
        textMap = roomData.getTextMap();
        map = roomData.getPointMap();
        videoStaticUtils = ShareSettings.getInstance();
        msg_fromRTMP = new MSG_FromRTMP(this);
    }

    /**
     * Lazy singleton: once an instance exists, later calls return it and ignore the view passed
     * in, until onDestroy clears it.
     */
    public static LivingRoomPresenter_P getInstance(LivingRoomImVideoActivity livingRoomViewV) {
        if (instance == null) {
            instance = new LivingRoomPresenter_P(livingRoomViewV);
        }
        return instance;
    }

    /**
     * 更新老师列表
     */
    @Override
    public void updateTeacherList() {
        // Reports progress for the current room id, with the current time in seconds.
        roomModel.updateProgress(roomData.getCid(), DateUtil.currentTimeSeconds());
    }


    /**
     * 连接websocket
     */
    public void connectWebsocket() {
        // The first entry of the file list set by disposeActivityInfo goes into the socket URL;
        // with no entries the path stays an empty string.
        String path = "";
        if (roomData.getFileList().size() > 0) {
            path = roomData.getFileList().get(0);
        }

        // uc and auth come from the room JSON parsed in disposeAllRoomData, so calling this before
        // that data arrives builds the URL from empty or stale values.
        String url = ChatUrls.buildWebSocketUrl(path, roomData.getCid(), AccountUtil.getSid(), roomData.getUc(), roomData.getAuth());

        webSocketUtil.connect(url);
    }

    /**
     * 处理接口返回数据
     */
    @Override
    public void returnAllRoomData(String data) {
        // Loading ends first; the refresh, connect and init calls that follow run after parsing,
        // even when the data was empty and nothing was stored.
        livingRoomViewV.onLoadingEnd();
        disposeAllRoomData(data);
        livingRoomViewV.refreshRoomLayout();
        livingRoomViewV.onConnect();
        livingRoomViewV.initRoomViews();

        // Uses cid and map key saved earlier by disposeCidData2Bean; the returned info is shown in
        // the portrait text area.
        roomModel.sendCustomEvent(roomData.getCid(), roomData.getMapKey(), new InfoCallback() {
            @Override
            public void onInfo(String info) {
                livingRoomViewV.onPortraitText(info);
            }
        });
    }

    /**
     * 处理直播间全部数据
     */
    private void disposeAllRoomData(String data) {
        // Logs only the length, and 0 for null, so the payload itself stays out of the log.
        LogUtils.d("requestAllRoomData返回数据长度:" + (data == null ? 0 : data.length()));
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Both the image path and the current path take the second element of "rtmp". An array
            // shorter than two throws a JSONException, which is caught below and skips every later
            // field.
            if (jsonObject.has("rtmp") && jsonObject.get("rtmp") instanceof JSONArray) {
                videoStaticUtils.setImagePath(jsonObject.optJSONArray("rtmp").get(1).toString());
                videoStaticUtils.setCurrentPath(jsonObject.optJSONArray("rtmp").get(1).toString());
            }
            if (jsonObject.has("stream") && jsonObject.get("stream") instanceof String) {
                roomData.setStream(jsonObject.optString("stream"));
            }
            if (jsonObject.has("uc") && jsonObject.get("uc") instanceof String) {
                roomData.setUc(jsonObject.optString("uc"));
            }
            if (jsonObject.has("auth") && jsonObject.get("auth") instanceof String) {
                roomData.setAuth(jsonObject.optString("auth"));
            }
            if (jsonObject.has("qrcode") && jsonObject.get("qrcode") instanceof String) {
                roomData.setQrcode(jsonObject.optString("qrcode"));
                SPStaticUtils.put("qr_code", roomData.getQrcode());
            }
            if (jsonObject.has("php_new_123sid") && jsonObject.get("php_new_123sid") instanceof String) {
                roomData.setLivingRoomSid(jsonObject.optString("php_new_123sid"));
            }
            // Appends each address to the list held in roomData, so repeated calls add to earlier
            // entries rather than replacing them.
            if (jsonObject.has("im_addr") && jsonObject.get("im_addr") instanceof JSONArray) {
                for (int i = 0; i < jsonObject.optJSONArray("im_addr").length(); i++) {
                    ArrayList<String> imAddrList = roomData.getImAddrs();
                    imAddrList.add(jsonObject.optJSONArray("im_addr").get(i).toString());
                    roomData.setImAddrs(imAddrList);
                }
            }
            // A string "user" is stored as-is here; a JSON-object "user" is handled by
            // disposUserInfo instead, and only one of the two can match.
            if (jsonObject.has("user") && jsonObject.get("user") instanceof String) {
                roomData.setUser(jsonObject.optString("user"));
            }
            if (jsonObject.has("ppt_host") && jsonObject.get("ppt_host") instanceof String) {
                roomData.setPptUrl(jsonObject.optString("ppt_host"));
            }
            // Each section parser checks for its own key, so a response missing a section leaves
            // that part of roomData unchanged. Any JSONException thrown here stops the rest of the
            // chain.
            disposeRoomData(jsonObject);
            disposCp(jsonObject);
            disposTeacherInfo(jsonObject);
            disposUserInfo(jsonObject);
            disposeGlyInfo(jsonObject);
            disposeTwoolInfo(jsonObject);
            disposeActivityInfo(jsonObject);
            disposeTeachList(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 房间信息
     */
    private void disposeRoomData(JSONObject jsonObject) throws JSONException {
        // Runs only when "room" is an object. optString and optInt fall back to "" and 0 for
        // missing keys.
        if (jsonObject.has("room") && jsonObject.get("room") instanceof JSONObject) {
            JSONObject room = jsonObject.optJSONObject("room");
            String mod = room.optString("mod");
            int status = room.optInt("status");
            String jinmai = room.optString("jinmai");
            String isact = room.optString("isact");
            roomData.setChartRoomId(TextUtils.isEmpty(room.optString("roomid")) ? "" : room.optString("roomid"));
            roomData.setMode(mod);
            // The room status integer is stored as the page index.
            roomData.setPageIndex(status);
            roomData.setSignCount(isact);
            // glyinfo stays null when absent or not an object; disModAndJinMai then clears the
            // mic-ban state.
            JSONObject glyinfo = null;
            if (jsonObject.has("glyinfo") && jsonObject.get("glyinfo") instanceof JSONObject) {
                glyinfo = jsonObject.getJSONObject("glyinfo");
            }
            disModAndJinMai(mod, jinmai, glyinfo);
        }
    }

    /**
     * cp信息
     */
    private void disposCp(JSONObject jsonObject) throws JSONException {
        // A string "cp" becomes a one-element list, and an array is copied element by element as
        // strings. Any other type still replaces the stored list with an empty one.
        if (jsonObject.has("cp")) {
            List<String> cpList = new ArrayList<>();
            if (jsonObject.get("cp") instanceof String) {
                cpList.add(jsonObject.optString("cp"));
            } else if (jsonObject.get("cp") instanceof JSONArray) {
                int length = jsonObject.optJSONArray("cp").length();
                for (int i = 0; i < length; i++) {
                    cpList.add(jsonObject.optJSONArray("cp").get(i).toString());
                }
            }
            roomData.setCp(cpList);
        }
    }

    /**
     * 老师信息
     */
    private void disposTeacherInfo(JSONObject jsonObject) throws JSONException {
        // Teacher counts fall back to "0" and the name to a default label when the server sends
        // empty strings; keys that are missing or not strings leave the old value.
        if (jsonObject.has("host_info") && jsonObject.get("host_info") instanceof JSONObject) {
            JSONObject hostInfo = jsonObject.optJSONObject("host_info");
            if (hostInfo.has("flowernum") && hostInfo.get("flowernum") instanceof String) {
                roomData.setTeacherFlowerNums(TextUtils.isEmpty(hostInfo.optString("flowernum")) ? "0" : hostInfo.optString("flowernum"));
            }
            if (hostInfo.has("goldnum") && hostInfo.get("goldnum") instanceof String) {
                roomData.setTeacherIconNums(TextUtils.isEmpty(hostInfo.optString("goldnum")) ? "0" : hostInfo.optString("goldnum"));
            }
            if (hostInfo.has("nickname") && hostInfo.get("nickname") instanceof String) {
                roomData.setTeacherName(TextUtils.isEmpty(hostInfo.optString("nickname")) ? "主讲教师" : hostInfo.optString("nickname"));
            }
            if (hostInfo.has("head") && hostInfo.get("head") instanceof String) {
                roomData.setTeacherImg(TextUtils.isEmpty(hostInfo.optString("head")) ? "" : hostInfo.optString("head"));
            }
            if (hostInfo.has("accid") && hostInfo.get("accid") instanceof String) {
                roomData.setTeacherAccid(TextUtils.isEmpty(hostInfo.optString("accid")) ? "" : hostInfo.optString("accid"));
            }
        }
    }

    /**
     * 个人信息
     */
    private void disposUserInfo(JSONObject jsonObject) throws JSONException {
        // Same pattern for the student: counts default to "0" and the ids default to "". Fields
        // that are not strings are skipped.
        if (jsonObject.has("user") && jsonObject.get("user") instanceof JSONObject) {
            JSONObject user = jsonObject.optJSONObject("user");
            if (user.has("flowernum") && user.get("flowernum") instanceof String) {
                roomData.setStudentFlowerNums(TextUtils.isEmpty(user.optString("flowernum")) ? "0" : user.optString("flowernum"));
            }
            if (user.has("goldnum") && user.get("goldnum") instanceof String) {
                roomData.setStudentIconNums(TextUtils.isEmpty(user.optString("goldnum")) ? "0" : user.optString("goldnum"));
            }
            if (user.has("token") && user.get("token") instanceof String) {
                roomData.setToken(TextUtils.isEmpty(user.optString("token")) ? "" : user.optString("token"));
            }
            if (user.has("accid") && user.get("accid") instanceof String) {
                roomData.setAccid(TextUtils.isEmpty(user.optString("accid")) ? "" : user.optString("accid"));
            }
            if (user.has("id") && user.get("id") instanceof String) {
                roomData.setUid(TextUtils.isEmpty(user.optString("id")) ? "" : user.optString("id"));
            }
            if (user.has("role") && user.get("role") instanceof String) {
                roomData.setRole(TextUtils.isEmpty(user.optString("role")) ? "" : user.optString("role"));
            }
            if (user.has("zid") && user.get("zid") instanceof String) {
                roomData.setZid(TextUtils.isEmpty(user.optString("zid")) ? "" : user.optString("zid"));
            }
        }
    }

    /**
     * 老师列表
     */
    private void disposeTeachList(JSONObject jsonObject) {
        List<TeacherListBean> teacherList = new ArrayList<>();
        try {
            // An array builds the list, and a string stores an empty list. Any other type returns
            // without touching the stored teacher list.
            if (jsonObject.has("teach_list")) {
                Object teachList = jsonObject.get("teach_list");
                if (teachList instanceof JSONArray) {
                    JSONArray array = jsonObject.optJSONArray("teach_list");
                    for (int i = 0; i < array.length(); i++) {
                        TeacherListBean teacherListBean = new TeacherListBean();
                        JSONObject obj = (JSONObject) array.get(i);
                        teacherListBean.setNickname(obj.optString("nickname"));
                        teacherListBean.setAccount(obj.optString("account"));
                        teacherListBean.setRole(obj.optString("role"));
                        teacherListBean.setAvatar(obj.optString("avatar"));
                        teacherListBean.setUid(obj.optString("uid"));
                        teacherList.add(teacherListBean);
                    }
                } else if (!(teachList instanceof String)) {
                    return;
                }
                roomData.setTeacherListBeans(teacherList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            roomData.setTeacherListBeans(teacherList);
        }
    }

    /**
     * 请求接口,获取直播间数据
     */
    @Override
    public void requestRoomData(LivingRoomTransmitBean livingRoomBean) {
        // Passes this presenter as the callback, which is how returnRoomData and the later room
        // callbacks reach it.
        roomModel.transmitLivingRoom(livingRoomBean, this);
    }

    /**
     * 加载等待提示
     */
    @Override
    public void loadingMessage() {
        livingRoomViewV.onLoadingStart();
    }



    /**
     * 获取活动弹窗信息
     */
    @Override
    public void showActivityPop(String data) {
        livingRoomViewV.onOpenWebPage(data);
    }

    /**
     * 更改PPT页码
     */
    @Override
    public void showPPtPage(String msgBean) {
        try {
            String msg = msgBean;
            // A message may carry several records joined by '^'; only the last one decides the
            // page.
            if (msg.contains("^")) {
                String[] split2 = msgBean.split("\\^");
                msg = split2[split2.length - 1];
            }
            // Comma fields: index 2 is the PPT id and index 3 the page; e.g. "x,y,7,3" means PPT
            // 7, page 3. Fewer than four fields throws, and the catch below ignores the message.
            String[] split = msg.split(",");
            // The view is notified only when the page or PPT id actually changes, so repeated page
            // messages do nothing.
            if (!split[3].equals(roomData.getPage()) || !split[2].equals(roomData.getPptId())) {
                roomData.setPage(split[3]);
                roomData.setPptId(split[2]);
                livingRoomViewV.onPptData(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取绘制点信息
     */
    @Override
    public void returnPointData(String data) {
        try {
            // Each '^'-separated record is one drawing command. An exception in any record stops
            // the rest and also skips hiding the controls.
            String[] split1 = data.split("\\^");
            for (String s : split1) {
                dealSingleOrder_P(s);
            }
            livingRoomViewV.hideVideoControls();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealSingleOrder_P(String s) {
        // Every record also moves the current PPT id and page, so after the loop they match the
        // last record.
        String[] split = s.split(",");
        roomData.setPage(split[3]);
        roomData.setPptId(split[2]);
        // Points are grouped per slide under "pptId_page", e.g. "7_3". The first point for a slide
        // creates the list, which is then stored back under the same key.
        List<LinePointBean> lists = map.get(roomData.getPptId() + "_" + roomData.getPage());
        if (lists == null) {
            lists = new ArrayList<>();
        }
        // A "D" command builds a point with both flags true and anything else with both false.
        // Field 6 is a decimal number turned into hex text, e.g. "255" becomes "ff" and "16711680"
        // becomes "ff0000", while -1 gives "ffffffff".
        if (TextUtils.equals("D", split[1])) {
            lists.add(new LinePointBean(true, split[4], split[5], Integer.toHexString(Integer.parseInt(split[6])), true));
        } else {
            lists.add(new LinePointBean(false, split[4], split[5], Integer.toHexString(Integer.parseInt(split[6])), false));
        }
        map.put(roomData.getPptId() + "_" + roomData.getPage(), lists);
    }

    /**
     * 清楚所有绘制点
     */
    @Override
    public void clearAllPoint(String data) {
        livingRoomViewV.onChatMessage(data);
    }

    /**
     * 关闭活动弹窗
     */
    @Override
    public void closeActivityPop(String data) {
        livingRoomViewV.onCloseWebPage(data);
    }

    /**
     * 答疑消息推送
     */
    @Override
    public void solveProblem(String data) {
        livingRoomViewV.onAnswerChanged(data);
    }

    /**
     * 更新老师信息
     */
    @Override
    public void updateGiftAndTeacher(String data) {
        // Empty or missing fields keep the teacher's current values, so partial updates are
        // allowed.
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);

                roomData.setTeacherFlowerNums(TextUtils.isEmpty(jsonObject.optString("flowernum")) ? roomData.getTeacherFlowerNums() : jsonObject.optString("flowernum"));
                roomData.setTeacherIconNums(TextUtils.isEmpty(jsonObject.optString("goldnum")) ? roomData.getTeacherIconNums() : jsonObject.optString("goldnum"));
                roomData.setTeacherImg(TextUtils.isEmpty(jsonObject.optString("head")) ? roomData.getTeacherImg() : jsonObject.optString("head"));
                roomData.setTeacherAccid(TextUtils.isEmpty(jsonObject.optString("accid")) ? roomData.getTeacherAccid() : jsonObject.optString("accid"));
                roomData.setTeacherName(TextUtils.isEmpty(jsonObject.optString("nickname")) ? roomData.getTeacherName() : jsonObject.optString("nickname"));
            }
            // Controls are shown even for empty data, but not when the JSON fails to parse.
            livingRoomViewV.showVideoControls();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新PPT信息
     */
    @Override
    public void upDatePPT(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("data") && jsonObject.get("data") instanceof JSONArray) {
                JSONArray array = jsonObject.optJSONArray("data");
                List<PptInfoBean> pptInfoBeans = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = (JSONObject) array.get(i);
                    PptInfoBean pptInfoBean = new PptInfoBean();
                    pptInfoBean.setCid(obj.optString("cid"));
                    pptInfoBean.setId(obj.optString("id"));
                    pptInfoBean.setName(obj.optString("name"));
                    pptInfoBean.setNum(obj.optString("num"));
                    pptInfoBean.setTitle(obj.optString("title"));
                    pptInfoBean.setTurl(obj.optString("turl"));
                    pptInfoBeans.add(pptInfoBean);
                }
                // The old list is emptied before the new one is set, so a failure partway through
                // the loop above leaves the previous list untouched.
                roomData.getPptInfoBeans().clear();
                roomData.setPptInfoBeans(pptInfoBeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 抢话筒
     */
    @Override
    public void robMicro(String data) {
        try {
            // The first three characters are skipped as a prefix, and the JSON must start right
            // after them.
            JSONObject jsonObject = new JSONObject(data.substring(3, data.length()));
            disposeRobMicroList(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 抢麦列表
     */
    private void disposeRobMicroList(JSONObject jsonObject) {
        List<RobMicroBean> robMicroList = new ArrayList<>();
        String status = "";
        try {
            // Status comes from room.status when present, otherwise it stays "". A "room" value
            // that is not an object throws and goes to the catch.
            if (jsonObject.has("room") && jsonObject.getJSONObject("room") instanceof JSONObject) {
                status = jsonObject.optJSONObject("room").optString("status");
            }
            if (jsonObject.has("list") && jsonObject.optJSONArray("list") instanceof JSONArray) {
                JSONArray array = jsonObject.optJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = (JSONObject) array.get(i);
                    RobMicroBean robMicroBean = new RobMicroBean();
                    robMicroBean.setUc(obj.optString("uc"));
                    robMicroBean.setUid(obj.optString("uid"));
                    robMicroBean.setCid(obj.optString("cid"));
                    robMicroBean.setHead(obj.optString("head"));
                    robMicroBean.setRole(obj.optString("role"));
                    robMicroBean.setUsername(obj.optString("username"));
                    robMicroBean.setShichang(obj.optString("shichang"));
                    robMicroBean.setSecond(obj.optString("second"));
                    robMicroBean.setSort(obj.optString("sort"));
                    robMicroBean.setKm(obj.optString("km"));
                    robMicroBean.setSxm(obj.optString("sxm"));
                    robMicroBean.setCa(obj.optString("ca"));
                    robMicroBean.setMic(obj.optString("mic"));
                    robMicroBean.setTimes(obj.optString("times"));
                    robMicroBean.setStatus(obj.optString("status"));
                    robMicroBean.setVersion(obj.optString("version"));
                    robMicroList.add(robMicroBean);
                }
            }
            // The list and status are published in both the normal and the error path, so the view
            // always gets an update, though perhaps a partial or empty list.
            roomData.setRobMicroBeans(robMicroList);
            livingRoomViewV.updateRobMicroList(robMicroList, status);
        } catch (JSONException e) {
            roomData.setRobMicroBeans(robMicroList);
            livingRoomViewV.updateRobMicroList(robMicroList, status);
            e.printStackTrace();
        }
    }

    /**
     * 更改麦克风数据
     */
    @Override
    public void returnMicroList(String data) {
    }

    /**
     * 抢麦结果
     */
    @Override
    public void returnRobMicroPhone(boolean status, String message) {
        livingRoomViewV.onQuestionResult(status, message);
    }

    /**
     * 上台
     */
    @Override
    public void returnUpStage(String data) {
    }

    /**
     * 跑马灯
     */
    @Override
    public void updateGongGao(String data) {
        livingRoomViewV.onPortraitText(data);
    }

    /**
     * 下台
     */
    @Override
    public void returnOffRobMicroPhone() {
        livingRoomViewV.resetRobMicroState();
    }

    /**
     * 更新房间数据
     */
    @Override
    public void updateRoomdata(String data) {
        try {
            // Same three-character prefix as robMicro. Only admin info, courseware and mode are
            // updated here, not the full room data.
            JSONObject jsonObject = new JSONObject(data.substring(3, data.length()));
            disposeGlyInfo(jsonObject);
            disposeTwoolInfo(jsonObject);
            disposeMode(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when parsing fails, so the layout refreshes from whatever state roomData
        // holds.
        livingRoomViewV.refreshRoomLayout();

    }

    /**
     * 动画
     */
    @Override
    public void disposAnimation() {
        livingRoomViewV.onPasswordRequired();
    }

    /**
     * 房间信息返回
     */
    @Override
    public void returnRoomData(CidData2Bean bean, LivingRoomTransmitBean livingRoomBean) {
        // Cid and map key must be stored before entering the room, because later requests and
        // returnAllRoomData read them from roomData.
        disposeCidData2Bean(bean);
        roomModel.enterLivingRoom(roomData, livingRoomBean, this);
    }

    /**
     * 更改模式
     */
    private void disposeMode(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("room") && jsonObject.get("room") instanceof JSONObject) {
            JSONObject room = jsonObject.optJSONObject("room");
            // Any "isact" other than "0" clears the rate and posts a StringHolder event on the
            // default EventBus. The value is stored as the sign count either way.
            if (room.has("isact") && room.get("isact") instanceof String) {
                String isact = room.optString("isact");
                if (!isact.equals("0")) {
                    roomData.setRate("");
                    EventBus.getDefault().post(new StringHolder("默认"));
                }
                roomData.setSignCount(isact);
            }
            // Mode, page index and mic-ban are updated only when "mod" is a string; jinmai
            // defaults to "" if missing.
            if (room.has("mod") && room.get("mod") instanceof String) {
                String jinmai = room.optString("jinmai");
                String mod = room.optString("mod");
                int status = room.optInt("status");
                roomData.setMode(mod);

                roomData.setPageIndex(status);
                JSONObject jsonObject1 = null;
                if (jsonObject.has("glyinfo") && jsonObject.get("glyinfo") instanceof JSONObject) {
                    jsonObject1 = jsonObject.getJSONObject("glyinfo");
                }
                disModAndJinMai(mod, jinmai, jsonObject1);
            }
        }
    }

    /**
     * 更改模式
     */
    public void disModAndJinMai(String mode, String jinmai, JSONObject glyinfo) {
        try {
            // The "baiban" check searches the whole JSON text, so the key can match anywhere in
            // it. If it is not a top-level key, getString throws and the catch clears the ban.
            if (TextUtils.equals("0", mode) && glyinfo != null && glyinfo.toString().contains("baiban")) {
                // The ban is on only when mode is "0", baiban is non-empty and jinmai is "1". E.g.
                // mode "0", {"baiban":"12"}, jinmai "1" stores "1" and passes true; every other
                // combination stores "0" and passes false.
                if (!TextUtils.isEmpty(glyinfo.getString("baiban")) && TextUtils.equals("1", jinmai)) {//指定题白禁麦模式
                    roomData.setIsJinMai("1");
                    livingRoomViewV.updateRobMicroState(mode, true);
                } else {
                    roomData.setIsJinMai("0");
                    livingRoomViewV.updateRobMicroState(mode, false);
                }
            } else {
                roomData.setIsJinMai("0");
                livingRoomViewV.updateRobMicroState(mode, false);
            }
        } catch (JSONException e) {
            roomData.setIsJinMai("0");
            livingRoomViewV.updateRobMicroState(mode, false);
            e.printStackTrace();
        }
    }

    /**
     * 直播间状态信息
     */
    private void disposeCidData2Bean(CidData2Bean liveBean) {
        // Null or empty values from the bean are stored as "", so later reads of these fields
        // never see null.
        roomData.setCid(TextUtils.isEmpty(liveBean.getData().getCid()) ? "" : liveBean.getData().getCid());
        roomData.setMapKey(TextUtils.isEmpty(liveBean.getData().getMap()) ? "" : liveBean.getData().getMap());
        roomData.setZhiboStartTime(TextUtils.isEmpty(liveBean.getData().getZhibo_start_time()) ? "" : liveBean.getData().getZhibo_start_time());
        roomData.setZhiboEndTime(TextUtils.isEmpty(liveBean.getData().getZhibo_end_time()) ? "" : liveBean.getData().getZhibo_end_time());
        roomData.setLessonTitle(TextUtils.isEmpty(liveBean.getData().getLesson_title()) ? "" : liveBean.getData().getLesson_title());
    }

    /**
     * 开始连接RTMP
     */
    public void connectSecondLine() {
        roomModel.handleMessage(data -> {
            videoStaticUtils.setVideoPath("rtmp://" + data);
            livingRoomViewV.showChangeLineToast();
            livingRoomViewV.refreshRoomLayout();
        });
    }

    /**
     * 直播间状态信息
     */
    private void disposeGlyInfo(JSONObject jsonObject) {
        try {
            if (jsonObject.has("glyinfo") && jsonObject.get("glyinfo") instanceof JSONObject) {
                JSONObject glyinfo = jsonObject.getJSONObject("glyinfo");
                JSONObject uc;
                if (glyinfo.toString().contains("baiban") && !TextUtils.isEmpty(glyinfo.getString("baiban"))) {
                    uc = (JSONObject) glyinfo.opt("uc_" + glyinfo.getString("baiban"));
                }
                // The match is on serialized text: only the string form "ca":"1" or "mk":"1"
                // counts, so a numeric 1 or extra spaces would read as off.
                if (glyinfo.toString().contains("\"ca\":\"1\"") || glyinfo.toString().contains("\"mk\":\"1\"")) {
                    roomData.setCourseStatus(true);
                } else {
                    roomData.setCourseStatus(false);
                }

                // Video is on only for the camera flag "ca":"1"; "mk":"1" alone sets course status
                // but leaves video off.
                if (glyinfo.toString().contains("\"ca\":\"1\"")) {
                    //判断摄像头模式
                    videoStaticUtils.setVideoEnabled(true);
                } else {
                    videoStaticUtils.setVideoEnabled(false);
                }
            } else {
                // With no glyinfo object both flags are reset to false, so an update without it
                // turns video off.
                roomData.setCourseStatus(false);
                videoStaticUtils.setVideoEnabled(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取课件信息
     */
    private void disposeTwoolInfo(JSONObject jsonObject) throws JSONException {
        // Same parsing as upDatePPT, but the file array is read from twool.files.
        if (jsonObject.has("twool") && jsonObject.get("twool") instanceof JSONObject) {
            JSONObject twool = jsonObject.optJSONObject("twool");
            if (twool.has("files") && twool.get("files") instanceof JSONArray) {
                JSONArray files = twool.optJSONArray("files");
                List<PptInfoBean> pptInfoBeans = new ArrayList<>();
                for (int i = 0; i < files.length(); i++) {
                    JSONObject obj = (JSONObject) files.get(i);
                    PptInfoBean pptInfoBean = new PptInfoBean();
                    pptInfoBean.setCid(obj.optString("cid"));
                    pptInfoBean.setId(obj.optString("id"));
                    pptInfoBean.setName(obj.optString("name"));
                    pptInfoBean.setNum(obj.optString("num"));
                    pptInfoBean.setTitle(obj.optString("title"));
                    pptInfoBean.setTurl(obj.optString("turl"));
                    pptInfoBeans.add(pptInfoBean);
                }
                roomData.getPptInfoBeans().clear();
                roomData.setPptInfoBeans(pptInfoBeans);

            }
        }
    }

    /**
     * 连接第一路线
     */
    public void connectFirstLine() {
        // Resets the image path to the current path saved from rtmp[1] in disposeAllRoomData,
        // undoing any switch made by connectSecondLine.
        videoStaticUtils.setImagePath(videoStaticUtils.getCurrentPath());
        livingRoomViewV.showChangeLineToast();
        livingRoomViewV.refreshRoomLayout();
    }



    /**
     * 处理socket服务返回数据，更新活动数据
     */
    private void disposeActivityInfo(JSONObject jsonObject) {
        try {
            if (jsonObject.has("act") && jsonObject.get("act") instanceof JSONObject) {
                JSONObject act = jsonObject.getJSONObject("act");
                // getJSONArray and getString throw when "line", "lurl" or "scale" is missing; the
                // catch then leaves later fields unset. The file list is set before lurl, so it
                // can already be updated.
                JSONArray line = act.getJSONArray("line");
                List<String> fileList = new ArrayList<>();
                for (int i = 0; i < line.length(); i++) {
                    String string = (String) line.get(i);
                    fileList.add(string);
                }
                // connectWebsocket reads the first entry of this list as its path.
                roomData.setFileList(fileList);
                roomData.setLurl(act.getString("lurl"));
                roomData.setFileUrl(act.getString("scale"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回退绘制点
     */
    @Override
    public void backUpPoint(String data) {
        AppLog.debug("zm", "backUpPoint===============:" + data);
        String[] split = data.split(",");
        // Compares field 3 with the stored page and toggles the controls only when they match.
        if (split[3].equals(roomData.getPage())) {
            livingRoomViewV.toggleVideoControls();
        }
    }

    /**
     * 请求举手连麦
     */
    public void robMicroPhone() {
        // Uses uc, cid and the room sid parsed from room data, and passes this presenter as the
        // result callback.
        roomModel.joinRoomWithCode(roomData.getUc(), roomData.getCid(), roomData.getLivingRoomSid(), this);
    }

    public void offMicroPhoneList() {
        roomModel.requestRoomInfo(roomData.getCid(), roomData.getLivingRoomSid(), this);
    }


    /**
     * 举手连麦成功操作
     */
    public void openOrCloseMicro(String context, String status, StringCallback3 message) {
        roomModel.submitRoomAction(roomData.getUc(), roomData.getCid(), context, status, AccountUtil.getSid(), message);
    }

    /**
     * 鲜花与礼物推送ui更新服务器响应
     */
    public void sendFlowerAndGold(boolean isFlower) {
        roomModel.setRoomFlag(isFlower, roomData.getCid(), roomData.getUc(), roomData.getChartRoomId());
    }

    /**
     * 提交答案
     */
    public void commitAnswer(StringBuilder sbAnswer, StringCallback callBack) {
        roomModel.appendRoomLog(sbAnswer, roomData.getCid(), roomData.getUc(), callBack);
    }

    /**
     * 观看过程中的接口数据分析服务器
     */
    public void evaluate(String ca, String mk, EvaluateResultListener evaluateCallback) {
        roomModel.reportRoomStatus(roomData.getCid(), roomData.getMapKey(), ca, mk, evaluateCallback);
    }

    /**
     * 通过房间号和密码登录返回
     */
    public void passwordIsRight(LivingRoomTransmitBean livingRoomBean) {
        roomModel.enterLivingRoom(roomData, livingRoomBean, this);
    }

    public void closeActivity() {
        msg_fromRTMP.closeActivity();
        webSocketUtil.closeActivity();
    }

    /**
     * 退出聊天室
     */
    public void onDestroy() {
        // The chat room id comes from room.roomid and is "" when the server sent none.
        if (null != imModular) {
            imModular.exitChatRoom2(roomData.getChartRoomId());
        }
        //通知服务器退出
        ByteString byteString = ByteString.of((byte) 2);
        // The message is sent before closeActivity below closes the socket, so this order must be
        // kept.
        if (webSocketUtil != null)
            webSocketUtil.sendMessage(byteString, true);
        // Clearing the static instance makes the next getInstance build a new presenter with the
        // new view.
        instance = null;
        closeActivity();
    }

    /**
     * 抢麦发送关麦消息给服务
     */
    public void sendCloseMicro() {
        // The second sendMessage argument is false here, while onDestroy passes true.
        ByteString byteString = ByteString.of((byte) 8);
        if (webSocketUtil != null)
            webSocketUtil.sendMessage(byteString, false);
    }

    /**
     * 抢麦发送开麦消息给服务
     */
    public void sendOnMicro() {
        // Same send path as sendCloseMicro, with a different single-byte command.
        ByteString byteString = ByteString.of((byte) 6);
        if (webSocketUtil != null)
            webSocketUtil.sendMessage(byteString, false);
    }
}
