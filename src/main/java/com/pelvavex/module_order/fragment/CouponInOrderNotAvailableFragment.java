/*
 * Shows the list from CouponModel's getAllCoupons LiveData without any selection handling. Each
 * delivery builds a new CouponAdapter from the list with a last argument of 0 and installs it on
 * recyclerView. No item clicks are registered here, so the list cannot be acted on from this
 * fragment.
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

import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;
import com.pelvavex.module_order.adapter.CouponAdapter;
import com.pelvavex.module_order.bean.UsedTicket;
import com.pelvavex.module_order.viewModel.CouponModel;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.List;

import unnamed.ActivityComponent;

public class CouponInOrderNotAvailableFragment extends BaseFragment {
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.ll_nodata)
    public LinearLayout llnodata;

    @Override
    public void setupFragmentComponent(@NonNull ActivityComponent ActivityComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_fragment_coupon, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // Activity scope gives any fragment of the same activity, such as
        // CouponInOrderAvailableFragment, the same CouponModel instance.
        final CouponModel couponModel = ViewModelProviders.of(getActivity()).get(CouponModel.class);
        // Observing with the view lifecycle means a recreated view gets the latest list at once,
        // and a destroyed view stops receiving updates.
        couponModel.getAllCoupons().observe(getViewLifecycleOwner(), new Observer<List<UsedTicket>>() {
            @Override
            public void onChanged(@Nullable List<UsedTicket> tickets) {
                showCoupons(tickets);
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void showCoupons(List tickets) {
        BuglyLog.e("CouponInOrderNotAvailableFragment","===="+tickets);

        // Replacing the adapter instead of updating it resets the list's scroll position and item
        // views on every delivery.
        CouponAdapter couponAdapter = new CouponAdapter(getActivity(), tickets,0);
        recyclerView.setAdapter(couponAdapter);
    }
}
