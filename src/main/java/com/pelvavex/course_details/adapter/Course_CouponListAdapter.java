/*
 * Lists the coupons offered for a course and lets the user claim one from its row.
 * onBindViewHolder turns each CouponEntity into face value, spend-threshold text, scope, validity
 * range and a claim button styled by the receive flag. A tap on an unclaimed coupon posts its id
 * through CourseRequests.receiveCoupon. On success, every list entry with that id is marked "1"
 * and the row is restyled if it still shows that coupon. The activity is cast to LifecycleHost for
 * every request, so it must implement that interface.
 */
package com.pelvavex.course_details.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavex.course_details.R;
import com.pelvavex.course_details.R2;
import com.pelvavex.course_details.bean.CouponEntity;
import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.utils.DateUtils2;
import com.pelvavex.course_details.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import unnamed.LifecycleBinding;
import unnamed.LifecycleHost;

public class Course_CouponListAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * This is the caller's list, changed in place when a claim succeeds; a null list is treated as
     * empty by getItemCount.
     */
    public List<CouponEntity> coupons;

    public Course_CouponListAdapter(Activity activity, List<CouponEntity> coupons) {
        this.activity = activity;
        this.coupons = coupons;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.course_details_coupon_list_item, parent, false);
        CouponHolder holder = new CouponHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CouponHolder) holder).tvParvalue.setText(coupons.get(position).getParvalue() );


        // quantity stays 0 unless parsing succeeds. A quota of "100" gives 100 and the threshold
        // text built from the original string. "0", null, "" or "abc" all leave 0 and show the
        // flat discount text instead, because parseInt throws NumberFormatException for each of
        // the last three.
        int quantity = 0;
        String quota = coupons.get(position).getQuota();
        try {
           quantity = Integer.parseInt(quota);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(quantity > 0){
            ((CouponHolder) holder).quato.setText("满"+quota+"元可用");
        }else{
            ((CouponHolder) holder).quato.setText("购课立减");
        }

        // The scope prefix is written even when the name is null or empty, so a recycled row never
        // keeps an earlier coupon's scope.
        if(TextUtils.isEmpty(coupons.get(position).getName())){
            ((CouponHolder) holder).scope.setText("适用范围：");
        }else{
            ((CouponHolder) holder).scope.setText("适用范围："+ coupons.get(position).getName());
        }

        // The start text ends with "-" so that it reads as a range together with tvEndTime. Both
        // dates are blanked when missing, so recycled rows drop earlier dates.
        if(!TextUtils.isEmpty(coupons.get(position).getValidity_s())){
                    // 设置开始日期
            ((CouponHolder) holder).tvStartTime.setText("有效期 "+
                    DateUtils2.formatTimestampDotDate(coupons.get(position).getValidity_s()) +"-");
        } else {
            ((CouponHolder) holder).tvStartTime.setText("");
        }

        if(!TextUtils.isEmpty(coupons.get(position).getValidity_e())){
            // 设置结束日期
            ((CouponHolder) holder).tvEndTime.setText(
                    DateUtils2.formatTimestampDotDate( coupons.get(position).getValidity_e())
            );
        } else {
            ((CouponHolder) holder).tvEndTime.setText("");
        }

        // Only "1" and "0" restyle the button. The "0" branch restores the unclaimed size and
        // colour and removes the icon that markReceived adds; any other value leaves the button as
        // it was.
        if (coupons.get(position).getReceive().equals("1")){//已领取的
            markReceived((CouponHolder)holder);
        } else if (coupons.get(position).getReceive().equals("0")){
            ((CouponHolder) holder).getCoupon.setText("立即领取");
            ((CouponHolder) holder).getCoupon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            ((CouponHolder) holder).getCoupon.setTextColor(Color.parseColor("#ff6600"));
            ((CouponHolder) holder).getCoupon.setCompoundDrawables(null, null, null, null);
        }


        ((CouponHolder) holder).getCoupon.setOnClickListener(v -> onCouponClick( position , (CouponHolder) holder, v));
    }




    /**
     * 立即领取优惠券
     */
    private void onCouponClick(int position, CouponHolder holder, View v) {

        // A missing coupon id stops the claim with a toast before any request is built.
        if (TextUtils.isEmpty(coupons.get(position).getCoupon_id())){
            ToastHelper.getInstance().showToast("优惠券数据出错，请重新进入当前界面领取");
            return;
        }

        // Only coupons with receive "0" send a request, so taps on a claimed coupon do nothing.
        if (coupons.get(position).getReceive().equals("0")){
            receiveCoupon(coupons.get(position).getCoupon_id(),holder);
        }
    }

    /**
     * 已领取
     */
    private void markReceived(@NonNull CouponHolder holder) {
        // This is also called from the network callback outside a bind, so it sets the text, size,
        // colour and icon completely on its own.
        holder.getCoupon.setText("已领取");
        holder.getCoupon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        holder.getCoupon.setTextColor(Color.parseColor("#ffc5b7"));
        // 在文字上方显示已领取图标
        Drawable nav_up=activity.getResources().getDrawable(R.drawable.course_details_coupon_pop_get);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set here
        // to the icon's minimum size before it is placed above the text.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        holder.getCoupon.setCompoundDrawables(null,nav_up,null,null);
    }

    // 领取优惠券
    private void receiveCoupon(String coupon_id,@NonNull CouponHolder holder){
        // The coupon id is posted as the single form field "id".
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id",coupon_id);

        // The request passes through LifecycleBinding.bindLifecycle for the activity before
        // subscribing. The cast throws ClassCastException if the activity is not a LifecycleHost.
        CourseRequests.receiveCoupon(activity,builder)
                .compose(LifecycleBinding.bindLifecycle((LifecycleHost) activity))
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {

                    }
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to ResponseBody, so the request must emit
                        // response bodies.
                        handleResponse((ResponseBody)o);
                    }

                    public void handleResponse(ResponseBody body) {
                     try {
                         // body.string() reads the whole body, and JSON or I/O failures land in
                         // the catch, which leaves the list and the row unchanged.
                         JSONObject result = new  JSONObject(body.string());
                         // Only flag "1" counts. With res_code "1" the claim is recorded, with
                         // "1001" the all-claimed toast is shown, and every other combination is
                         // ignored.
                         if(result.optString("flag").equals("1")){
                             if (result.optString("res_code").equals("1")){
                                 // The coupon is marked held, so a row bound to it again shows it claimed.
                                 for (CouponEntity coupon : coupons) {
                                     if (coupon_id.equals(coupon.getCoupon_id())) {
                                         coupon.receive = "1";
                                     }
                                 }
                                 // The holder may have been recycled for another row while the
                                 // request ran. The row is therefore restyled only if its current
                                 // position still holds the same coupon id; otherwise the updated
                                 // list restyles that coupon on its next bind.
                                 int pos = holder.getAdapterPosition();
                                 if (pos != RecyclerView.NO_POSITION
                                         && coupon_id.equals(coupons.get(pos).getCoupon_id())) {
                                     markReceived(holder);
                                 }
                             }else if(result.optString("res_code").equals("1001")){
                                 ToastHelper.getInstance().showToast("来晚了，优惠券已领完");
                             }
                         }
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                    }

                });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * All six fields are assigned by ButterKnife.bind through the matching ViewBinding class and
     * are read unconditionally in onBindViewHolder.
     */
    public class CouponHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_parvalue)
        public TextView tvParvalue;

        @BindView(R2.id.quato)
        public TextView quato;

        @BindView(R2.id.scope)
        public TextView scope;

        @BindView(R2.id.tv_start_time)
        public TextView tvStartTime;

        @BindView(R2.id.tv_end_time)
        public TextView tvEndTime;

        @BindView(R2.id.get_coupon)
        public TextView getCoupon;

        public CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
