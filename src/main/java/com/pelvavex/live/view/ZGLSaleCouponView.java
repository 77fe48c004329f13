/*
 * Renders one coupon entry of a live-sale list. init inflates the layout, caches its child views
 * and attaches two click handlers; setData then fills them from a ZGLLiveGoodsList item's coupon.
 * setData calls initCouponState first, which picks the action label and button image from the
 * received status, the end time and the remaining quota. It then writes the amount and the
 * spending-threshold text, converted from cents by getFloatWith2. Clicks on the card go to
 * onCouponDetail and clicks on the button image go to onSubmit, and each click is also reported to
 * ViewOnClickAspect.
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
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLCoupon;
import com.pelvavex.live.bean.ZGLSaleGoodsNewListBean.ZGLLiveGoodsList;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ImageLoader;

/**
 * The child views are public fields so callers can reach them directly; they stay null until init
 * has run from one of the constructors.
 */
public class ZGLSaleCouponView extends RelativeLayout {

    public static final String TAG = ZGLSaleCouponView.class.getSimpleName();

    // 点击事件的切入点，交给 ViewOnClickAspect 处理
    private static final JoinPoint.StaticPart COUPON_DETAIL_CLICK;
    private static final JoinPoint.StaticPart COUPON_SUBMIT_CLICK;

    static {
        // Descriptors are built once for the class: $1 is the onClick of the card listener created
        // first in init and $2 that of the button-image listener created second. Each click pairs
        // its descriptor with the clicked view.
        Factory factory = new Factory("ZGLSaleCouponView.java", ZGLSaleCouponView.class);
        COUPON_DETAIL_CLICK = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLSaleCouponView$1",
                        "android.view.View", "v", "", "void"), 82);
        COUPON_SUBMIT_CLICK = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLSaleCouponView$2",
                        "android.view.View", "v", "", "void"), 91);
    }

    public RelativeLayout rlCouponSale;
    public TextView tvCouponIndex;
    public TextView tvCouponPrice;
    public TextView tvCouponPriceUnit;
    public TextView tvCouponDesc;
    public TextView tvCouponNumber;
    public ImageView imgCouponEnd;
    public TextView tvCouponEnd;

    /**
     * Null until setListener is called; while null, both click handlers do nothing but report the
     * click to the aspect.
     */
    public OnSaleCouponViewClickListener mListener;

    /**
     * Codes compared against coupon.getReceivedStatus() in initCouponState; any value other than 2
     * or 3 falls into the not-yet-received branch.
     */
    public final int COUPON_STATE_NEED = 1; //未领取
    public final int COUPON_STATE_HAVE = 2; //已领取
    public final int COUPON_STATE_USED = 3; //已使用

    public ZGLSaleCouponView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSaleCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSaleCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLSaleCouponView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated with a null parent and then added as the child of this layout; the findViewById
        // calls below find the children only because the inflated tree is added first.
        addView(LayoutInflater.from(context).inflate(R.layout.zgl_view_sale_coupon, null));
        rlCouponSale = findViewById(R.id.container_coupon_sale);
        tvCouponIndex = findViewById(R.id.tv_coupon_index);
        tvCouponPrice = findViewById(R.id.tv_coupon_price);
        tvCouponPriceUnit = findViewById(R.id.tv_coupon_price_unit);
        tvCouponDesc = findViewById(R.id.tv_coupon_desc);
        tvCouponNumber = findViewById(R.id.tv_coupon_number);
        imgCouponEnd = findViewById(R.id.img_coupon_end);
        tvCouponEnd = findViewById(R.id.tv_coupon_end);
        rlCouponSale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join point is made before the listener runs and handed to the aspect in
                // finally, so the aspect sees the click even when no listener is set or
                // onCouponDetail throws.
                JoinPoint point = Factory.makeJP(COUPON_DETAIL_CLICK, this, this, v);
                try {
                    if (mListener != null)
                        mListener.onCouponDetail();
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });

        imgCouponEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the card handler, routed to onSubmit; the click is delivered
                // whatever label initCouponState shows, including the used, expired and sold-out
                // ones.
                JoinPoint point = Factory.makeJP(COUPON_SUBMIT_CLICK, this, this, v);
                try {
                    if (mListener != null)
                        mListener.onSubmit();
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
        // Amounts are in cents. Null or 0 gives "0", and whole yuan print without decimals (2000
        // -> "20"). Otherwise the value is divided as a float and formatted with at most two
        // decimals and no trailing zeros (1990 -> "19.9", 5 -> "0.05").
        if (price == null || price == 0) return "0";
        return price % 100 == 0 ? String.valueOf(price / 100) : new DecimalFormat("0.##").format(price / 100f);
    }

    /**
     * 根据优惠券领取情况的状态视图
     */
    @SuppressLint("DefaultLocale")
    private void initCouponState(ZGLCoupon coupon) {
        try {
            // The remaining count is quota minus taken, e.g. quota 100 and takeCount 30 show 仅剩70;
            // the received-and-still-valid branch below overwrites this text.
            tvCouponNumber.setText(String.format("仅剩%d", coupon.getQuota() - coupon.getTakeCount()));
            // The +08:00 in the pattern is matched as literal text.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+08:00");
            Date endDate = format.parse(coupon.getValidEndTime());
            long valueEnd = Objects.requireNonNull(endDate).getTime();//结束时间
            long value = new Date().getTime(); //系统当前时间
            // Expired means the end instant is strictly before now, so a coupon ending at this
            // very millisecond still counts as valid.
            boolean isEnd = valueEnd < value;
            // Used is tested before expiry, so a used coupon shows 已使用 even when its end time has
            // passed.
            if (coupon.getReceivedStatus().equals(COUPON_STATE_USED)) {  //已使用
                tvCouponEnd.setText("已使用");
                ImageLoader.with(getContext()).loadResource(imgCouponEnd, R.mipmap.zgl_single_goods_discounts_none_bg, null);
            } else if (coupon.getReceivedStatus().equals(COUPON_STATE_HAVE)) { //已领取
                if (isEnd) {  //过期
                    tvCouponEnd.setText("已失效");
                    ImageLoader.with(getContext()).loadResource(imgCouponEnd, R.mipmap.zgl_single_goods_discounts_none_bg, null);
                } else {
                    tvCouponEnd.setText("立即使用");
                    ImageLoader.with(getContext()).loadResource(imgCouponEnd, R.mipmap.zgl_single_goods_discounts_use_bg, null);
                    tvCouponNumber.setText("代 金 券");
                }
            } else {  //未领取
                if (isEnd) {  //过期
                    tvCouponEnd.setText("已失效");
                    ImageLoader.with(getContext()).loadResource(imgCouponEnd, R.mipmap.zgl_single_goods_discounts_none_bg, null);
                } else if (coupon.getTakeCount() >= coupon.getQuota()) {
                    tvCouponEnd.setText("已抢光");
                    ImageLoader.with(getContext()).loadResource(imgCouponEnd, R.mipmap.zgl_single_goods_discounts_none_bg, null);
                } else {
                    tvCouponEnd.setText("立即领取");
                    ImageLoader.with(getContext()).loadResource(imgCouponEnd, R.mipmap.zgl_single_goods_discounts_get_bg, null);
                }
            }

        } catch (Exception e) {
            // Any failure, such as an unparseable end time, is only logged; the count text set
            // above stays, while the label and image keep whatever they showed before.
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    public void setData(ZGLLiveGoodsList item) {
        // An item without a coupon leaves every view unchanged, so the view keeps any content from
        // an earlier call.
        if (item.getCoupon() == null) return;
        ZGLCoupon coupon = item.getCoupon();
        //根据优惠券状态设置视图
        initCouponState(coupon);

        tvCouponPrice.setText(getFloatWith2(coupon.getCouponMoney()));
        tvCouponPriceUnit.setText("元");
        // Type 2 is shown as having no threshold; every other type shows the minimum spend from
        // withAmount, e.g. 10000 cents gives 满100元使用.
        if (coupon.getType().intValue() == 2) {
            tvCouponDesc.setText("无门槛使用");
        } else {
            tvCouponDesc.setText("满" + getFloatWith2(coupon.getWithAmount()) + "元使用");
        }
        tvCouponIndex.setText(String.valueOf(item.getNewRank()));
    }

    public void setListener(OnSaleCouponViewClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Neither callback receives the coupon or the view, only the fact that the card or the button
     * was clicked.
     */
    public interface OnSaleCouponViewClickListener {
        void onSubmit();

        void onCouponDetail();
    }
}
