/*
 * Lists coupons from CouponModel's getLockedCoupons LiveData and lets the user pick one. The pick
 * is recorded in the shared ChatSessionState as value (the coupon's parvalue) and name (its code).
 * Each delivered list replaces usedTickets and has its mark restored by matching codes against the
 * stored name. It is then shown through a fresh CouponInOrderAdapter whose item clicks leave
 * exactly one coupon marked. The no-need row clears the stored value and name and unmarks every
 * coupon; it relies on initData having set selection first.
 */
package com.pelvavex.module_order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;
import com.pelvavex.module_order.adapter.CouponInOrderAdapter;
import com.pelvavex.module_order.bean.UsedTicket;
import com.pelvavex.module_order.viewModel.CouponModel;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityComponent;
import unnamed.ChatSessionState;

public class CouponInOrderAvailableFragment extends BaseFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.ll_noneed)
    public LinearLayout ll_noneed;
    @BindView(R2.id.ll_nodata)
    public LinearLayout llnodata;
    public ChatSessionState selection;

    public CouponInOrderAdapter couponAdapter;
    /**
     * Holds the list last shown; it starts empty so onViewClicked changes only the stored
     * selection until a first list arrives.
     */
    public List<UsedTicket> usedTickets= new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull ActivityComponent ActivityComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_fragment_coupon_available, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        selection = ChatSessionState.getInstance();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        final CouponModel couponModel = ViewModelProviders.of(getActivity()).get(CouponModel.class);
        couponModel.getLockedCoupons().observe(getViewLifecycleOwner(), new Observer<List<UsedTicket>>() {
            @Override
            public void onChanged(@Nullable List<UsedTicket> tickets) {
                showCoupons(tickets);
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    // "No coupon needed": clears the chosen coupon and every selection mark
    @OnClick(R2.id.ll_noneed)
    public void onViewClicked() {
        selection.setValue("");
        selection.setName("");
        // usedTickets becomes non-empty only inside showCoupons, which also creates couponAdapter,
        // so this guard keeps the adapter from being used before it exists.
        if(usedTickets.size()>0){
            for(int i=0;i<usedTickets.size();i++){
                usedTickets.get(i).setUserSelect(false);
            }
            couponAdapter.setNewData(usedTickets);
            couponAdapter.notifyDataSetChanged();
        }
    }

    private void showCoupons(final List tickets) {
        BuglyLog.e("CouponInOrderAvailableFragment","===="+tickets);
        // The field now refers to the delivered list itself, so flags set here or in the click
        // handler are on the same objects onViewClicked later clears.
        usedTickets=tickets;
        for(int i=0;i<tickets.size();i++){
            // Restores an earlier choice: with stored name "A1", only tickets whose code equals
            // "A1" are flagged, and the others keep the flag they already had.
            if(selection.getName().equals(((UsedTicket)tickets.get(i)).getCode())){
                ((UsedTicket)tickets.get(i)).setUserSelect(true);
            }
        }
        // A new adapter is built on every delivery, so the click listener below is registered
        // again each time and captures this delivery's list.
        couponAdapter = new CouponInOrderAdapter(R.layout.order_item_course_coupon, tickets, getActivity());
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking position 2 of four coupons stores coupon 2's parvalue and code, marks
                // index 2, and clears the marks on 0, 1 and 3.
                for(int i=0;i<tickets.size();i++){
                    if(i==position){
                        selection.setValue(((UsedTicket)tickets.get(i)).getParvalue());
                        selection.setName(((UsedTicket)tickets.get(i)).getCode());
                        ((UsedTicket)tickets.get(i)).setUserSelect(true);
                    }else {
                        ((UsedTicket)tickets.get(i)).setUserSelect(false);
                    }
                }
                adapter.setNewData(tickets);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
