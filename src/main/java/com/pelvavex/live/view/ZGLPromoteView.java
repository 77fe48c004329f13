/*
 * Shows a horizontally paging carousel of promotion entries with a page indicator, and advances it
 * automatically every five seconds while it holds more than one entry. Entries arrive in two ways:
 * as a whole list fetched over the network by getData and converted in processData, or one at a
 * time through addData, updateData and deleteData, which match entries by id. Operation types map
 * to adapter types: 2 becomes "qq", 1 becomes "minip" and 3 becomes "text". The auto-advance loop
 * is a handler message that reposts itself, and it runs until the handler's messages are cleared,
 * as onDestroy does.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLPromoteAdapter;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLMqttOperationBean;
import com.pelvavex.live.bean.ZGLOperationBean;
import com.pelvavex.live.bean.ZGLPromoteBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils3;
import unnamed.HandlerUtils;
import unnamed.StringValidator;

/**
 * 轮播运营位
 */
public class ZGLPromoteView extends RelativeLayout {

    public static final String TAG = ZGLPromoteView.class.getSimpleName();
    /*轮播间隔时间*/
    public static final long GAP_ViewPager2 = 5000;

    /**
     * Message code for the auto-advance step; the loop is stopped by clearing all of the handler's
     * messages, not by this code alone.
     */
    public static final int MSG_WHAT_ViewPager2 = 0x3E9;

    public ViewPager2 mViewPager;
    /*轮播页码指示器*/
    public ZGLCirclePageIndicatorImpl mPageIndicator;
    public ZGLPromoteAdapter mPromoteAdapter;
    public OnPromoteViewClickListener mClickListener;

    public ZGLPromoteView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZGLPromoteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLPromoteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLPromoteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context ctx) {
        // The layout is inflated with no parent, so its own root params are dropped; the
        // MATCH_PARENT width and WRAP_CONTENT height passed to addView take their place.
        View view = LayoutInflater.from(ctx).inflate(R.layout.zgl_view_promote, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);

        mViewPager = (ViewPager2) view.findViewById(R.id.view_pager2);
        mPageIndicator = (ZGLCirclePageIndicatorImpl) view.findViewById(R.id.view_pager2_inidicator);

        // Must run after the pager and indicator are looked up, because it configures both.
        initOperationViewPager();
    }

    public void setListener(OnPromoteViewClickListener listener){
        mClickListener = listener;
    }

    /**
     * Handles the auto-advance step: it moves to the next page with animation, wraps to the first
     * page after the last one, then posts the same message again so the loop continues until the
     * handler's messages are cleared.
     */
    public HandlerUtils.HandlerMessageListener mOnReceiveMessageListener = new HandlerUtils.HandlerMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_ViewPager2: {
                    int item = mViewPager.getCurrentItem() + 1;
                    // Wraps around: with 3 entries and page 2 showing, item becomes 3, which is
                    // not below 3, so the pager goes back to page 0.
                    if (item >= mPromoteAdapter.getItemCount()) {
                        item = 0;
                    }
                    mViewPager.setCurrentItem(item, true);
                    mWeakHandler.sendEmptyMessageDelayed(MSG_WHAT_ViewPager2, GAP_ViewPager2);
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Must stay declared after mOnReceiveMessageListener, because field initializers run in
     * textual order and moving it above would hand the handler a null listener.
     */
    public HandlerUtils.WeakHandler mWeakHandler = new HandlerUtils.WeakHandler(mOnReceiveMessageListener);

    /**
     * 设置运营轮播
     */
    private void initOperationViewPager() {
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mPromoteAdapter = new ZGLPromoteAdapter(getContext());
        mViewPager.setAdapter(mPromoteAdapter);

        mPageIndicator.setStrokeWidth(0);
        mPageIndicator.setFillColor(getResources().getColor(R.color.color_99999a));
        mPageIndicator.setPageColor(getResources().getColor(R.color.color_CBCBCB));
        mPageIndicator.setViewPager(mViewPager);
    }


    /**
     * Fetches the promotion list on an IO thread and delivers it on the main thread, where
     * processData touches views. With no network it returns at once and leaves the view as it is;
     * a null response or an error also leaves it unchanged.
     */
    public void getData(){

        if (!AppUtils3.isNetworkConnected(getContext())) {
            return;
        }
        ZGLRetrofitManager.getInstance(getContext())
                .getOperationInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<List<ZGLOperationBean>>(getContext()) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public boolean onError(int errorCode, String message) {
                        return true;
                    }

                    @Override
                    public void onResponse(List<ZGLOperationBean> s) {
                        if(s == null){
                            return;
                        }
                        processData(s);

                    }

                });

    }

    private void processData(List<ZGLOperationBean> beans){
        List<ZGLPromoteBean> promoteBeans = new ArrayList<>();
        for(ZGLOperationBean bean : beans){
            // Type 2 maps to "qq" and 1 to "minip". Type 3 maps to "text" only if the entry has
            // content or a title. Any other type is dropped.
            if(bean.type.intValue()==2){
                promoteBeans.add(new ZGLPromoteBean("qq",bean.content,bean.title,bean.id));
            }else if(bean.type.intValue()==1){
                promoteBeans.add(new ZGLPromoteBean("minip",bean.content,bean.title,bean.id));
            } else if( bean.type.intValue()==3){
                if(!TextUtils.isEmpty(bean.content) || !TextUtils.isEmpty(bean.title)) {
                    promoteBeans.add(new ZGLPromoteBean("text", bean.content, bean.title, bean.id));
                }
            }
        }
        // An empty result changes nothing, so the view keeps its current visibility.
        if(!StringValidator.isEmpty(promoteBeans)){
            mPromoteAdapter.addAll(promoteBeans);
            setVisibility(VISIBLE);
            if (mPromoteAdapter.getItemCount() > 1) {
                // Pending messages are cleared before posting, so loading data more than once
                // still leaves a single auto-advance loop.
                mWeakHandler.removeCallbacksAndMessages(null);
                mWeakHandler.sendEmptyMessageDelayed(MSG_WHAT_ViewPager2, GAP_ViewPager2);
                mPageIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Appends one pushed entry at the end of the list and makes the view visible. Conversion
     * follows the same type rules as processData, and an entry that maps to nothing is ignored.
     */
    public void addData(ZGLMqttOperationBean bean){
        if(bean==null){
            return;
        }
        ZGLPromoteBean bean1 = null;
        if(bean.type.intValue()==2){
            bean1 = new ZGLPromoteBean("qq",bean.content,bean.title,bean.id);
        }else if(bean.type.intValue()==1){
            bean1 = new ZGLPromoteBean("minip",bean.content,bean.title,bean.id);
        } else if(bean.type.intValue()==3){
            if(!TextUtils.isEmpty(bean.content) || !TextUtils.isEmpty(bean.title)) {
                bean1 = new ZGLPromoteBean("text", bean.content, bean.title, bean.id);
            }
        }
        if(bean1 == null){
            return;
        }
        mPromoteAdapter.add(mPromoteAdapter.getItemCount(),bean1);
        if(getVisibility() != VISIBLE){
            setVisibility(View.VISIBLE);
        }
        // Auto-advance starts only when the count goes from one entry to two; with three or more
        // the loop is already running. Example: one entry is shown and a second arrives, the count
        // becomes 2, so the first advance is posted 5000 ms later and the indicator appears.
        if(mPromoteAdapter.getItemCount() == 2){
            mWeakHandler.sendEmptyMessageDelayed(MSG_WHAT_ViewPager2, GAP_ViewPager2);
            mPageIndicator.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Finds the current entry whose id equals the pushed id and rewrites its content, its extra
     * (taken from the title) and its type in place. An unknown id is ignored, and a type other
     * than 1, 2 or 3 keeps the old type.
     */
    public void updateData(ZGLMqttOperationBean bean){
        if(bean==null){
            return;
        }

        ZGLPromoteBean bean1 = null;
        List<ZGLPromoteBean> promoteBeans = mPromoteAdapter.getList();
        for(ZGLPromoteBean b : promoteBeans){
            if(b.getId().equals(bean.id)){
                bean1 = b;
                break;
            }
        }
        if(bean1==null){
            return;
        }
        int pos = promoteBeans.indexOf(bean1);
        bean1.setContent(bean.content);
        bean1.setExtra(bean.title);
        if(bean.type.intValue()==2){
            bean1.setType("qq");
        }else if(bean.type.intValue()==1){
            bean1.setType("minip");
        } else if( bean.type.intValue()==3){
            bean1.setType("text");
        }

        // The entry is passed as the payload argument of notifyItemChanged, so only position pos
        // is rebound.
        mPromoteAdapter.notifyItemChanged(pos,bean1);


    }

    /**
     * Removes the entry whose id matches the pushed id; an unknown id is ignored. With none left,
     * the whole view is hidden. With exactly one left, the indicator is hidden and the
     * auto-advance loop is stopped, since there is nothing to page to.
     */
    public void deleteData(ZGLMqttOperationBean bean){
        if(bean == null){
            return;
        }
        ZGLPromoteBean bean1 = null;
        List<ZGLPromoteBean> promoteBeans = mPromoteAdapter.getList();
        for(ZGLPromoteBean b : promoteBeans){
            if(b.getId().equals(bean.id)){
                bean1 = b;
                break;
            }
        }
        if(bean1 == null){
            return;
        }

        mPromoteAdapter.remove(bean1);
        if(mPromoteAdapter.getItemCount()==0){
            setVisibility(View.GONE);
        }else if(mPromoteAdapter.getItemCount() == 1){
            mPageIndicator.setVisibility(View.GONE);
        }
        if(mWeakHandler!=null && (mPromoteAdapter.getItemCount() == 1)){
            mWeakHandler.removeCallbacksAndMessages(null);
        }


    }

    /**
     * Clears every pending message on the handler, which ends the auto-advance loop; call it when
     * the host is torn down.
     */
    public void onDestroy() {
        if (mWeakHandler != null) {
            mWeakHandler.removeCallbacksAndMessages(null);
        }
    }

    public interface OnPromoteViewClickListener{
        void onItemClick(ZGLPromoteBean bean);
    }
}
