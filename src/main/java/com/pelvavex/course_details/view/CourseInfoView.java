/*
 * Fills the course header from a CourseDataEntity plus the buy and spike state held by the
 * CourseData singleton. It covers the title with an optional leading icon, the subtitle, the price
 * or free label, the gift-book marker, the enrolment count and the remaining spike places.
 * bindViews must run first: it stores the data, looks up every view and renders through bindTitle,
 * which calls updatePriceDisplay and, for a paid price, bindSalesInfo. updatePriceDisplay is
 * public, so the price can be re-rendered later using the stored views.
 */
package com.pelvavex.course_details.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.utils.CenteredImageSpan;
import com.pelvavex.course_details.utils.CourseData;

/**
 * 课程信息视图管理类
 */
public class CourseInfoView {

    // ==================== 成员变量 ====================

    public TextView titleTv;
    public TextView subtitleTv;
    public TextView priceTv;
    public TextView priceFreeTv;
    public TextView priceFlagTv;
    public TextView papersTv;
    public TextView buyCountTv;
    public TextView stockTv;
    public CourseDataEntity courseData;

    // ==================== 绑定视图 ====================

    /**
     * 绑定课程信息视图
     */
    public void bindViews(View rootView, CourseDataEntity courseData) {
        this.courseData = courseData;
        titleTv = rootView.findViewById(R.id.maintitle);
        subtitleTv = rootView.findViewById(R.id.secondtitle);
        priceTv = rootView.findViewById(R.id.priceTv);
        priceFreeTv = rootView.findViewById(R.id.priceFree);
        priceFlagTv = rootView.findViewById(R.id.priceFlag);
        papersTv = rootView.findViewById(R.id.course_papers);
        buyCountTv = rootView.findViewById(R.id.buyCourse_num);
        stockTv = rootView.findViewById(R.id.shengyu_num);

        // Any exception while rendering, such as from a null field on courseData, is logged and
        // stops the remaining steps, so later views keep their layout state.
        try {
            bindTitle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== 标题绑定 ====================

    /**
     * 绑定主标题
     * 套餐或 agge_type 为 1 时在标题前显示对应图标，否则只显示标题
     */
    private void bindTitle() {

        // is_package "1" wins over agge_type "1" when choosing the icon; equals on a null
        // getIs_package() throws, and bindViews catches it.
        String title = courseData.getTitle();
        // 判断是否是套餐
        if (courseData.getIs_package().equals("1")) {
            //第一个字符显示特殊标识
            setTitleWithIcon(title, R.drawable.course_details_icon_tc);
        } else {
            //agge_type 为 1 时显示对应标识
            if (TextUtils.equals(courseData.getAgge_type(), "1")) {
                setTitleWithIcon(title, R.drawable.course_details_icon_hj);
            } else {
                titleTv.setText(title);
            }
        }
        // 副标题
        if (!TextUtils.isEmpty(courseData.getSubtitle())) {
            setVisibleText(courseData.getSubtitle(), subtitleTv);
        } else {
            subtitleTv.setVisibility(View.GONE);
        }
        updatePriceDisplay();
        // The gift-book marker shows only when complimentary_book is exactly "1".
        papersTv.setVisibility(courseData.getComplimentary_book().equals("1") ? View.VISIBLE : View.GONE);
    }

    /**
     * 带图标的标题
     * 在标题前面加一个图标字符 "icon"，通过 CenteredImageSpan 替换为图标
     */
    private void setTitleWithIcon(String title, int drawableId) {

        Bitmap b = BitmapFactory.decodeResource(Utils.getApp().getResources(), drawableId);

        //构建图标
        CenteredImageSpan span = new CenteredImageSpan(Utils.getApp(), b);
        // The four placeholder characters "icon" are covered by an image span over 0..4, so only
        // the bitmap is drawn; the two appended spaces separate it from the title.
        SpannableString spannableString = new SpannableString("icon");
        spannableString.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTv.setText(spannableString);
        titleTv.append("  ");
        titleTv.append(title);
    }

    /**
     * 显示文字
     */
    private void setVisibleText(String txt, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(txt);
    }

    // ==================== 价格绑定 ====================

    /**
     * 更新价格显示
     * 未购买且秒杀中：隐藏价格
     * 优惠价为 0.00：显示免费
     * 其他：显示优惠价及销售信息
     */
    public void updatePriceDisplay() {
        // 判断是否是已报名或者正在秒杀判断
        if (!CourseData.getInstance().isBuy() && CourseData.getInstance().isSpikeActive()) {

            // While a spike is active on a course not yet bought, all three regular price views
            // are hidden; once the course is bought, the regular price shows even during a spike.
            priceTv.setVisibility(View.GONE);
            priceFlagTv.setVisibility(View.GONE);
            priceFreeTv.setVisibility(View.GONE);
        } else {
            // For example, "0.00" shows only the free label, while "99.00" shows the price flag
            // and "99.00".
            if (courseData.getOld_preferential().equals("0.00")) {
                priceTv.setVisibility(View.GONE);
                priceFlagTv.setVisibility(View.GONE);
                priceFreeTv.setVisibility(View.VISIBLE);
            } else {
                TextUtils.equals(courseData.getOld_preferential(), courseData.getOriginal_price());
                priceTv.setVisibility(View.VISIBLE);
                priceFlagTv.setVisibility(View.VISIBLE);
                priceFreeTv.setVisibility(View.GONE);
                priceTv.setText(courseData.getOld_preferential());
                // Sales info is refreshed only in this paid branch, so in the free or hidden
                // states the count and stock views keep whatever visibility they already had.
                bindSalesInfo();
            }
        }
    }

    // ==================== 销售信息绑定 ====================

    /**
     * 绑定销售信息
     * spread_type 大于 1 且报名人数大于 0 时显示报名人数，否则隐藏
     * 秒杀库存不为空时显示剩余名额，否则隐藏
     */
    private void bindSalesInfo() {

        try {
            // For example, spread_type "2" with sale_num "35" shows "35人已报名", while spread_type
            // "1" or sale_num "0" hides it. A missing or non-numeric value throws
            // NumberFormatException, which is logged and leaves buyCountTv untouched.
            if (Integer.parseInt(courseData.getSpread_type()) <= 1 || Integer.parseInt(courseData.getSale_num()) <= 0) {
                buyCountTv.setVisibility(View.GONE);
            } else {
                // 报名数量
                if (!TextUtils.isEmpty(courseData.getSale_num())) {
                    buyCountTv.setVisibility(View.VISIBLE);
                    buyCountTv.setText(courseData.getSale_num() + "人已报名");
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Stock is shown as given, so "8" gives "剩余8个名额", independent of the enrolment check
        // above.
        if (!TextUtils.isEmpty(courseData.getMiaosha_stock())) {
            stockTv.setVisibility(View.VISIBLE);
            // 秒杀剩余数量
            stockTv.setText("剩余" + courseData.getMiaosha_stock() + "个名额");
        } else {
            stockTv.setVisibility(View.GONE);
        }
    }
}
