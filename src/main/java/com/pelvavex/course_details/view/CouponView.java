/*
 * Shows up to two coupon labels from the course data in the coupon row. When the row is tapped, it
 * fetches the course's full coupon list and shows it in a popup list at the bottom of the screen.
 * The constructor only looks up the views, so bindCoupons must be called afterwards to fill them
 * and attach the click. The NetObserver result decides what happens next: a successful response
 * opens the popup, and both failure callbacks show the same toast. While the popup is open,
 * setWindowAlpha dims the activity window, and the popup's dismiss listener restores it.
 */
package com.pelvavex.course_details.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.adapter.Course_CouponListAdapter;
import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.CouponEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;

import java.util.List;

import okhttp3.FormBody;

import unnamed.RxTransformerUtil;

/**
 * 优惠券相关类
 */
public class CouponView {

    // ==================== 成员变量 ====================

    public CourseDetailActivity activity;
    public CourseDataEntity courseData;
    public View rootView;

    // UI 组件
    public LinearLayout couponLayout;
    public TextView couponOne;
    public TextView couponTwo;

    // ==================== 构造方法 ====================

    public CouponView(CourseDetailActivity activity, View rootView, CourseDataEntity courseData) {
        this.activity = activity;
        this.courseData = courseData;
        this.rootView = rootView;

        // The views are looked up once, from rootView, so rootView must already contain the coupon
        // row; bindCoupons relies on these three fields being set.
        couponLayout = rootView.findViewById(R.id.ll_coupon);
        couponOne = rootView.findViewById(R.id.coupon_one);
        couponTwo = rootView.findViewById(R.id.coupon_two);
    }

    // ==================== 公共方法 ====================

    /**
     * 绑定优惠券
     */
    public void bindCoupons() {
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                requestCoupons();
            }
        });
        // Assumes getCoupon() holds at least one entry, since get(0) throws on an empty list. With
        // a single entry only couponOne is filled and couponTwo keeps its layout text; entries
        // past the second never appear in the row.
        couponOne.setText(courseData.getCoupon().get(0));
        if (courseData.getCoupon().size() > 1) {
            couponTwo.setText(courseData.getCoupon().get(1));
        }
    }

    // ==================== 私有方法 ====================

    /**
     * 请求优惠券
     */
    private void requestCoupons() {
        FormBody.Builder params = new FormBody.Builder();
        // The course id is the only form field sent; the request is composed with
        // RxTransformerUtil.bindToActivity(activity) before subscribing.
        params.add("id", courseData.getId());
        CourseRequests.getCoupons(activity, params)
                .compose(RxTransformerUtil.bindToActivity(activity))
                .subscribe(new NetObserver<List<CouponEntity>>() {
                    @Override
                    public void onResponse(List<CouponEntity> data) {
                        showCouponPopup(data);
                    }

                    @Override
                    public void onNetError() {
                        showLoadFailedToast();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Server error codes and messages are ignored, so a network failure and a
                        // server error produce the same toast.
                        showLoadFailedToast();
                    }
                });
    }

    /**
     * 显示优惠券弹窗
     */
    private void showCouponPopup(List<CouponEntity> list) {
        View popView = LayoutInflater.from(activity).inflate(R.layout.course_details_coupon_popupwindow, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the popup spans the screen
        // and grows with the list.
        PopupWindow popupWindow = new PopupWindow(popView, -1, -2);
        // A non-null background together with focusability lets an outside touch or the back key
        // dismiss the popup, and any dismissal fires the listener set below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The whole window drops to half opacity while the popup is up. The dismiss listener
        // restores it to 1, so the close icon, an outside touch and the back key all undo the dim.
        setWindowAlpha(0.5f);
        popupWindow.setAnimationStyle(R.style.course_details_PopAnimation);
        popupWindow.setOnDismissListener(() -> restoreWindowAlpha());

        popView.findViewById(R.id.iv_close).setOnClickListener(v -> popupWindow.dismiss());
        
        // RecyclerView
        RecyclerView recyclerView = popView.findViewById(R.id.coupon_list_ry);
        WrapContentLinearLayoutManager couponLayoutManager = new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(couponLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the list exactly as received; an empty list still opens the popup, just
        // with no rows.
        RecyclerView.Adapter adapter = new Course_CouponListAdapter(activity, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 显示加载失败提示
     */
    private void showLoadFailedToast() {
        ToastHelper.getInstance().showToast("获取优惠券信息失败");
    }

    /**
     * 恢复窗口透明度
     */
    private void restoreWindowAlpha() {
        setWindowAlpha(1f);
    }

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // setAttributes must follow the change to lp for the new alpha to take effect;
        // FLAG_DIM_BEHIND is added on each call and stays set, and only the alpha moves between
        // 0.5 and 1.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
