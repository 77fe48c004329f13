/*
 * Shows a paged list of orders of one type, loaded from the server, with pull-to-refresh, an
 * empty/error view and a link to each order's detail screen. initView reads the order type from
 * the fragment arguments. requestData from the refresh base calls getAllOrder, whose callback
 * either adds the parsed orders through showData or passes the error code to showError. orderList
 * is shared with the adapter and is cleared only on a refresh. While the fragment is alive it is
 * subscribed to EventBus, so a refresh event reloads the list on the main thread.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.youke.OrderAdapter;
import com.dalrotia.tikulib.base.BaseRefreshFragment;
import com.dalrotia.tikulib.beans.youke.OrderBean;
import com.dalrotia.tikulib.events.youke.RefreshOrderFragmentEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.activity.youke.OrderDetailActivity;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;

public class OrderFragment extends BaseRefreshFragment {
  @BindView(R2.id.error_view) public ViewErrorView errorView;
  @BindView(R2.id.recyclerView) public RecyclerView recyclerView;
  public OrderAdapter orderAdapter;
  /**
   * The list handed to the adapter, so its positions match the adapter's rows; the detail click
   * relies on this.
   */
  public List<OrderBean> orderList = new ArrayList<>();
  /**
   * Read from the "order_type" argument and sent with every page request.
   */
  public int orderType;
  
  @Override
  public int getLayout() {
    return R.layout.fragment_order;
  }
  
  @Override
  public void requestData(boolean isRefresh) {
    getAllOrder(isRefresh);
  }
  
  @Override
  public void initView() {
    // getArguments must not be null; if the key is missing, getInt returns 0.
    orderType = getArguments().getInt("order_type");
    orderAdapter = new OrderAdapter(R.layout.item_order, orderList);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(orderAdapter);
    // The isRegistered check keeps EventBus from throwing on a duplicate registration if initView
    // runs again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in initView, so events stop reaching a destroyed fragment.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
  
  @Override
  public void initListener() {
    orderAdapter.setOnToDetailListener(new OrderAdapter.ToDetailListener() {
      @Override
      public void onDetail(int type, int position) {
        Bundle bundle = new Bundle();
        // position indexes orderList directly, so the adapter's positions must match this list.
        bundle.putString("order_id", orderList.get(position).getOrder_id());
        // The type sent to the detail screen comes from the adapter callback, not from orderType.
        bundle.putInt("order_type", type);
        toNextActivity(mContext, OrderDetailActivity.class, bundle);
      }
    });
  }
  
  /**
   * 获取订单列表
   */
  private void getAllOrder(final boolean isRefresh) {
    // currentPage and defaultPageCount come from the refresh base and choose which page is
    // fetched.
    callEnqueue(getYouKeApi().getOrderList(orderType, currentPage, defaultPageCount), new SimpleCallBackA() {
      @Override
      public void onFailed(int returnCode, String msg) {
        super.onFailed(returnCode, msg);
        ToastUtils.showToast(msg);
        showError(returnCode);
      }
      
      @Override
      public void onSuccess(Call<String> call, int errorCode, String msg, String datas) {
        // Error code 0 means success; any other code shows the message and goes to the error
        // handling.
        if (errorCode == 0) {
          showData(datas, isRefresh);
        } else {
          ToastUtils.showToast(msg);
          showError(errorCode);
        }
      }
    });
  }
  
  private void showData(String datas, boolean isRefresh) {
    List<OrderBean> list = JsonUtils.parseList(datas, OrderBean.class);
    // A refresh replaces the list and loading more appends to it; hiding the error view lets the
    // new rows show.
    if (isRefresh) {
      orderList.clear();
      errorView.setVisibility(View.GONE);
    }
    orderList.addAll(list);
    // Checks the whole list, not just the new page. If 20 orders are already shown and the next
    // page is empty, the rows stay; only a fully empty list shows the empty view, with code 3.
    if (ListUtils.isEmpty(orderList)) {
      showError(3);
    } else {
      // Passes the size of the page just loaded to the refresh base, for example 10 for a page of
      // 10 orders.
      finishRefreshA(list.size());
    }
    orderAdapter.setNewData(orderList);
  }
  
  private void showError(int returnCode) {
    // Ends the refresh state first. If orders are already shown, only the toast reports the error
    // and the list stays visible.
    finishRefreshA(0);
    if (orderList.size() > 0) return;
    errorView.setVisibility(View.VISIBLE);
    // The retry button reloads from the start as a refresh.
    EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder().setShowImageId(R.mipmap.icon_empty_order)
                                                                   .setErrorCode(returnCode)
                                                                   .setEmptyString(R.string.string_have_not_order)
                                                                   .setRetryClickListener(view -> getAllOrder(true));
    errorView.setConfig(builder.build());
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void payFinishRefresh(RefreshOrderFragmentEvent refreashEvent) {
    // The event's content is not read; any non-null event starts autoRefresh, which takes the
    // refresh path.
    if (refreashEvent != null) {
      refreshLayout.autoRefresh();
    }
  }
}
