/*
 * Shows one sale item in a live-room goods list: picture, rank, title, price and a buy button,
 * plus overlays for sold-out, off-shelf or bought states and an optional limited-time strip.
 * `setData` is the single entry point that fills everything from a `ZGLLiveGoodsList`. It first
 * sets the state overlay, then the limited-time strip, labels and price. At the end it stores the
 * SPU and SKU ids, which callers read back through the getters. Clicks on the buy button and the
 * card are forwarded to an optional listener; the view does not act on them itself.
 */
package com.pelvavex.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLActivity;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLGoods;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLLiveGoodsList;

import java.text.DecimalFormat;

import unnamed.ImageLoader;

/**
 * 单商品销售背后类
 */

public class ZGLSingleGoodsView extends RelativeLayout {
    public RelativeLayout mRlSingle;
    public ZGLSaleImageView mIvSingle;
    public TextView mTvIndex, mTvSingleTitle, mTvSinglePrice, mTvBuy, mTvSingleCover, mTvSinglePriceUnit;
    public ZGLSingleGoodsLimitView mLimitGoodsSingle;
    public ImageView mIvSingleState;

    /**
     * Filled at the end of `setData` from the bound goods, so they hold the ids of the last bound
     * item, or null before the first bind.
     */
    public String mGoodsId, msingleId;
    public OnSingleGoodsViewClickListener mListener;


    /**
     * Every constructor ends in `init`, so the child views exist whichever way the view is
     * created.
     */
    public ZGLSingleGoodsView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSingleGoodsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSingleGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSingleGoodsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Prefix joined directly with the first picture path in `setData`, so the picture paths are
     * relative to it.
     */
    public final String mPicturePath = "https://static.example/";
    /**
     * Compared with the `hasSpecification` values of the goods and of the activity to choose the
     * single-price or price-range layouts.
     */
    public final int HAS_SPECIFICATION = 1;
    public final int HAS_NOT_SPECIFICATION = 2;

    //1-已购买 0-未购买
    public final int OWN_STATE_BOUGHT = 1;
    /**
     * Matched with `equals` in `initSaleGoodsState` and with `==` in `setData`, against
     * `getOwned()`.
     */
    public final int OWN_STATE_NOT_BOUGHT = 0;

    //商品状态， ：1-尚未发布, 2-发布中, 3-已下架, 4-仓库中',
    public final int PUB_STATUS_WILL = 1;
    /**
     * Only this status counts as on sale; any other value makes `initSaleGoodsState` show the
     * timeout overlay and turn off clicks.
     */
    public final int PUB_STATUS_GOING = 2;
    public final int PUB_STATUS_GONE = 3;
    public final int PUB_STATUS_IN_WAREHOUSE = 4;


    private void init(Context context) {

        // The inflated layout is added as a child, so each `findViewById` below searches that
        // subtree.
        addView(LayoutInflater.from(context).inflate(R.layout.zgl_view_single_goods, null));
        mRlSingle = findViewById(R.id.container_single);
        mIvSingle = (ZGLSaleImageView) findViewById(R.id.iv_single);
        //排序
        mTvIndex = (TextView) findViewById(R.id.tv_single_index);
        mIvSingleState = findViewById(R.id.iv_single_goods_limit_state);
        mTvSingleTitle = (TextView) findViewById(R.id.tv_single_title);
        mTvSinglePrice = (TextView) findViewById(R.id.tv_single_price);
        mTvSinglePriceUnit = (TextView) findViewById(R.id.tv_single_price_unit);
        mTvBuy = (TextView) findViewById(R.id.tv_single_buy);
        //限时购
        mLimitGoodsSingle = findViewById(R.id.zgl_limit_goods_single);
        mTvSingleCover = findViewById(R.id.tv_single_goods_limit_cover);
        // Both handlers check `mListener` first, so taps before `setListener` is called are
        // dropped without error.
        mTvBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBuy();
                }
            }
        });
        mRlSingle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSingleDetail();
                }
            }
        });
    }

    public void setListener(OnSingleGoodsViewClickListener listener) {
        this.mListener = listener;
    }

    public interface OnSingleGoodsViewClickListener {
        void onBuy();

        void onSingleDetail();//跳转详情
    }

    public String getsingleId() {
        return msingleId;
    }

    public void setsingleId(String singleId) {
        this.msingleId = singleId;
    }

    public String getGoodsId() {
        return mGoodsId;
    }

    public void setGoodsId(String goodsId) {
        this.mGoodsId = goodsId;
    }

    @SuppressLint("SetTextI18n")
    public void setData(ZGLLiveGoodsList zglLiveGoodsList) {
        // A null item leaves every child showing what it showed before.
        if (zglLiveGoodsList == null) {
            return;
        }
        final ZGLGoods dataList = zglLiveGoodsList.getGoods();
        ZGLActivity activity = dataList.getActivity();
        // Only the first picture is loaded; with no pictures the image is hidden, not cleared, so
        // a recycled view shows no old picture.
        if (dataList.getPictures() != null && dataList.getPictures().size() > 0) {
            ImageLoader.with(getContext())
                    .loadUrl(mIvSingle, mPicturePath + dataList.getPictures().get(0), null);
            mIvSingle.setVisibility(View.VISIBLE);
        } else {
            mIvSingle.setVisibility(View.GONE);
        }
        //是否显示图片取消覆盖
        initSaleGoodsState(dataList);


        //是否显示限时购背景图
        if (activity != null && activity.getStock() != null && activity.getStock() > 0 && activity.getOrderStockTotal() >= 0 && dataList.getHasSpecification() == HAS_NOT_SPECIFICATION) {
            //限时购商品 无规格
            mLimitGoodsSingle.llSingleGoodsLimit.setBackgroundResource(R.mipmap.zgl_single_goods_detail_long);
            // The test above accepts a remaining total of 0, so a sold-out item gets the long
            // background reading "仅剩0", while `initSaleGoodsState` has already drawn the sold-out
            // overlay.
            mLimitGoodsSingle.llSingleGoodsLimitNumber.setText("仅剩" + activity.getOrderStockTotal());
            mLimitGoodsSingle.llSingleGoodsLimitNumber.setVisibility(VISIBLE);
        } else {
            mLimitGoodsSingle.llSingleGoodsLimit.setBackgroundResource(R.mipmap.zgl_single_goods_detail_short);
            mLimitGoodsSingle.llSingleGoodsLimitNumber.setText("");
            mLimitGoodsSingle.llSingleGoodsLimitNumber.setVisibility(GONE);
        }


        mTvSingleTitle.setText(dataList.getName());
        mTvIndex.setText(String.valueOf(zglLiveGoodsList.getNewRank()));
        // `isLimit` is the boolean returned by the limit view's timer setup for the activity
        // times, and false when there is no activity; it gates the strip, the price label and the
        // price source.
        boolean isLimit = activity != null && mLimitGoodsSingle.setLimitTimerTask(activity.getStartTime(), activity.getEndTime());
        //是否显示限时购
        if (isLimit && dataList.getIndicateType() != null && dataList.getIndicateType() != 3) {
            mLimitGoodsSingle.setVisibility(VISIBLE);
        } else {
            mLimitGoodsSingle.setVisibility(GONE);
        }
        //是否显示购买
        if (dataList.getOwned() == OWN_STATE_NOT_BOUGHT) {
            mTvBuy.setBackgroundResource(R.drawable.zgl_bg_single_buy);
            mTvBuy.setText("立即购买");
        } else {
            mTvBuy.setBackgroundResource(R.drawable.zgl_bg_single_buy_gray);
            mTvBuy.setText("已购买");
        }
        // The discount label needs a positive indicateType that is not 3; a null or 0 indicateType
        // falls back to the plain currency sign.
        if (dataList.getIndicateType() != null && dataList.getIndicateType() > 0 && dataList.getIndicateType() != 3 && isLimit) {
            mTvSinglePriceUnit.setText("优惠价 ￥");
        } else {
            mTvSinglePriceUnit.setText("￥");
        }
        // Runs after the unit label is set because it may blank that label again when no price is
        // known.
        initPriceView(dataList, isLimit);
        msingleId = dataList.getSpuId();//spu
        mGoodsId = String.valueOf(dataList.getGoodsId());//sku
    }

    /**
     * 初始化价格显示
     */
    @SuppressLint("SetTextI18n")
    private void initPriceView(ZGLGoods dataList, boolean isLimit) {
        // Activity values stay null when there is no activity, so the null checks below route such
        // goods to their fallbacks.
        Integer maxActivityPrice = dataList.getActivity() == null ? null : dataList.getActivity().getMaxActivityPrice();
        Integer minActivityPrice = dataList.getActivity() == null ? null : dataList.getActivity().getMinActivityPrice();
        Integer maxPrice = dataList.getMaxPrice();
        Integer minPrice = dataList.getMinPrice();
        Integer hasSpecification = dataList.getActivity() == null ? null : dataList.getActivity().getHasSpecification();
        Integer indicateType = dataList.getIndicateType();
        // Limited-time goods take activity prices, all other goods take the regular min and max
        // prices.
        if (isLimit && indicateType != null && indicateType != 3) { //限时购商品
            // Goods without a specification show the single promotion price.
            if (dataList.getActivity() == null || hasSpecification == null || hasSpecification != HAS_SPECIFICATION) {//无规格

                mTvSinglePrice.setText(getFloatWith2(dataList.getActivity().getPromotionPrice()));

            } else {//有规格
                // A range is shown only when both ends exist and min is strictly below max: for
                // example 990 and 1990 cents give "9.9-19.9", while equal ends show one price.
                if (minActivityPrice != null && maxActivityPrice != null && minActivityPrice < maxActivityPrice) {
                    mTvSinglePrice.setText(getFloatWith2(minActivityPrice) + "-" + getFloatWith2(maxActivityPrice));
                } else {
                    if (minActivityPrice != null) {
                        mTvSinglePrice.setText(getFloatWith2(minActivityPrice));
                    } else if (maxActivityPrice != null) {
                        mTvSinglePrice.setText(getFloatWith2(maxActivityPrice));
                    } else {
                        // When neither bound exists, both the unit and the price are blanked, so
                        // no bare "￥" remains.
                        mTvSinglePriceUnit.setText("");
                        mTvSinglePrice.setText("");
                    }

                }
            }
        } else { //普通商品
            if (minPrice != null && maxPrice != null && minPrice < maxPrice) {
                mTvSinglePrice.setText(getFloatWith2(minPrice) + "-" + getFloatWith2(maxPrice));
            } else {
                if (minPrice != null) {
                    mTvSinglePrice.setText(getFloatWith2(minPrice));
                } else if (maxPrice != null) {
                    mTvSinglePrice.setText(getFloatWith2(maxPrice));
                } else {
                    mTvSinglePriceUnit.setText("");
                    mTvSinglePrice.setText("");
                }

            }
        }
    }

    /**
     * Turns a price in cents into yuan text: 2000 gives "20" by integer division, 1999 gives
     * "19.99" and 1990 gives "19.9" through the "0.##" pattern, and null or 0 give "0".
     */
    private String getFloatWith2(Integer intCentPrice) {
        if (intCentPrice == null || intCentPrice == 0) {
            return "0";
        }
        if (intCentPrice % 100 == 0) {
            int round = intCentPrice / 100;
            return String.valueOf(round);
        } else {
            DecimalFormat df = new DecimalFormat("0.##");
            return df.format(intCentPrice / (float) 100);
        }
    }

    /**
     * 设置商品详情，覆盖商品的状态
     */
    public void initSaleGoodsState(ZGLGoods attrsBean) {
        // The checks run in order and each later match overrides the earlier ones, so "bought"
        // wins over "off shelf", which wins over "sold out".
        if (attrsBean.getOwned().equals(OWN_STATE_NOT_BOUGHT)) {
            mIvSingleState.setVisibility(GONE);
            mTvSingleCover.setVisibility(GONE);
            mTvBuy.setClickable(true);
            mRlSingle.setClickable(true);
        }
        //库存为0，处于活动中,且限时购，显示抢完
        if (attrsBean.getActivity() != null && attrsBean.getActivity().getStock() != null && attrsBean.getActivity().getStock() > 0
                && attrsBean.getActivity().getOrderStockTotal() == 0 && attrsBean.getHasSpecification() == HAS_NOT_SPECIFICATION) {
            ImageLoader.with(getContext()).loadResource(mIvSingleState, R.mipmap.zgl_single_goods_discounts_none, null);
            mIvSingleState.setVisibility(VISIBLE);
            mTvSingleCover.setVisibility(VISIBLE);
            mTvBuy.setClickable(true);
            mRlSingle.setClickable(true);
        }
        // This branch is the only one that turns clicks off on both the buy button and the card.
        if (attrsBean.getPubStatus() != PUB_STATUS_GOING) {
            //已下架
            ImageLoader.with(getContext()).loadResource(mIvSingleState, R.mipmap.zgl_single_goods_discounts_timeout, null);
            mIvSingleState.setVisibility(VISIBLE);
            mTvSingleCover.setVisibility(VISIBLE);
            mTvBuy.setClickable(false);
            mRlSingle.setClickable(false);
        }
        // The bought overlay hides the cover text but keeps the bought badge, and it enables
        // clicks again even on off-shelf goods.
        if (attrsBean.getOwned().equals(OWN_STATE_BOUGHT)) {
            //已购买
            ImageLoader.with(getContext()).loadResource(mIvSingleState, R.mipmap.zgl_single_goods_discounts_bought, null);
            mIvSingleState.setVisibility(VISIBLE);
            mTvSingleCover.setVisibility(GONE);
            mTvBuy.setClickable(true);
            mRlSingle.setClickable(true);
        }
    }
}
