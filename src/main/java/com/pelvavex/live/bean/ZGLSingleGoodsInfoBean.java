/*
 * Models one goods item for sale and derives its display price, its activity-time price and its
 * activity countdown text. Equality and hashing use spu_id alone. getPrice shows the activity
 * price range when ifShowActivityPrice is set or the clock lies within the activity bean's start
 * and end times, and the normal range otherwise. getActivityDesc returns a title and status pair,
 * which stays empty outside the cases it handles.
 */
package com.pelvavex.live.bean;

import com.pelvavex.live.util.ZGLLogUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Objects;

import unnamed.StringValidator;

public class ZGLSingleGoodsInfoBean extends ZGLSaleTypeParentBean{
    public String id;
    public int shop_id;
    public String category_id;
    public String spu_id;
    public String name;
    public String pictures;//主图
    public String promote_pictures;//详情主图
    public String live_start_time;
    public String live_end_time;
    public int year_code;//年份代号
    public String course_duration_info;//课程时长
    public int pub_status;// 商品上下架状态  0>下架  1>上架  2>定时上架
    public int buy_number;//购买次数
    public int view_number;//浏览次数
    public int rank;//意义:0-999用于给主播排序
    public float min_price;//销售价格
    public float max_price;
    public ZGLSaleGoodsActivityBean activityBean;
    public float display_price;//第一售价价格
    public String buy_url;
    public int buyer_sum;//购买人数
    public int buyer_status;//是否购买 1 已购 0所购
    public String description;
    public int teacher_show;//老师是否显示 1 老师  0不显示
    public int goods_type;//商品类型（1:1V1 2:录播 3:直播)
    public String refund_agreement;//退款须知
    public String class_date;//	课程上课时间
    public String pubaway_at;//上架时间
    public int has_specification;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ZGLSingleGoodsInfoBean.class != obj.getClass()) {
            return false;
        }
        return spu_id.equals(((ZGLSingleGoodsInfoBean) obj).spu_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(spu_id);
    }

    @Override
    public String toString() {
        return "ZGLSaleGoodsInfoBean{" +
                "id='" + id + '\'' +
                ", shop_id=" + shop_id +
                ", name='" + name + '\'' +
                ", spu_id='" + spu_id + '\'' +
                '}';
    }

    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 10.0 becomes "¥10" and
     * 9.5 becomes "¥9.5".
     */
    private String format(float originPrice) {
        return "¥" +  new DecimalFormat("0.##").format(originPrice);
    }

    //活动期间显示活动价格
    public boolean ifShowActivity;
    public boolean ifShowActivityPrice;
    public float min_activity_price;
    public float max_activity_price;

    public String getSaleId() {
        return spu_id;
    }

    public String getGoodsId() {
        return id;
    }

    public String getPicUrl() {
        return pictures;
    }

    public String getTitle() {
        return name;
    }

    public String getDPrice() {
        // A display price of 0 or less returns null rather than a formatted string.
        if (display_price <= 0) {
            return null;
        }
        return format(display_price);
    }

    //普通价格 -- 活动价格
    public String getPrice() {
        String priceStr;

        if (ifShowActivityPrice || isInActivityTime()) {
            // Equal min and max give a single price; otherwise the two ends are joined with a
            // hyphen, so 9.9 and 19.5 give "¥9.9-¥19.5".
            if (min_activity_price == max_activity_price) {
                priceStr = format(min_activity_price);
            } else {
                priceStr = format(min_activity_price) + "-" + format(max_activity_price);
            }
        } else {
            if (min_price == max_price) {
                priceStr = format(min_price);
            } else {
                priceStr = format(min_price) + "-" + format(max_price);
            }
        }

        return priceStr;
    }

    private boolean isInActivityTime() {
        if (activityBean == null) {
            return false;
        }

        // A start or end time of "0" counts as no activity, and so does an empty start time.
        if (StringValidator.isEmpty((Object) activityBean.startTime) || activityBean.startTime.equals("0") || activityBean.endTime.equals("0")) {
            return false;
        }

        long now = System.currentTimeMillis();

        try {
            long nowStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activityBean.startTime).getTime();
            long nowEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activityBean.endTime).getTime();

            // Both ends are inclusive; a parse failure is caught below and counts as outside the
            // activity time.
            return now >= nowStart && now <= nowEnd;
        } catch (Exception ignored) {
        }
        return false;
    }

    //活动开始前：即将开始
    //活动进行中：最后x分钟 / x小时 / x天
    public String[] getActivityDesc() {
        // Index 0 holds the activity title and index 1 the status text; both stay null when no
        // case applies, such as after the end time or when there is no activity bean.
        String[] strActivity = new String[2];
        if (activityBean == null) {
            return strActivity;
        }

        try {
            long now = System.currentTimeMillis();
            long nowStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activityBean.startTime).getTime();
            long nowEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activityBean.endTime).getTime();
            if (now < nowStart) {
                //当前时间小于开始时间
                if (activityBean.indicateType == 1) {
                    // Before the start, text appears only for indicateType 1. With hoursNumber 0
                    // it shows at any time; otherwise it shows only within hoursNumber hours of
                    // the start. For example, hoursNumber 2 shows it with 90 minutes to go but
                    // leaves both entries null with 3 hours to go.
                    if (activityBean.hoursNumber == 0) {
                        strActivity[0] = activityBean.title;
                        strActivity[1] = "即将开始";
                    } else {
                        //距开始不超过 hoursNumber 小时
                        if (nowStart - now <= activityBean.hoursNumber * 3600 * 1000) {
                            strActivity[0] = activityBean.title;
                            strActivity[1] = "即将开始";
                        }
                    }
                }

            } else if (now <= nowEnd) {
                //当前 在 开始结束间
                strActivity[0] = activityBean.title;
                long timeTmp = nowEnd - now;
                // Each unit rounds up, so 90 seconds left gives 2 minutes. From 1 hour up to just
                // under 24 hours the text uses hours, and 25 hours left gives 2 days.
                if (timeTmp < 3600 * 1000) {
                    //1小时内
                    strActivity[1] = String.format("最后%d分钟", (int) Math.ceil(timeTmp * 1.0f / (60 * 1000)));
                } else if (timeTmp < 24 * 3600 * 1000) {
                    //24小时内
                    strActivity[1] = String.format("最后%d小时", (int) Math.ceil(timeTmp * 1.0f / (3600 * 1000)));
                } else {
                    //1天~n天
                    strActivity[1] = String.format("最后%d天", (int) Math.ceil(timeTmp * 1.0f / (24 * 3600 * 1000)));
                }
            }
        } catch (Exception e) {
            // Both times are parsed before any entry is set, so a parse failure is logged here and
            // both entries stay null.
            ZGLLogUtils.e("getActivityDesc", "getActivityDesc exception " + e.toString());
        }

        return strActivity;
    }
}
