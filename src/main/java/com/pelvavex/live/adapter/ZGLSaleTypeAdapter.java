/*
 * Lists sale rows (a single pushed item, a goods card or a coupon card) in a RecyclerView, picking
 * the layout from each ZGLSaleMulTypeBean's type. Rows are appended or prepended in groups.
 * Binding hands the row's ZGLLiveGoodsList to a custom view and wires that view's callbacks to
 * OnSaleItemClickListener, passing the row's current position and its goods or coupon. Each of
 * those callbacks first checks that a listener is set. Tapping anywhere on a row also posts two
 * EventBus2 events.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLCoupon;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLGoods;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLLiveGoodsList;
import com.pelvavex.live.bean.ZGLSaleMulTypeBean;
import com.pelvavex.live.view.ZGLSaleCouponView;
import com.pelvavex.live.view.ZGLSaleGoodsView;
import com.pelvavex.live.view.ZGLSingleGoodsView;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus2;
import unnamed.Result2;

/**
 * 单推商品销售弹框
 */
public class ZGLSaleTypeAdapter extends RecyclerView.Adapter {

    public Context mContext;
    /**
     * Each entry's type must be one of the three TYPE_ constants below, since onCreateViewHolder
     * builds holders only for those.
     */
    public List<ZGLSaleMulTypeBean> mData;
    public OnSaleItemClickListener mOnSaleItemClickListener;
    public AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int TYPE_SINGLE_GOODS = 0;//单推商品
    public static final int TYPE_SALE_GOODS = 1;//直播中直推
    public static final int TYPE_SALE_COUPON = 2;//直播中优惠券


    public ZGLSaleTypeAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    public ZGLSaleTypeAdapter(Context context, List<ZGLSaleMulTypeBean> list) {
        mContext = context;
        // Keeps the caller's list itself, so addAllLast, addAllPre and clear modify that same
        // list.
        mData = list;
    }

    /**
     * 在后面添加一组数据
     */
    public void addAllLast(List<ZGLSaleMulTypeBean> list) {
        // Appends the group and redraws every row.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 在前面添加一组数据
     */
    public void addAllPre(List<ZGLSaleMulTypeBean> list) {
        // Inserts the whole group at the front in its own order. Example: existing [c] plus [a, b]
        // gives [a, b, c].
        mData.addAll(0, list);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).type;
    }

    public List<ZGLSaleMulTypeBean> getList() {
        return mData;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        //获取不同类型的实体类
        ZGLSaleMulTypeBean dataBean = mData.get(position);
        // All three row types carry a ZGLLiveGoodsList in object; single and goods rows report its
        // goods, coupon rows its coupon.
        if (holder instanceof SingleGoodsViewHolder) {
            //item_sale_type_single_goods.xml类型布局
            SingleGoodsViewHolder viewHolder = ((SingleGoodsViewHolder) holder);
            ZGLLiveGoodsList object = (ZGLLiveGoodsList) dataBean.object;
            // Listeners are set again on every bind, so a recycled view reports the object of the
            // row it now shows.
            viewHolder.mSingleGoodsView.setData(object);

            //设置点击
            viewHolder.mSingleGoodsView.setListener(new ZGLSingleGoodsView.OnSingleGoodsViewClickListener() {
                @Override
                public void onBuy() {
                    if (mOnSaleItemClickListener != null) {
                        // The position is read from the holder when the click happens, not
                        // captured at bind time.
                        mOnSaleItemClickListener.onGoodsBuyClick(holder.getPosition(), object.getGoods());
                    }
                }

                @Override
                public void onSingleDetail() {
                    if (mOnSaleItemClickListener != null) {
                        mOnSaleItemClickListener.onGoodsClick(holder.getPosition(), object.getGoods());
                    }
                }
            });

        } else if (holder instanceof SaleGoodsViewHolder) {
            //item_sale_type_goods.xml类型布局
            SaleGoodsViewHolder viewHolder = (SaleGoodsViewHolder) holder;
            ZGLLiveGoodsList object = (ZGLLiveGoodsList) dataBean.object;
            viewHolder.mGoodsView.setData(object);
            //设置点击
            viewHolder.mGoodsView.setListener(new ZGLSaleGoodsView.OnSaleGoodsViewClickListener() {
                @Override
                public void onDetail(int type) {
                    if (mOnSaleItemClickListener == null) {
                        return;
                    }
                    // Maps the view's code: 0 and 1 report a buy click, 2 shows a toast and calls
                    // no listener, 3 reports a detail click, and any other value does nothing.
                    switch (type) {
                        case 0:
                        case 1:
                            mOnSaleItemClickListener.onGoodsBuyClick(holder.getPosition(), object.getGoods());
                            break;
                        case 2:
                            Toast.makeText(mContext, "商品已失效", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            mOnSaleItemClickListener.onGoodsClick(holder.getPosition(), object.getGoods());
                            break;
                    }
                }
            });

        } else if (holder instanceof SaleCouponViewHolder) {
            //item_sale_type_coupon.xml类型布局
            SaleCouponViewHolder viewHolder = (SaleCouponViewHolder) holder;
            // Both coupon callbacks below report the same onCouponClick with this row's coupon.
            ZGLLiveGoodsList object = (ZGLLiveGoodsList) dataBean.object;
            viewHolder.mCouponView.setData(object);
            //设置点击
            viewHolder.mCouponView.setListener(new ZGLSaleCouponView.OnSaleCouponViewClickListener() {
                @Override
                public void onCouponDetail() {
                    if (mOnSaleItemClickListener != null) {
                        mOnSaleItemClickListener.onCouponClick(holder.getPosition(), object.getCoupon());
                    }
                }

                @Override
                public void onSubmit() {
                    if (mOnSaleItemClickListener != null) {
                        mOnSaleItemClickListener.onCouponClick(holder.getPosition(), object.getCoupon());
                    }
                }
            });

        }

        //点击条目时发送事件 41 和 108
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts two separate events, code 41 then 108, on every row tap regardless of row
                // type.
                EventBus2.post(new Result2(41));
                EventBus2.post(new Result2(108));
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the layout matching the type.
        if (viewType == TYPE_SINGLE_GOODS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zgl_item_sale_type_single_goods, parent, false);
            return new SingleGoodsViewHolder(view);
        } else if (viewType == TYPE_SALE_GOODS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zgl_item_sale_type_goods, parent, false);
            return new SaleGoodsViewHolder(view);
        } else if (viewType == TYPE_SALE_COUPON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zgl_item_sale_type_coupon, parent, false);
            return new SaleCouponViewHolder(view);
        }

        // Types outside the three constants get no holder.
        return null;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Finds the single-goods custom view in the inflated row.
     */
    public class SingleGoodsViewHolder extends RecyclerView.ViewHolder {

        public ZGLSingleGoodsView mSingleGoodsView;

        public SingleGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            mSingleGoodsView = itemView.findViewById(R.id.view_single_goods);
        }
    }

    /**
     * Finds the goods-card custom view in the inflated row.
     */
    public class SaleGoodsViewHolder extends RecyclerView.ViewHolder {

        public ZGLSaleGoodsView mGoodsView;

        public SaleGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            mGoodsView = itemView.findViewById(R.id.view_salegoods);

        }
    }

    /**
     * Finds the coupon-card custom view in the inflated row.
     */
    public class SaleCouponViewHolder extends RecyclerView.ViewHolder {

        public ZGLSaleCouponView mCouponView;

        public SaleCouponViewHolder(@NonNull View itemView) {
            super(itemView);
            mCouponView = itemView.findViewById(R.id.view_salecoupon);
        }
    }


    /**
     * Registers the receiver of goods, buy and coupon clicks; null turns those callbacks off.
     */
    public void setOnSaleItemClickListener(OnSaleItemClickListener l) {
        mOnSaleItemClickListener = l;
    }

    /**
     * Callbacks carry the adapter position of the tapped row along with its goods or coupon.
     */
    public interface OnSaleItemClickListener {
        void onGoodsClick(int position, ZGLGoods bean);

        void onGoodsBuyClick(int position, ZGLGoods bean);

        void onCouponClick(int position, ZGLCoupon bean);

        void onClose(int position);
    }

}
