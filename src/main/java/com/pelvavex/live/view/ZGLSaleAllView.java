/*
 * A horizontal sale panel that lists goods and coupons in a RecyclerView, backed by `mDataList`,
 * which the adapter is built with. `setData` replaces and sorts the items on the UI queue, and
 * `updateCoupon` swaps in fresh coupon data. Goods clicks go straight to
 * `OnSaleAllViewClickListener`. Coupon clicks pass through `exeCouponClick`, which checks expiry,
 * received state and quota. It then either notifies the listener or calls `exeCouponClickGet`,
 * which posts a claim request and updates shared state in `ZGLConstants` and the clicked item when
 * the response arrives.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLSaleTypeAdapter;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLSaleCouponPostBean;
import com.pelvavex.live.bean.ZGLSaleCouponRecvListIndexBean;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLCoupon;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLGoods;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLLiveGoodsList;
import com.pelvavex.live.bean.ZGLSaleMulTypeBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLinearLayoutManagerWrapper;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLSaleUrl;
import com.pelvavex.live.util.ZGLUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import unnamed.AppUtils3;
import unnamed.StringValidator;

public class ZGLSaleAllView extends RelativeLayout {

    public static final String TAG = ZGLSaleAllView.class.getSimpleName();

    //优惠券状态 未领取:1 已领取:2 使用中:3
    public final int COUPON_STATE_NEED = 1;
    public final int COUPON_STATE_HAVE = 2;
    public final int COUPON_STATE_USED = 3;

    public ImageView mRecyclerViewClose;
    public RecyclerView mRecyclerView;

    public ZGLSaleTypeAdapter mSaleTypeAdapter;
    public List<ZGLSaleMulTypeBean> mDataList = new ArrayList<>();

    /**
     * Set only when scrolling stops: true when the first visible position is 0, or -1 when nothing
     * is visible, i.e. the list is at its start.
     */
    public boolean mIsRVBottom; //recyclerView 是否滑到低部

    public ZGLSaleAllView.OnSaleAllViewClickListener mListener;

    public ZGLSaleAllView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSaleAllView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSaleAllView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSaleAllView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // With a null root and `addView` without parameters, the content gets this layout's
        // default parameters instead of those declared in the layout file.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_sale_all, null);
        addView(view);

        mRecyclerViewClose = view.findViewById(R.id.iv_sale_goods_list_close);
        mRecyclerView = view.findViewById(R.id.recycler_sale_goods_list);

        initRecyclerView();

        mRecyclerViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClose();
                }
            }
        });
    }

    private void initRecyclerView() {
        ZGLLinearLayoutManagerWrapper manager = new ZGLLinearLayoutManagerWrapper(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(false);

        mSaleTypeAdapter = new ZGLSaleTypeAdapter(getContext(), mDataList);
        mRecyclerView.setAdapter(mSaleTypeAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_IDLE == newState) { //空闲状态
                    // Position 3 visible first gives false; position 0 gives true.
                    int firstPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    mIsRVBottom = firstPosition <= 0;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mSaleTypeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A negative position is ignored before indexing the list.
                if (position < 0) {
                    return;
                }

                // Any exception here, such as a stale index or an object that is not a
                // `ZGLLiveGoodsList`, is swallowed, and the click does nothing.
                try {
                    ZGLSaleMulTypeBean itemData = mDataList.get(position);
                    if (itemData != null && mListener != null) {
                        // Types 0 and 1 both open the goods; type 2 coupon items react only
                        // through `onCouponClick`.
                        if (itemData.type == 0) {
                            ZGLLiveGoodsList object = (ZGLLiveGoodsList) itemData.object;
                            if (object != null) {
                                mListener.onGoods(object.getGoods());
                            }
                        } else if (itemData.type == 1) {
                            ZGLLiveGoodsList object = (ZGLLiveGoodsList) itemData.object;
                            if (object != null) {
                                mListener.onGoods(object.getGoods());
                            }
                        } else if (itemData.type == 2) {
                            // coupon items have no item click action
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        mSaleTypeAdapter.setOnSaleItemClickListener(new ZGLSaleTypeAdapter.OnSaleItemClickListener() {
            @Override
            public void onClose(int pos) {
                ZGLLogUtils.e(TAG, "onClose position " + pos);
                // `pos` must be a valid index into `mDataList`; the item is removed from the list
                // and the adapter is told about that single removal.
                mDataList.remove(pos);
                mSaleTypeAdapter.notifyItemRemoved(pos);
            }

            /**
             * 优惠券点击了
             * @param position
             * @param couponInfoBean
             */
            @Override
            public void onCouponClick(int position, ZGLCoupon couponInfoBean) {
                exeCouponClick(position, couponInfoBean);
            }

            @Override
            public void onGoodsBuyClick(int position, ZGLGoods goods) {
                if (mListener != null) {
                    mListener.onGoodsBuy(goods);
                }
            }

            @Override
            public void onGoodsClick(int position, ZGLGoods goods) {
                if (mListener != null) {
                    mListener.onGoods(goods);
                }
            }
        });
    }

    /**
     * 处理优惠券的点击事件
     *
     * @param position
     * @param couponInfoBean
     */
    private void exeCouponClick(int position, ZGLCoupon couponInfoBean) {
        // A null coupon is ignored; any parse or lookup failure below is caught and only printed,
        // so no listener is called.
        if (couponInfoBean == null) {
            return;
        }

        try {
            boolean expire = false;
            // The "+08:00" suffix is matched as literal text, not as a zone, so the time is read
            // in the device's default time zone.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+08:00"); //设置时间格式
            //优惠券结束日期
            Date endDate = sdf.parse(couponInfoBean.getValidEndTime());
            // A null parse result throws here and ends the handler through the catch.
            long endTime = Objects.requireNonNull(endDate).getTime();
            long curTime = new Date().getTime();
            if (endTime < curTime) { //过期了
                expire = true;
            }

            // Coupons in use always go to `onCouponUsed`, even when expired. Received coupons go
            // to `onCouponToUse` only if not expired. Anything else counts as not yet claimed.
            if (couponInfoBean.getReceivedStatus().equals(COUPON_STATE_USED)) {
                //优惠券使用中
                if (mListener != null) {
                    mListener.onCouponUsed(couponInfoBean);
                }

            } else if (couponInfoBean.getReceivedStatus().equals(COUPON_STATE_HAVE)) { //优惠券已经领了
                if (!expire) { //优惠券没过期，去使用
                    if (mListener != null) {
                        mListener.onCouponToUse(couponInfoBean);
                    }
                }

            } else { //未领取
                // Claiming needs both an unexpired coupon and room under the quota: takeCount 3
                // with quota 5 claims, while 5 with quota 5 does nothing.
                if (!expire && couponInfoBean.getTakeCount() < couponInfoBean.getQuota()) { //优惠券没过期，领取数量未达到上限，去领取
                    exeCouponClickGet(position, couponInfoBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理优惠券的点击事件 领取
     *
     * @param position 第几个优惠券
     * @param couponInfoBean 优惠券信息
     */
    private void exeCouponClickGet(int position, final ZGLCoupon couponInfoBean) {
        // Offline, a toast is shown and no request is sent.
        if (!AppUtils3.isNetworkConnected(getContext())) {//判断网络
            AppUtils3.showToast(getContext(), R.string.net_off);
            return;
        }
        // The item object is kept instead of the index, because the list may change before the
        // response returns.
        final ZGLSaleMulTypeBean clickedItem = mDataList.get(position);

        // The claim is posted with the current room, account and phone from `ZGLConstants`, the
        // coupon token and a SHA-1 of the phone.
        ZGLRetrofitManager.getInstance(getContext())
                .postSaleCoupon(ZGLSaleUrl.getSaleCouponPostUrl(),
                        ZGLConstants.sCurRoomNum, ZGLConstants.sCurSSOID, ZGLConstants.sCurPhone,
                        couponInfoBean.getToken(), ZGLUtils.sha1(ZGLConstants.sCurPhone))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLSaleCouponPostBean>(getContext()) {
                    @Override
                    public void onResponse(ZGLSaleCouponPostBean plistBean) {
                        if (plistBean == null) { //领取失败
                            AppUtils3.showToast(ZGLSaleAllView.this.getContext(), "领取失败，请稍后重试");
                            return;
                        }

                        if (plistBean.isSuccess) {
                            AppUtils3.showToast(ZGLSaleAllView.this.getContext(), "领取成功");

                            // The claim is recorded in the shared received list by coupon id with
                            // state 2 before the item is looked up, so the record is kept even
                            // when the item has since left the list.
                            ZGLConstants.sSaleCouponReceiveList.add(new ZGLSaleCouponRecvListIndexBean(String.valueOf(couponInfoBean.getCouponId()), COUPON_STATE_HAVE));
                            // The clicked item is looked up again when the response arrives, since
                            // setData or onClose in between may move or remove it.
                            int index = mDataList.indexOf(clickedItem);
                            if (index < 0) {
                                return;
                            }
                            ZGLSaleMulTypeBean itemData = mDataList.get(index);
                            ZGLLiveGoodsList object = (ZGLLiveGoodsList) itemData.object;
                            if (object != null) {
                                object.getCoupon().setReceivedStatus(COUPON_STATE_HAVE);
                                mSaleTypeAdapter.notifyItemChanged(index);
                            }
                        } else {
                            AppUtils3.showToast(ZGLSaleAllView.this.getContext(), "领取失败，请稍后重试");
                        }
                    }

                    @Override
                    public boolean onError(int code, String errMsg) {
                        // Only an error message containing "领取完毕" is treated as sold out; an empty
                        // or other message gets the generic failure toast.
                        if (StringValidator.isEmpty(errMsg) || !errMsg.contains("领取完毕")) {
                            AppUtils3.showToast(ZGLSaleAllView.this.getContext(), "领取失败，请稍后重试");
                        } else {
                            AppUtils3.showToast(ZGLSaleAllView.this.getContext(), "优惠券被抢光了");
                            if (ZGLConstants.sCurCouponStock != null) {
                                // Sold out sets the shared stock for this coupon id to 0, then
                                // refreshes the row at the position from the original click.
                                ZGLConstants.sCurCouponStock.put(String.valueOf(couponInfoBean.getCouponId()), 0);
                                mSaleTypeAdapter.notifyItemChanged(position);
                            }
                        }

                        // Returns true after showing its own toast in every error case.
                        return true;
                    }
                });
    }

    public void listCloseEnable(boolean bEnable) {
        mRecyclerViewClose.setEnabled(bEnable);
        mRecyclerViewClose.setVisibility(bEnable ? VISIBLE : GONE);
    }

    public void notifyDataSetChanged() {
        if (mSaleTypeAdapter != null) {
            mSaleTypeAdapter.notifyDataSetChanged();
        }
    }

    public void setData(final List<ZGLSaleMulTypeBean> list) {
        // Posting defers the update to the RecyclerView's message queue, so it runs on the UI
        // thread after any pending work there.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The list is cleared and refilled in place rather than reassigned, keeping the
                // instance the adapter was given.
                mDataList.clear();
                mDataList.addAll(list);

                // Sorting uses the natural order of `ZGLSaleMulTypeBean`, so the display order is
                // set by that type's comparison, not by the order of the input.
                Collections.sort(mDataList);

                mSaleTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setListener(ZGLSaleAllView.OnSaleAllViewClickListener listener) {
        mListener = listener;
    }

    /**
     * 更新优惠券信息
     *
     * @param couponInfoBean 优惠券信息
     */
    public void updateCoupon(ZGLLiveGoodsList couponInfoBean) {
        if (couponInfoBean == null) {
            return;
        }

        if (!StringValidator.isEmpty(mDataList)) {
            for (ZGLSaleMulTypeBean itemData : mDataList) {

                if (itemData.type == 2) { //优惠券

                    ZGLLiveGoodsList object = (ZGLLiveGoodsList) itemData.object;

                    if (object.getCoupon().getCouponId().equals(couponInfoBean.getCoupon().getCouponId())) {
                        itemData.object = couponInfoBean;
                        mSaleTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public interface OnSaleAllViewClickListener {
        void onGoodsBuy(ZGLGoods goodsBean);

        void onGoods(ZGLGoods goodsBean);

        void onClose();

        void onCouponToUse(ZGLCoupon couponInfoBean);
        void onCouponUsed(ZGLCoupon couponInfoBean);
    }
}
