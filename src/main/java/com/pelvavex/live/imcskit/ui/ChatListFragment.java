package com.pelvavex.live.imcskit.ui;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.base.base.BaseFragment;
import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.OIMCallback;
import com.pelvavex.live.imcs.bean.OIMMsg;
import com.pelvavex.live.imcs.bean.OIMMsgBody;
import com.pelvavex.live.imcs.bean.OIMSendTypeEnum;
import com.pelvavex.live.imcs.bean.OIMSessionRecentInfo;
import com.pelvavex.live.imcs.bean.OIMTypeEnum;
import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcs.util.OIMDataManager;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcs.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.imcs.util.ZGLUtils;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.adapter.ChatListAdapter;
import com.pelvavex.live.imcskit.util.KitConstants;
import com.pelvavex.live.imcskit.util.KitUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils3;
import unnamed.Result2;
import unnamed.StringValidator;

/**
 * @function:会话列表
 */
public class ChatListFragment extends BaseFragment {

    public static final String TAG = ChatListFragment.class.getSimpleName();
    public ImageView mIvEmpty;
    public List<OIMSessionRecentInfo> dataList = new ArrayList<>();
    public RecyclerView mRecyclerView;
    public ChatListAdapter mChatListAdapter;
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    public String mCurSessionToId;
    //网络监听广播
    public ZGLNetworkChangeReceiver mNetworkChangeReceiver;
    public long mFirstInSeq;
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.oim_fragment_chat_list;
    }

    @Override
    public boolean setLoadAlways() {
        return false;
    }

    public void notifyRefreshRecentSessions() {
        refreshRecentSessions();
    }


    private void doGetAllUserOIMSessionRecentInfo(final List<OIMSessionRecentInfo> sessionBeans) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sessionBeans != null && sessionBeans.size() > 0){
                    dataList.clear();
                    dataList.addAll(sessionBeans);
                }else {
                    dataList.clear();

                }
                if(dataList.isEmpty()){
                    mIvEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }else{
                    mIvEmpty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    Collections.sort(dataList);
                    mChatListAdapter.notifyDataSetChanged();
                    setSessionTop(mTopId);
                }
            }
        });
    }

    @Override
    public void init(View view) {
        mIvEmpty = (ImageView) view.findViewById(R.id.iv_chat_no_msg);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mChatListAdapter = new ChatListAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(mChatListAdapter);

        //单击设置
        mChatListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OIMSessionRecentInfo sessionBean = mChatListAdapter.getItem(position);
                if (sessionBean == null){
                    AppUtils3.showToast(getActivity(), getString(R.string.oim_userinfo_not_found));
                    return;
                }
                OIMUserInfo userInfo = KitUtils.getUserInfo(sessionBean.getTo(), sessionBean.getgroup_id());
                if (userInfo == null) {
                    AppUtils3.showToast(getActivity(), getString(R.string.oim_userinfo_not_found));
                    return;
                }
                String toName = StringValidator.isEmpty(userInfo.getRemark())?userInfo.getName():userInfo.getRemark();

                //单击item进入会话页面
                long last_msg_seq =sessionBean.getLast_msg()==null?0:sessionBean.getLast_msg().getMsg_seq();
                OIMCSSDK.getInstance().startChat(getActivity(),
                        OIMSendTypeEnum.PRIVATE, sessionBean.getTo(), sessionBean.getgroup_id(), toName, last_msg_seq);

                mCurSessionToId = sessionBean.getTo();
            }
        });
        //设置长按监听器
        mChatListAdapter.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;

            }
        });

        refreshRecentSessions();
        initNet();

        OIMCSSDK.getInstance().innerSetRefreshUserDataListener(new OIMCallback.OnRefreshUserDataListener() {
            @Override
            public void onRefreshUserData() {
                OIMLogUtils.e(TAG, "innerSetRefreshUserDataListener onRefreshUserData");
                mChatListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRefreshUserDataItem(OIMUserInfo userInfo) {
                //更新userInfo的userData
                KitConstants.sUserInfoSyncMap.put(userInfo.getUser_id() + userInfo.getGroup_id(), userInfo);
                mChatListAdapter.notifyDataSetChanged();
            }
        });

        OIMCSSDK.getInstance().innerSetDBDataChangedListener(new OIMCallback.OnRefreshUserDataListener() {
            @Override
            public void onRefreshUserData() {
                OIMLogUtils.e(TAG, "innerSetDBDataChangedListener onRefreshUserData");
                updateDB();
            }

            @Override
            public void onRefreshUserDataItem(OIMUserInfo userInfo) {
            }
        });
    }

    private void initNet() {
        mFirstInSeq = System.currentTimeMillis();
        mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mNetworkChangeReceiver, filter);
        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean reConnect) {
                OIMLogUtils.e(TAG,"onConnected");
                //防止断开，重新连接后，连续重复加载
                if (System.currentTimeMillis() - mFirstInSeq > 10000){
                    refreshRecentSessions();
                }
            }

            @Override
            public void onDisconnected() {

            }
        });
    }


    /**
     * 更新阅读状态
     *
     * @param session_id
     */
    private void refreshChatHasRead(String session_id) {

        if (StringValidator.isEmpty(dataList)) return;

        //更新TO对应的角标数量
        int position = -1;
        try {
            for (int i = 0; i < dataList.size(); i++) {
                OIMSessionRecentInfo MSession = dataList.get(i);
                if (TextUtils.equals(session_id, ZGLUtils.generateId(MSession.getgroup_id(), MSession.getMsgFrom(), MSession.getTo()))) {
                    position = i;
                    dataList.get(i).setUnread_number(0);
                    break;
                }
            }

            if (position == -1) return;

            mChatListAdapter.notifyItemChanged(position);

            calcUnreadTotalCount();

        } catch (Exception e) {
            OIMLogUtils.e(TAG, "refreshChatHasRead Exception " + e.toString());
        }
    }

    private void refreshRecentSession(OIMMsgBody msgBean) {

        if (msgBean == null)return;

        if ("10000".equals(msgBean.getMsg_from()))return;

        OIMLogUtils.e(TAG,"refreshRecentSession doing");
        if (StringValidator.isEmpty(dataList)) {
            refreshRecentSessions();
            return;
        }
        boolean isHasFound = false;
        for (OIMSessionRecentInfo bean : dataList) {
            if ((msgBean.getMsg_from().equals(ZGLIMConstants.USER_ID) && bean.getTo().equals(msgBean.getMsg_to()))
                    || (msgBean.getMsg_to().equals(ZGLIMConstants.USER_ID) && bean.getTo().equals(msgBean.getMsg_from()))) {
                //更新bean 最后一条消息，未读数
                bean.setLast_msg(msgBean);
                if (msgBean.getMsg_to().equals(ZGLIMConstants.USER_ID)
                        && bean.getTo().equals(msgBean.getMsg_from())) {
                    //有新消息来时
                    if (StringValidator.isEmpty(mCurSessionToId) || !mCurSessionToId.equals(bean.getMsgFrom())) {
                        bean.setUnread_number(bean.getUnread_number() + 1);
                    }
                }
                isHasFound = true;
            }
        }

        if (!isHasFound) {
            OIMSessionRecentInfo bean = new OIMSessionRecentInfo();
            bean.setType(OIMTypeEnum.CHAT.getType());
            bean.setUnread_number(msgBean.getMsg_from().equals(ZGLIMConstants.USER_ID) ? 0 : 1);
            bean.setSession_id(msgBean.getSession_id());
            bean.setLast_msg(msgBean);
            bean.setAgentField(msgBean.getgroup_id());
            dataList.add(bean);
        }

        Collections.sort(dataList);
        mChatListAdapter.notifyDataSetChanged();
        setSessionTop(mTopId);
    }

    public String mTopId = "";

    public void setSessionTop(String to) {
        if (StringValidator.isEmpty(to)) return;

        mTopId = to;

        if (StringValidator.isEmpty(dataList)) return;

        for (OIMSessionRecentInfo bean : dataList) {
            if (to.equals(bean.getTo()) && !bean.isIs_top()) {
                bean.setIs_top(true);
                Collections.sort(dataList);
                mChatListAdapter.notifyDataSetChanged();
                OIMDataManager.getInstance(getActivity()).setSessionTop(mTopId, new OIMCallback.OnHttpCallback() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        OIMLogUtils.e(TAG, "会话置顶失败：" + errorMessage);
                    }

                    @Override
                    public void onResponse(Object tag) {
                        OIMLogUtils.e(TAG, "会话置顶成功");
                    }
                });
                break;
            }

        }
    }

    private void refreshRecentSessions() {
        OIMDataManager.getInstance(getActivity()).getRecentSessions(new OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>>() {

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                dismissLoading();
                AppUtils3.showToast(getActivity(), String.format("会话列表加载失败(%s)", errorMessage));
            }

            @Override
            public void onResponse(List<OIMSessionRecentInfo> entity) {
                dismissLoading();
                doGetAllUserOIMSessionRecentInfo(entity);
            }
        });
    }

    //从db更新会话列表
    private void updateDB(){
        OIMDataManager.getInstance(getActivity()).getRecentSessionsFromDB(new OIMCallback.OnHttpCallback<List<OIMSessionRecentInfo>>() {
            @Override
            public void onError(int errorCode, String errorMessage) {

            }

            @Override
            public void onResponse(List<OIMSessionRecentInfo> entity) {
                doGetAllUserOIMSessionRecentInfo(entity);
            }
        });
    }

    private void calcUnreadTotalCount() {
        if (StringValidator.isEmpty(dataList)) return;

        int count = 0;
        for (OIMSessionRecentInfo bean : dataList) {
            count = count + bean.getUnread_number();
        }
        if (OIMCSSDK.getInstance().getOnUnreadMsgCountChangedListener()!=null){
            OIMCSSDK.getInstance().getOnUnreadMsgCountChangedListener().onCountChanged(count);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mNetworkChangeReceiver != null) {
                getActivity().unregisterReceiver(mNetworkChangeReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 event) {
        switch (event.getCode()) {
            case 1800: {
                //发送消息时不更新列表
                OIMMsg msgBean = (OIMMsg) event.getData();
            }
            break;
            case 1801: {
                String session_id = String.valueOf(event.getData());
                refreshChatHasRead(session_id);
            }
            break;
            case 1802:
                updateDB();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mCurSessionToId = "";
    }
}
