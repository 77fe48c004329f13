/*
 * Renders one goods entry of a live-sale list and reports clicks on it with a state code. setData
 * reads the item's ZGLGoods and runs initSaleGoodsState to choose the overlay image, the text
 * colours and GOODS_STATE. It then sets the title, currency sign, price and rank, and keeps the
 * SPU and goods ids. initPriceView picks between the regular price range and the activity price,
 * depending on whether now lies inside the activity window that isInActivityTime derives from
 * getTimeDistance. A tap on the layout passes the current GOODS_STATE to onDetail, so the value
 * reflects the last setData call.
 */
package com.pelvavex.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLGoods;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLLiveGoodsList;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ImageLoader;

public class ZGLSaleGoodsView extends RelativeLayout {

    // 点击事件的切入点，交给 ViewOnClickAspect 处理
    private static final JoinPoint.StaticPart GOODS_DETAIL_CLICK;

    static {
        // Describes the onClick of the single anonymous listener ($1) attached to
        // rlSaleGoodsLayout in init.
        Factory factory = new Factory("ZGLSaleGoodsView.java", ZGLSaleGoodsView.class);
        GOODS_DETAIL_CLICK = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLSaleGoodsView$1",
                        "android.view.View", "v", "", "void"), 76);
    }

    public TextView mTvIndex;
    public TextView mTvSaleTitle;
    public TextView mTvSalePrice;
    public TextView mTvSalePriceUnit;
    public ImageView imgSaleNone;
    public RelativeLayout rlSaleGoodsLayout;
    /**
     * Filled by setData from the goods' SPU id and goods id. The setters let callers replace them,
     * and the next setData overwrites them again.
     */
    public String mSaleId;
    public String mGoodsId;
    public OnSaleGoodsViewClickListener mListener;


    //商品规格
    public final int HAS_SPECIFICATION = 1;  //有规格
    public final int HAS_NOT_SPECIFICATION = 2; //没有规格

    //是否拥有
    public final int OWN_STATE_BOUGHT=1;
    public final int OWN_STATE_NOT_BOUGHT=0;

    //上架状态
    public final int PUB_STATUS_WILL = 1; //未开始
    public final int PUB_STATUS_GOING = 2; //进行中
    public final int PUB_STATUS_GONE = 3; //已结束
    public final int PUB_STATUS_IN_WAREHOUSE = 4;  //在仓库中


    /**
     * Last state chosen by initSaleGoodsState: 0 normal, 1 bought, 2 not currently on sale, 3 sold
     * out (抢光). It is sent with every click.
     */
    public int GOODS_STATE = 0; //默认是正常买的

    public ZGLSaleGoodsView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSaleGoodsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSaleGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSaleGoodsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // The inflated tree must be added before the findViewById calls below can find its
        // children.
        addView(LayoutInflater.from(context).inflate(R.layout.zgl_view_sale_goods, null));
        mTvIndex = findViewById(R.id.tv_sale_index);
        mTvSaleTitle = findViewById(R.id.tv_sale_title);
        mTvSalePrice = findViewById(R.id.tv_sale_price);
        mTvSalePriceUnit = findViewById(R.id.tv_sale_price_unit);
        imgSaleNone = findViewById(R.id.img_sale_none);
        rlSaleGoodsLayout = findViewById(R.id.rl_sale_goods_layout);

        rlSaleGoodsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join point is made before the listener runs and passed to the aspect in
                // finally, so the click is reported even with no listener or when onDetail throws.
                JoinPoint point = Factory.makeJP(GOODS_DETAIL_CLICK, this, this, v);
                try {
                    if (mListener != null)
                        mListener.onDetail(GOODS_STATE);
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
    }

    /**
     * 将以分为单位的价格转换为元
     */
    private String getFloatWith2(Integer price) {
        // Same cents-to-yuan rule as the coupon view, e.g. 1250 -> "12.5" and 3000 -> "30".
        if (price == null || price == 0) return "0";
        return price % 100 == 0 ? String.valueOf(price / 100) : new DecimalFormat("0.##").format(price / 100f);
    }

    /**
     * 初始化商品状态
     */
    public void initSaleGoodsState(ZGLGoods goods) {
        //Owned  是否拥有
        if (goods.getOwned().equals(OWN_STATE_NOT_BOUGHT)){
            // The checks run in sequence and each later match overwrites the earlier one, so
            // bought beats not-on-sale, which beats sold out. When owned is neither 0 nor 1 and no
            // other check matches, GOODS_STATE and the overlay keep their previous values.
            imgSaleNone.setVisibility(INVISIBLE);
            GOODS_STATE=0;
            mTvSaleTitle.setTextColor(Color.parseColor("#333333"));
            mTvSalePrice.setTextColor(Color.parseColor("#e60012"));
            mTvSalePriceUnit.setTextColor(Color.parseColor("#e60012"));
        }
        //活动库存大于0、预约库存为0并且没有规格  显示抢光状态
        if (goods.getActivity() != null && goods.getActivity().getStock() != null && goods.getActivity().getStock().intValue() > 0
                && goods.getActivity().getOrderStockTotal() == 0
                && goods.getHasSpecification().intValue() == HAS_NOT_SPECIFICATION) {
            // Sold out needs all three: positive activity stock, an ordered-stock total of zero,
            // and no specification; a null activity or stock skips the check.
            ImageLoader.with(getContext()).loadResource(imgSaleNone, R.mipmap.zgl_single_goods_discounts_none, null);
            imgSaleNone.setVisibility(VISIBLE);
            mTvSaleTitle.setTextColor(Color.parseColor("#999999"));
            mTvSalePrice.setTextColor(Color.parseColor("#999999"));
            mTvSalePriceUnit.setTextColor(Color.parseColor("#999999"));
            GOODS_STATE = 3;
        }
        //pubStatus  不是进行中  显示过期状态
        if ( goods.getPubStatus().intValue() != PUB_STATUS_GOING) {
            // Any pubStatus other than 2, including 1, 3 and 4, shows the timeout image and grey
            // text.
            ImageLoader.with(getContext()).loadResource(imgSaleNone, R.mipmap.zgl_single_goods_discounts_timeout, null);
            imgSaleNone.setVisibility(VISIBLE);
            mTvSaleTitle.setTextColor(Color.parseColor("#999999"));
            mTvSalePrice.setTextColor(Color.parseColor("#999999"));
            mTvSalePriceUnit.setTextColor(Color.parseColor("#999999"));
            GOODS_STATE = 2;
        }
        //该商品是否已经购买过
        if (goods.getOwned().equals(OWN_STATE_BOUGHT)) {
            // Bought restores the normal colours but keeps the overlay visible, and it runs last
            // so it wins over both states above.
            ImageLoader.with(getContext()).loadResource(imgSaleNone, R.mipmap.zgl_single_goods_discounts_bought, null);
            imgSaleNone.setVisibility(VISIBLE);
            GOODS_STATE = 1;
            mTvSaleTitle.setTextColor(Color.parseColor("#333333"));
            mTvSalePrice.setTextColor(Color.parseColor("#e60012"));
            mTvSalePriceUnit.setTextColor(Color.parseColor("#e60012"));
        }
    }

    /**
     * 处理价格数据
     */
    @SuppressLint("SetTextI18n")
    private void initPriceView(ZGLGoods goods) {
        // Activity time only counts when an activity exists; with indicateType null or 3 the
        // regular price is shown even inside the window.
        boolean isInActivityTime=goods.getActivity()!=null&&isInActivityTime(goods.getActivity().getStartTime(),goods.getActivity().getEndTime());
        //多规格时，最小活动价
        Integer minActivityPrice = goods.getActivity()==null?null:goods.getActivity().getMinActivityPrice();
        //多规格时，最大活动价
        Integer maxActivityPrice = goods.getActivity()==null?null:goods.getActivity().getMaxActivityPrice();
        //多规格时，最大价
        Integer maxPrice = goods.getMaxPrice();
        //多规格时，最小价
        Integer minPrice = goods.getMinPrice();
        //是否有规格
        Integer hasSpecification=goods.getActivity()==null?null:goods.getActivity().getHasSpecification();
        //展示样式
        Integer indicateType=goods.getIndicateType();

        if (!isInActivityTime||indicateType==null||indicateType==3){//  没有在活动时间内
            // A range is shown when both bounds exist and min < max (1990 and 2990 give
            // 19.9-29.9); otherwise whichever single bound exists is used. With neither, both the
            // price and the currency sign are cleared.
            if (minPrice != null && maxPrice != null && minPrice < maxPrice) {
                mTvSalePrice.setText(getFloatWith2(minPrice) + "-" + getFloatWith2(maxPrice));
            } else if (minPrice != null) {
                mTvSalePrice.setText(getFloatWith2(minPrice));
            } else if (maxPrice != null) {
                mTvSalePrice.setText(getFloatWith2(maxPrice));
            } else {
                mTvSalePriceUnit.setText("");
                mTvSalePrice.setText("");
            }
        }else {//在活动时间内
            // Inside the window, a null flag or any flag other than 1 uses the single promotion
            // price, and getFloatWith2 turns a null promotion price into "0".
            if (goods.getActivity()==null||hasSpecification==null||hasSpecification!=HAS_SPECIFICATION){//活动商品无规格,则显示商品指定活动价格
                mTvSalePrice.setText(getFloatWith2(goods.getActivity().getPromotionPrice()));
            }else {//活动商品有规格
                // Same range-or-single-bound rule, applied to the activity min and max prices.
                if (minActivityPrice != null && maxActivityPrice != null && minActivityPrice < maxActivityPrice) {
                    mTvSalePrice.setText(getFloatWith2(minActivityPrice)+ "-" + getFloatWith2(maxActivityPrice));
                } else if (minActivityPrice != null) {
                    mTvSalePrice.setText(getFloatWith2(minActivityPrice));
                } else if (maxActivityPrice != null) {
                    mTvSalePrice.setText(getFloatWith2(maxActivityPrice));
                }else {
                    mTvSalePriceUnit.setText("");
                    mTvSalePrice.setText("");
                }
            }
        }
    }

    /**
     * 判断是否在活动时间内
     */
    public boolean isInActivityTime(String startTime,String endTime){
        // A start still in the future returns false; otherwise the result is whether the end is
        // still ahead. An unparseable time gives distance 0, which passes the start test but fails
        // the end test.
        long timeDistanceStart = getTimeDistance(startTime);
        if (timeDistanceStart>0) return false;
        long timeDistanceEnd = getTimeDistance(endTime);
        return timeDistanceEnd>0;
    }

    @SuppressLint("SetTextI18n")
    public void setData(ZGLLiveGoodsList item) {
        // A null item or goods leaves every view and id unchanged.
        if (item == null) return;
        if (item.getGoods() == null) return;
        ZGLGoods mData = item.getGoods();
        //初始化商品状态
        initSaleGoodsState(mData);
        mTvSaleTitle.setText(mData.getName());
        // The currency sign is set before initPriceView because that method clears it when no
        // price is known.
        mTvSalePriceUnit.setText("￥");

        initPriceView(mData);

        mTvIndex.setText(String.valueOf(item.getNewRank()));
        mSaleId = mData.getSpuId();
        mGoodsId=String.valueOf(mData.getGoodsId());
    }

    /**
     * 计算时间差
     */
    private long getTimeDistance(String availableEndTime) {
        long endTime = 0;
        try {
            // The zone is fixed to GMT+08:00, so times are read as UTC+8 whatever the device
            // setting. The result is milliseconds from now to the given time, positive when it
            // lies ahead, or 0 when parsing fails.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+08:00");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Date endDate = format.parse(availableEndTime);
            endTime = endDate.getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return endTime;
    }

    public void setListener(OnSaleGoodsViewClickListener mListener) {
        this.mListener = mListener;
    }

    public void setSaleId(String mSaleId) {
        this.mSaleId = mSaleId;
    }

    public String getGoodsId() {
        return mGoodsId;
    }

    public void setGoodsId(String goodsId) {
        this.mGoodsId = goodsId;
    }

    public String getSaleId() {
        return mSaleId;
    }

    /**
     * goodsState is GOODS_STATE as it stood at the time of the click.
     */
    public interface OnSaleGoodsViewClickListener {
        void onDetail(int goodsState);
    }
}
