/*
 * Lets the signed-in customer-service user switch between a normal and a busy online state and,
 * when busy, pick a default auto-reply. On load the state is fetched from the server and applied
 * through processState. For the busy state processState shows the reply section and fetches the
 * reply list once. mServerState and mServerReplyId hold the server values so the back button can
 * spot unsaved changes. The reply list begins with one "无" entry of id "-1", and fetched or added
 * replies are inserted before it; tapping an entry makes it the only one marked default. Saving
 * posts the state first, then posts the reply only after that succeeds if needed, and then reports
 * the state to the static callback and closes.
 */
package com.pelvavex.live.imcskit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoto.base.base.BaseActivity;
import com.quanoto.titleview.TitleView;
import com.quanoto.titleview.TitleViewCompatible;
import com.pelvavex.live.imcs.OIMCallback;
import com.pelvavex.live.imcs.api.OIMRetrofitManager;
import com.pelvavex.live.imcs.api.network.OIMProgressSubscriber;
import com.pelvavex.live.imcs.bean.OIMAutoReplyBean;
import com.pelvavex.live.imcs.bean.OIMAutoReplyListBean;
import com.pelvavex.live.imcs.bean.OIMUserOnlineStateEnum;
import com.pelvavex.live.imcs.bean.OIMUserStateBean;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.adapter.OIMReplyAdapter;
import com.pelvavex.live.imcskit.view.OIMStateItemView;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils3;
import unnamed.Result2;
import unnamed.StringValidator;
import unnamed.IosConfirmDialog;
import unnamed.DialogUtils;

/**
 * 设置个人在线状态
 *
 */
public class OIMCSUserOnlineStateActivity extends BaseActivity {

    public static final String TAG = OIMCSUserOnlineStateActivity.class.getSimpleName();

    public static final String Intent_Key_group_id = "key_group_id";

    public TitleViewCompatible mTitleView;
    public OIMStateItemView mStateItemView0;
    public OIMStateItemView mStateItemView1;
    public LinearLayout mBusyStateContainer;
    public RecyclerView mRecyclerView;
    public TextView mTvAdd;

    public OIMReplyAdapter mReplyAdapter;
    /**
     * Holds the placeholder added in initViewsAndEvents plus fetched or added replies; an entry's
     * is_default flag is the selection that getCurReplyId reads and that processDataListChecked
     * sets.
     */
    public List<OIMAutoReplyBean> mDataList = new ArrayList<>();
    // 当前选中的状态
    public int mCurState;
    // 服务器端接口获取到的状态,每次进入页面时会从服务器端获取
    public int mServerState;
    // 服务器端的默认回复id
    public String mServerReplyId;
    /**
     * Receives the saved state as an OIMUserOnlineStateEnum after a successful save; a null
     * callback is skipped. Being static, it holds whatever the most recent open call stored.
     */
    public static OIMCallback.OnHttpCallback mCallback;
    /**
     * Set before the reply-list request is sent, so the list is fetched at most once per activity,
     * even if that request fails.
     */
    public boolean mReplyListRequested = false;

    // 打开状态设置页面
    public static void open(Activity activity, OIMCallback.OnHttpCallback callback) {
        // The callback is stored before the activity starts and is read later by postState or
        // postReplyDefault once a save succeeds.
        mCallback = callback;
        Intent intent = new Intent(activity, OIMCSUserOnlineStateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.oim_activity_user_state_setting;
    }

    @Override
    public boolean isAutoHideSoftEnable() {
        return false;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initViewsAndEvents() {
        mTitleView = (TitleViewCompatible) findViewById(R.id.title_view);
        mStateItemView0 = (OIMStateItemView) findViewById(R.id.state_0);
        mStateItemView1 = (OIMStateItemView) findViewById(R.id.state_1);
        mBusyStateContainer = (LinearLayout) findViewById(R.id.busy_container);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTvAdd = (TextView) findViewById(R.id.tv_add);

        TitleView titleView = mTitleView.getTitleView();
        titleView.setTitleText("设置聊天状态");
        titleView.setRightText("确定", new TitleView.OnRightTextClickListener() {
            @Override
            public void onClick() {
                postState();
            }
        });
        // The right title text is the first child of the title's right view; it is recolored and
        // enabled here, and its click runs postState.
        LinearLayout container = (LinearLayout) titleView.getRightView();
        TextView tv = (TextView) container.getChildAt(0);
        tv.setTextColor(getResources().getColor(R.color.color_333333));
        tv.setEnabled(true);

        // Tapping either state row only changes the local selection through processState; nothing
        // is sent until postState runs.
        mStateItemView0.setListener(new OIMStateItemView.OnStateClickListener() {
            @Override
            public void onClick() {
                processState(OIMUserOnlineStateEnum.NORMAL.getType());
            }
        });

        mStateItemView1.setListener(new OIMStateItemView.OnStateClickListener() {
            @Override
            public void onClick() {
                processState(OIMUserOnlineStateEnum.BUSY.getType());
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The placeholder's id "-1" marks "no reply": getCurReplyId turns it into "0", and fetched
        // or added replies are inserted in front of it.
        mDataList.add(new OIMAutoReplyBean("-1", "无"));
        mReplyAdapter = new OIMReplyAdapter(this, mDataList);
        mRecyclerView.setAdapter(mReplyAdapter);
        // The action listener opens the edit/delete popup for a row, while the plain item click
        // below only changes which entry is selected.
        mReplyAdapter.setOnReplyItemActionListener(new OIMReplyAdapter.OnReplyItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                processItemClick(view, position);
            }
        });
        mReplyAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                processDataListChecked(position);
            }
        });

        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing a null bean opens the add screen for a new reply, whereas the popup's
                // edit path passes the existing bean.
                OIMCSUserAutoReplyAddActivity.open(OIMCSUserOnlineStateActivity.this, null);
            }
        });
    }

    @Override
    public void loadData() {
        // 从服务器端获取状态
        getState();
    }

    @Override
    public void onBackPressed() {
        // Leaves without asking only when both the state and the selected reply id match what the
        // server returned (no reply id, as when the list was never fetched, matches no selection).
        // Otherwise the user chooses between saving and discarding.
        if (mCurState == mServerState && TextUtils.equals(mServerReplyId == null ? "" : mServerReplyId, getCurReplyId())) {
            super.onBackPressed();
        } else {
            // Saving runs the same postState path as the title's confirm text, which closes the
            // page only after a successful save; declining closes at once without sending
            // anything.
            final IosConfirmDialog confirmDialog = (IosConfirmDialog) DialogUtils.showIosConfirm(this, "",
                    "保存此次修改吗？", "保存", "不保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postState();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, false);
            TextView tv = confirmDialog.getMessageText();
            tv.setTextColor(getResources().getColor(android.R.color.black));
            tv.setTextSize(16);
        }
    }

    /**
     * 从服务器端获取当前状态
     */
    private void getState() {
        // Without a network only a toast is shown, so no server state is applied and mCurState and
        // mServerState both keep their default 0.
        if (!AppUtils3.isNetworkConnected(this)) {
            AppUtils3.showToast(this, R.string.net_off);
            return;
        }
        showLoading();
        // Work runs on the io scheduler and results arrive on the main thread, so the fields and
        // views touched in these callbacks are only changed on the UI thread; the same pattern
        // holds for every request here.
        OIMRetrofitManager.getInstance(mContext).getCurCSerState(ZGLIMConstants.USER_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<OIMUserStateBean>(mContext) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoading();
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        // A failed query shows the code and message and closes the page.
                        AppUtils3.showToast(OIMCSUserOnlineStateActivity.this, String.format("客服状态查询失败(%d-%s)", code, msg));
                        finish();
                        return true;
                    }

                    @Override
                    public void onResponse(OIMUserStateBean bean) {
                        if (bean != null) {
                            // mServerState is recorded before processState so the back-press check
                            // starts from a matching state; for the busy state processState also
                            // triggers the one-time reply-list fetch.
                            mServerState = bean.getOnline_status();
                            processState(bean.getOnline_status());
                        }
                    }
                });
    }

    /**
     * 保存状态到服务器端
     */
    private void postState() {
        if (!AppUtils3.isNetworkConnected(this)) {
            AppUtils3.showToast(this, R.string.net_off);
            return;
        }
        showLoading();
        // The loading indicator shown above stays up through postReplyDefault when that follows;
        // in the other branch it is dismissed just before finishing.
        OIMRetrofitManager.getInstance(mContext).postCurCSerState(ZGLIMConstants.USER_ID, String.valueOf(mCurState))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber(mContext) {
                    @Override
                    public void onResponse(Object o) {
                        // The reply is posted only when one is selected and it differs from the
                        // server's. Otherwise saving the state is the whole save. Either way the
                        // callback receives the new state once the save succeeds.
                        if (!StringValidator.isEmpty((Object) getCurReplyId()) && !TextUtils.equals(mServerReplyId, getCurReplyId())) {
                            // 保存修改自动回复语
                            postReplyDefault();
                        } else {
                            dismissLoading();
                            AppUtils3.showToast(OIMCSUserOnlineStateActivity.this, "保存成功");
                            if (mCallback != null) {
                                mCallback.onResponse(OIMUserOnlineStateEnum.convert2Enum(mCurState));
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * 处理状态的变化
     */
    private void processState(int state) {
        mCurState = state;
        // Any value other than the two known types only updates mCurState and leaves the rows and
        // the reply section as they were.
        if (state == OIMUserOnlineStateEnum.NORMAL.getType()) {
            mStateItemView0.setSelectedOr(true);
            mStateItemView1.setSelectedOr(false);
            mBusyStateContainer.setVisibility(View.GONE);
        } else if (state == OIMUserOnlineStateEnum.BUSY.getType()) {
            mStateItemView0.setSelectedOr(false);
            mStateItemView1.setSelectedOr(true);
            mBusyStateContainer.setVisibility(View.VISIBLE);
            // A size of 1 means only the placeholder is present, so once any other entry exists
            // the fetch is skipped as well.
            if (mDataList.size() == 1 && !mReplyListRequested) {
                // 仅仅拉取一次服务器端的数据
                getAutoReplyList();
            }
        }
    }

    /**
     * 查询自动回复内容
     */
    private void getAutoReplyList() {
        if (!AppUtils3.isNetworkConnected(this)) {
            AppUtils3.showToast(this, R.string.net_off);
            return;
        }
        mReplyListRequested = true;
        OIMRetrofitManager.getInstance(mContext).autoReplyList(ZGLIMConstants.USER_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber<OIMAutoReplyListBean>(OIMCSUserOnlineStateActivity.this) {
                    @Override
                    public boolean onError(int code, String msg) {
                        AppUtils3.showToast(OIMCSUserOnlineStateActivity.this, String.format("自动回复列表查询失败(%d-%s)", code, msg));
                        return true;
                    }

                    @Override
                    public void onResponse(OIMAutoReplyListBean data) {
                        // An empty or missing list leaves mServerReplyId null and the placeholder
                        // alone, so the list shows only "无".
                        if (data != null && !StringValidator.isEmpty(data.getList())) {
                            // 不要取data返回的is_default,只需要根据is_default字段和服务器端返回的replayid进行校对
                            mServerReplyId = data.getAuto_reply_default();
                            if (!StringValidator.isEmpty((Object) mServerReplyId)) {
                                // A default of "0" means no reply and marks the placeholder, which
                                // here is still the last entry. Any other id marks the fetched
                                // bean with that id: for ids "3" and "7" with default "7", the
                                // second is marked.
                                if (!TextUtils.equals(mServerReplyId, "0")) {
                                    // 需要将is_default进行修改
                                    for (OIMAutoReplyBean bean : data.getList()) {
                                        if (TextUtils.equals(bean.getId(), mServerReplyId)) {
                                            bean.setIs_default(1);
                                            break;
                                        }
                                    }
                                } else {
                                    // 需要将“无”项的is_default进行修改
                                    mDataList.get(mDataList.size() - 1).setIs_default(1);
                                }
                            }
                            // Fetched entries go in front of the placeholder, giving e.g. [3, 7*,
                            // 无]; getCurReplyId then returns "7", equal to mServerReplyId, so the
                            // reply part of the back-press check matches.
                            mDataList.addAll(0, data.getList());
                            mReplyAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 保存自动回复相关
     */
    private void postReplyDefault() {
        if (!AppUtils3.isNetworkConnected(this)) {
            AppUtils3.showToast(this, R.string.net_off);
            return;
        }

        // The placeholder maps to "0", so choosing 无 passes the check below and sends "0"; only an
        // empty id, meaning no entry is marked, is rejected while busy.
        String curId = getCurReplyId();
        if (mCurState == OIMUserOnlineStateEnum.BUSY.getType() && StringValidator.isEmpty((Object) curId)) {
            AppUtils3.showToast(this, "请选择自动回复内容");
            return;
        }

        OIMRetrofitManager.getInstance(mContext).postCurCSerReply(ZGLIMConstants.USER_ID, curId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber(mContext) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(Object o) {
                        // Success mirrors postState's short path: dismiss, toast, callback with
                        // the saved state, then finish.
                        dismissLoading();
                        AppUtils3.showToast(OIMCSUserOnlineStateActivity.this, "保存成功");
                        if (mCallback != null) {
                            mCallback.onResponse(OIMUserOnlineStateEnum.convert2Enum(mCurState));
                        }
                        finish();
                    }
                });
    }

    /**
     * 获取当前选中的自动回复id
     */
    private String getCurReplyId() {
        // The first entry marked default wins and none marked leaves "". For example, [3, 7*, 无]
        // gives "7", [3, 7, 无*] gives "0" after the mapping below, and [3, 7, 无] gives "".
        String curId = "";
        for (OIMAutoReplyBean bean : mDataList) {
            if (bean.isDefault()) {
                curId = bean.getId();
                break;
            }
        }

        // 如果没有选择任何id
        if (TextUtils.equals(curId, "-1")) {
            curId = "0";
        }
        return curId;
    }

    /**
     * 处理是否单选列表
     */
    private void processDataListChecked(int position) {
        // Clearing every flag before setting one keeps the list single-choice no matter how many
        // entries arrived marked from the server.
        for (OIMAutoReplyBean bean : mDataList) {
            bean.setIs_default(0);
        }
        mDataList.get(position).setIs_default(1);
        mReplyAdapter.notifyDataSetChanged();
    }

    /**
     * 点击item的处理
     */
    private void processItemClick(View anchor, final int position) {
        // Both popup actions use the position captured here: edit opens the add screen with that
        // entry's bean, and delete dismisses the popup and passes the bean to deleteItem.
        final EasyPopup easyPopup = EasyPopup.create()
                .setContentView(this, R.layout.oim_view_reply_action)
                .setFocusAndOutsideEnable(true)
                .apply();
        easyPopup.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OIMCSUserAutoReplyAddActivity.open(OIMCSUserOnlineStateActivity.this, mDataList.get(position));
                easyPopup.dismiss();
            }
        });
        easyPopup.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
                try {
                    deleteItem(position, mDataList.get(position));
                } catch (Exception e) {

                }
            }
        });
        // When the tapped row is the last visible one and more rows lie below it, the popup uses
        // the alternate placement with no vertical offset; otherwise it uses the other placement
        // with a vertical offset of 10. Both shift 10 dp horizontally. With 20 entries and rows 0
        // to 7 visible, tapping row 7 takes the first branch.
        if (((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition() < mDataList.size() - 1 && position == ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
            easyPopup.showAtAnchorView(anchor, 4, 1, AppUtils3.dp2px(this, 10), 0);
        } else {
            easyPopup.showAtAnchorView(anchor, 2, 1, AppUtils3.dp2px(this, 10), 10);
        }
    }

    /**
     * 删除数据项:需要服务器端接口支持
     */
    private void deleteItem(final int position, final OIMAutoReplyBean bean) {
        if (!AppUtils3.isNetworkConnected(this)) {
            AppUtils3.showToast(this, R.string.net_off);
            return;
        }
        // A null bean sends nothing and leaves the list as it is.
        if (bean == null) {
            return;
        }
        showLoading();
        // The delete request takes the whole bean, so its reply_id is filled from its id first.
        bean.setReply_id(bean.getId());
        OIMRetrofitManager.getInstance(mContext).autoReplyDel(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OIMProgressSubscriber(mContext) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(Object o) {
                        // The bean is removed by equality rather than by index, while the removal
                        // animation uses the position captured when the popup opened.
                        mDataList.remove(bean);
                        mReplyAdapter.notifyItemRemoved(position);
                    }
                });
    }

    /**
     * 填充测试数据
     */
    private void fakeData() {
        // Prepends seventeen identical sample entries, all with id "1", in front of the existing
        // entries and the placeholder, then redraws the list.
        List<OIMAutoReplyBean> list = Arrays.asList(
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"),
                new OIMAutoReplyBean("1", "第一条内容"));
        mDataList.addAll(0, list);
        mReplyAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 object) {
        // Only codes 1811 and 1812 are handled; each casts its payload to OIMAutoReplyBean and
        // ignores a null payload.
        switch (object.getCode()) {
            case 1811:
                // 在“无”项之前插入新增的回复
                OIMAutoReplyBean replyBean = (OIMAutoReplyBean) object.getData();
                if (replyBean != null) {
                    // Inserting at size - 1 puts the new reply just before the last entry: [A, 无]
                    // becomes [A, New, 无], and the notified index size - 2 is 1, the new reply's
                    // slot.
                    mDataList.add(mDataList.size() - 1, replyBean);
                    mReplyAdapter.notifyItemInserted(mDataList.size() - 2);
                }
                break;
            case 1812:
                // 替换被修改的回复
                OIMAutoReplyBean updateBean = (OIMAutoReplyBean) object.getData();
                if (updateBean != null && !StringValidator.isEmpty(mDataList)) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        // Matching uses the bean's equals, so the edited copy replaces the first
                        // entry it equals and keeps that row's position; with no match the list is
                        // unchanged.
                        if (updateBean.equals(mDataList.get(i))) {
                            mDataList.set(i, updateBean);
                            mReplyAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 延迟刷新列表
     */
    private void updateAddViewUIDelayed() {
        // new Handler() binds to the calling thread's looper; after 400 ms the runnable redraws
        // every row of the adapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mReplyAdapter.notifyDataSetChanged();
            }
        }, 400);
    }
}
