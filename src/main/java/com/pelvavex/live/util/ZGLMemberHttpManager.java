/*
 * Fetches small-class members page by page, starting at the given page. The whole collected list
 * goes to the listener once a page comes back null or empty. Each request runs on the io scheduler
 * and its result is handled on the main thread, where the next page is requested, so pages load
 * one after another. On an error, the members gathered so far are not delivered; onError and then
 * onComplete are called instead.
 */
package com.pelvavex.live.util;

import android.content.Context;

import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 小班课成员：从 page 起逐页取完全部成员后回调
 */
public class ZGLMemberHttpManager {
    public static volatile ZGLMemberHttpManager sInstance;

    public interface OnMemberHttpListener {
        /**
         * @return true 表示已处理错误
         */
        boolean onError();

        void onSuc(List<ZGLSmallClassMemberBean> memberBeanList);

        void onComplete();
    }

    public static ZGLMemberHttpManager getInstance() {
        if (sInstance == null) {
            synchronized (ZGLMemberHttpManager.class) {
                if (sInstance == null) {
                    sInstance = new ZGLMemberHttpManager();
                }
            }
        }
        return sInstance;
    }

    public void getTotalMembers(Context context, int page, OnMemberHttpListener listener) {
        // Each call starts a fresh list, so separate calls do not mix their members.
        load(context, page, new ArrayList<ZGLSmallClassMemberBean>(), listener);
    }

    public void load(final Context context, final int page, final List<ZGLSmallClassMemberBean> all, final OnMemberHttpListener listener) {
        ZGLRetrofitManager.getInstance(context).getScMembers(page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<List<ZGLSmallClassMemberBean>>(context) {
                    @Override
                    public void onResponse(List<ZGLSmallClassMemberBean> list) {
                        // An empty page ends paging; if the first page is empty, onSuc gets an
                        // empty list. onComplete always follows onSuc.
                        if (list == null || list.isEmpty()) {
                            listener.onSuc(all);
                            listener.onComplete();
                            return;
                        }
                        all.addAll(list);
                        // Recurses with the same list. For example, pages of 20, 20 and then an
                        // empty page deliver 40 members after three requests.
                        load(context, page + 1, all, listener);
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        // The subscriber treats the error as handled according to the listener's
                        // answer; onComplete still runs either way.
                        boolean handled = listener.onError();
                        listener.onComplete();
                        return handled;
                    }
                });
    }
}
