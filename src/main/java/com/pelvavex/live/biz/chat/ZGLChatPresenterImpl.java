/*
 * Supplies chat history either from a downloaded local SQLite file or from the paged HTTP API.
 * setChatHistoryLocal decides the mode: in local mode it loads the whole chat table once into
 * mLocalList and pushes it to the view, after which refresh returns an empty list and paging
 * slices mLocalList in memory. In network mode refresh and more both go through load, which
 * reports start, data, empty or no-more, error and completion to the view. getBanInterval stands
 * apart and posts its result to the event bus.
 */
package com.pelvavex.live.biz.chat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.reflect.TypeToken;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLBannedTimeBean;
import com.pelvavex.live.bean.ZGLChatHistoryBean;
import com.pelvavex.live.bean.ZGLMqttBanIntervalBean;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLPageBean;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.quanoto.base.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.Result2;

public class ZGLChatPresenterImpl extends BasePresenter<ZGLChatContract.View> implements ZGLChatContract.Presenter {
    public static final String TAG = ZGLChatPresenterImpl.class.getSimpleName();
    /**
     * Page size for refresh requests; more requests use whatever size the caller passes.
     */
    public static final int PAGE_SIZE = 20;

    public boolean mIsLocal;
    public String mDbPath;
    //本地库的全部聊天，按进度升序
    public List<ZGLChatHistoryBean> mLocalList;

    public ZGLChatPresenterImpl(Context context) {
        super(context);
    }

    /**
     * 回放下载后聊天在本地库 chat 表中（列：id, nickname, time, user_type, uuid, room_id, type, progress_time, content）
     */
    @Override
    public void setChatHistoryLocal(boolean isLocal, String dbPath) {
        // Local mode needs the flag, a non-null path and an existing file; otherwise every request
        // goes to the network.
        mIsLocal = isLocal && dbPath != null && new File(dbPath).exists();
        mDbPath = dbPath;
        // Cleared first so that switching back to network mode leaves no stale rows.
        mLocalList = null;
        if (!mIsLocal) {
            return;
        }
        mLocalList = readLocal(dbPath);
        List<ZGLMqttChatBean> source = new ArrayList<>();
        for (ZGLChatHistoryBean b : mLocalList) {
            // Each row is copied field by field into ZGLMqttChatBean, the type the view's source
            // list takes; the database read above runs synchronously on the caller's thread.
            source.add(new ZGLMqttChatBean(b.nickname, b.time, b.user_type, b.content, b.id, b.uuid, b.progressTime, b.roomId, b.type));
        }
        if (isViewActive()) {
            getView().showSourceData(source);
        }
    }

    public List<ZGLChatHistoryBean> readLocal(String dbPath) {
        List<ZGLChatHistoryBean> list = new ArrayList<>();
        // Try-with-resources closes both the cursor and the database even on failure; the column
        // indexes below follow the select order.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("select id, nickname, time, user_type, uuid, room_id, type, progress_time, content from chat order by progress_time asc", null)) {
            while (c.moveToNext()) {
                ZGLChatHistoryBean b = new ZGLChatHistoryBean();
                b.id = c.getString(0);
                b.nickname = c.getString(1);
                b.time = c.getString(2);
                b.user_type = c.getString(3);
                b.uuid = c.getString(4);
                b.roomId = c.getString(5);
                b.type = c.getString(6);
                // progress_time is treated as seconds; localBefore multiplies it by 1000 to
                // compare with milliseconds.
                b.progressTime = c.getLong(7);
                // The content column holds JSON, which Gson parses into a list of content pieces.
                b.content = ZGLParseUtils.GSON.fromJson(c.getString(8), new TypeToken<List<ZGLMqttContentDataBean>>() {
                }.getType());
                list.add(b);
            }
        } catch (Exception e) {
            // On any failure the rows read so far are kept, so the result may be partial or empty
            // but is never null.
            ZGLLogUtils.eas(TAG, "readLocal: " + e);
        }
        return list;
    }

    /**
     * 本地：进度之前的 size 条，新的在前；lastId 不为空时从这条之前取
     */
    public List<ZGLChatHistoryBean> localBefore(String lastId, long progressMillis, int size) {
        // Precondition: mLocalList is set, which holds whenever mIsLocal is true.
        List<ZGLChatHistoryBean> result = new ArrayList<>();
        int end = mLocalList.size();
        for (int i = 0; i < mLocalList.size(); i++) {
            ZGLChatHistoryBean b = mLocalList.get(i);
            // The cut point is the row with lastId, or, without one, the first row later than the
            // progress; if nothing matches, end stays at the list size and paging starts from the
            // newest row.
            if (lastId != null ? lastId.equals(b.id) : b.progressTime * 1000 > progressMillis) {
                end = i;
                break;
            }
        }
        // Example: rows at 10, 20, 30 and 40 s, progress 25000 ms, size 2; end is 2, so the rows
        // at 20 s and then 10 s are returned, and passing the 20 s row's id next gives only the 10
        // s row.
        for (int i = end - 1; i >= 0 && result.size() < size; i--) {
            result.add(mLocalList.get(i));
        }
        return result;
    }

    @Override
    public void getChatHistoryRefreshData(String lastId, String order, String roomCode, long progressTime) {
        if (mIsLocal) {
            if (isViewActive()) {
                // Local rows already reach the view through showSourceData, so refresh hands back
                // an empty list and completes at once.
                getView().showChatHistoryRefreshData(new ArrayList<ZGLChatHistoryBean>());
                getView().onRequestComplete();
            }
            return;
        }
        load(lastId, progressTime, PAGE_SIZE, true);
    }

    @Override
    public void getChatHistoryMoreData(String lastId, String roomCode, long progressTime, int size) {
        if (mIsLocal) {
            if (!isViewActive()) {
                return;
            }
            // Paging from memory needs no network, so no start or net-off callbacks are made in
            // this branch.
            List<ZGLChatHistoryBean> list = localBefore(lastId, progressTime, size);
            if (list.isEmpty()) {
                getView().showNoMore();
            } else {
                getView().showChatHistoryMoreData(list);
            }
            getView().onRequestComplete();
            return;
        }
        load(lastId, progressTime, size, false);
    }

    public void load(String lastId, long progressTime, int size, final boolean refresh) {
        // When offline, the user gets a toast and the view gets onRequestNetOff; no request is
        // sent and no completion callback follows.
        if (!AppUtils3.isNetworkConnected(getContext())) {
            AppUtils3.showToast(getContext(), R.string.net_off);
            if (isViewActive()) {
                getView().onRequestNetOff();
            }
            return;
        }
        if (isViewActive()) {
            getView().onRequestStart();
        }
        ZGLRetrofitManager.getInstance(getContext()).getChatHistory(lastId == null ? "" : lastId, progressTime, size)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLPageBean<ZGLChatHistoryBean>>(getContext()) {
                    @Override
                    public void onResponse(ZGLPageBean<ZGLChatHistoryBean> page) {
                        if (!isViewActive()) {
                            return;
                        }
                        // A null data field is treated as an empty page; an empty page means
                        // showEmpty on refresh but showNoMore when paging.
                        List<ZGLChatHistoryBean> list = page.data == null ? new ArrayList<ZGLChatHistoryBean>() : page.data;
                        if (list.isEmpty()) {
                            if (refresh) {
                                getView().showEmpty();
                            } else {
                                getView().showNoMore();
                            }
                        } else if (refresh) {
                            getView().showChatHistoryRefreshData(list);
                        } else {
                            getView().showChatHistoryMoreData(list);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewActive()) {
                            getView().onRequestComplete();
                        }
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        if (isViewActive()) {
                            getView().onRequestError(code, msg);
                        }
                        return true;
                    }
                });
    }

    /**
     * 取发言间隔，以事件 32 通知输入框
     */
    @Override
    public void getBanInterval() {
        ZGLRetrofitManager.getInstance(getContext()).getBannedTime()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLBannedTimeBean>(getContext()) {
                    @Override
                    public void onResponse(ZGLBannedTimeBean bean) {
                        // Only a positive interval is posted, and zero or less posts nothing; the
                        // bean is serialised to JSON and posted with event code 32 whether or not
                        // the view is active.
                        if (bean.banned_time > 0) {
                            EventBus2.post(new Result2<>(32, ZGLParseUtils.parseToJson(new ZGLMqttBanIntervalBean(bean.banned_time))));
                        }
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        return true;
                    }
                });
    }
}
