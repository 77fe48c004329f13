/*
 * Loads announcements for the announcement view, either from a local SQLite history or from the
 * server, as chosen by setChatHistoryLocal, which must run before getRefreshData for the local
 * path to be used. A network refresh resets to page 1, fetches up to 100 items newest first and
 * splits each announcement's content into several beans before showing them. getMoreData then
 * advances the page and passes the server list on unsplit. The local path reads every row of one
 * table, Base64-decodes each content column and parses it as JSON, then reports either an empty
 * state or the list, followed by completion.
 */
package com.pelvavex.live.biz.announce;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanoto.base.base.BasePresenter;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLPageBean;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils3;
import unnamed.CodecUtils;

public class ZGLAnnouncePresenterImpl extends BasePresenter<ZGLAnnounceContract.View> implements ZGLAnnounceContract.Presenter {
    /**
     * Page size sent with every request, so both refresh and load-more ask for 100 items.
     */
    public final int mPageSize = 100;
    /**
     * Starts at 0, is set to 1 by a network refresh and is raised by one before each load-more
     * call, so a load-more before any refresh asks for page 1.
     */
    public int mPageNo;
    /**
     * When true, getRefreshData reads the local database and makes no network request.
     */
    public boolean mIsChatHistoryLocal;
    /**
     * Database opened by setChatHistoryLocal, or null when no existing file was given or opening
     * failed; it is closed only when a new path is set.
     */
    public SQLiteDatabase mDatabase;


    public ZGLAnnouncePresenterImpl(Context context) {
        super(context);
    }

    /**
     * 获取本地数据
     */
    private List<ZGLAnnounceBean> getAllHistoryList() {
        // Returns null when there is no database, which processSourceData treats like an empty
        // result.
        if (mDatabase == null) {
            return null;
        }
        List<ZGLAnnounceBean> chatBeanList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Reads every row of xyu_announce at once, with no paging or ordering clause.
            cursor = mDatabase.rawQuery("select * from xyu_announce", null);
            if (cursor != null && cursor.getCount() > 0) {
                ZGLLogUtils.eas("ZGLAnnouncePresenterImpl", String.format("取出公告：%d条数据", cursor.getCount()));
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
                    String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
                    String content = cursor.getString(cursor.getColumnIndex("content"));
                    String create_time = cursor.getString(cursor.getColumnIndex("create_time"));
                    long time = cursor.getLong(cursor.getColumnIndex("time"));

                    Type type = new TypeToken<List<ZGLMqttContentDataBean>>() {
                    }.getType();
                    // Content is stored as Base64 text of a JSON array of content items. Any
                    // exception while reading or parsing leaves the loop, closes the cursor and
                    // returns the rows built so far.
                    List<ZGLMqttContentDataBean> contentList = new Gson().fromJson(CodecUtils.decodeBase64(content), type);
                    // Local beans keep the stored id as text and carry the stored time, which the
                    // network path's five-argument beans do not.
                    ZGLAnnounceBean chatBean = new ZGLAnnounceBean(String.valueOf(id), contentList, create_time, uuid, nickname, time);
                    chatBeanList.add(chatBean);
                }
            } else {
                ZGLLogUtils.eas("ZGLAnnouncePresenterImpl", String.format("取出公告：%d条数据", 0));
            }
            cursor.close();
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
        }
        return chatBeanList;
    }

    /**
     * Used only by the local path: it stops if the view is gone, shows the empty state for a null
     * or empty list or the list otherwise, and in both cases ends the loading state.
     */
    private void processSourceData(List<ZGLAnnounceBean> sourceList) {
        if (!isViewActive()) {
            return;
        }
        if (sourceList == null || sourceList.size() == 0) {
            getView().showEmpty();
        } else {
            getView().showAnnounceList(sourceList);
        }
        getView().onRequestComplete();
    }

    @Override
    public void getMoreData() {
        // The page number rises before the request and stays raised if the request fails.
        mPageNo += 1;
        ZGLRetrofitManager.getInstance(getContext())
                .getAnnounce(mPageNo, mPageSize, "desc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLPageBean<ZGLAnnounceBean>>(getContext()) {
                    @Override
                    public void onComplete() {
                        // Unlike the refresh subscriber, this onComplete does not call
                        // super.onComplete.
                        if (!isViewActive()) {
                            return;
                        }
                        getView().onRequestComplete();
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        if (!isViewActive()) {
                            // Returns false when the view is gone and true otherwise, and passes
                            // error type 0 where refresh passes 4001.
                            return false;
                        }
                        getView().onRequestError(0, msg);
                        return true;
                    }

                    @Override
                    public void onResponse(ZGLPageBean<ZGLAnnounceBean> data) {
                        if (!isViewActive()) {
                            return;
                        }
                        // An empty or missing page is reported as no more data. Otherwise the page
                        // is shown unsplit, and because the fragment's showAnnounceList clears the
                        // adapter first, it replaces what was shown before.
                        if (data == null || data.data == null || data.data.size() == 0) {
                            getView().showNoMore();
                        } else {
                            getView().showAnnounceList(data.data);
                        }
                    }
                });
    }

    @Override
    public void getRefreshData() {
        // The local path skips the view check, the network check and onRequestStart.
        if (mIsChatHistoryLocal) {
            processSourceData(getAllHistoryList());
        } else {
            if (!isViewActive()) {
                return;
            }
            if (!AppUtils3.isNetworkAvailable(getContext())) {
                AppUtils3.showToast(getContext(), R.string.net_off);
                getView().onRequestNetOff();
                return;
            }
            getView().onRequestStart();
            // Resetting to page 1 makes a later getMoreData ask for page 2.
            mPageNo = 1;
            ZGLRetrofitManager.getInstance(getContext())
                    .getAnnounce(mPageNo, mPageSize, "desc")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ZGLProgressSubscriber<ZGLPageBean<ZGLAnnounceBean>>(getContext()) {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if (!isViewActive()) {
                                return;
                            }
                            getView().onRequestComplete();
                        }

                        @Override
                        public boolean onError(int code, String msg) {
                            if (!isViewActive()) {
                                return true;
                            }
                            getView().onRequestError(4001, msg);
                            return true;
                        }

                        @Override
                        public void onResponse(ZGLPageBean<ZGLAnnounceBean> data) {
                            if (!isViewActive()) {
                                return;
                            }
                            if (data == null || data.data == null || data.data.size() == 0) {
                                getView().showEmpty();
                            } else {
                                List<ZGLAnnounceBean> sourceBeanList = new ArrayList<>();
                                for (ZGLAnnounceBean sourceBean : data.data) {
                                    // ZGLUtils splits each announcement into several content
                                    // lists, and each list becomes a bean sharing id, time, uuid
                                    // and nickname. For example, an announcement yielding 3 lists
                                    // adds 3 beans, while one yielding null or none adds nothing.
                                    List<List<ZGLMqttContentDataBean>> multiContentDataList = ZGLUtils.convertChatBean2MultiContentDataList(sourceBean.content);
                                    if (multiContentDataList != null && multiContentDataList.size() != 0) {
                                        for (int i = 0; i < multiContentDataList.size(); i++) {
                                            sourceBeanList.add(new ZGLAnnounceBean(sourceBean.id, multiContentDataList.get(i), sourceBean.create_time, sourceBean.uuid, sourceBean.nickname));
                                        }
                                    }
                                }
                                // If every announcement splits to nothing, an empty list is shown
                                // here rather than showEmpty.
                                getView().showAnnounceList(sourceBeanList);
                            }
                        }
                    });
        }
    }

    /**
     * Closes any previous database before opening the new path, so calling this again swaps
     * sources. An empty path, a missing file or a failed open leaves mDatabase null, and a later
     * local refresh then shows the empty state.
     */
    public void setChatHistoryLocal(boolean localHistory, String databasePath) {
        mIsChatHistoryLocal = localHistory;
        if (mDatabase != null) {
            mDatabase.close();
        }
        mDatabase = null;
        if (!TextUtils.isEmpty(databasePath)) {
            File databaseFile = new File(databasePath);
            if (databaseFile.exists()) {
                try {
                    mDatabase = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    mDatabase = null;
                }
            }
        }
    }
}
