/*
 * Shared list screen for the user's addresses, extended by the manager and choice screens. It
 * builds the recycler and adapter and asks the presenter for the list using the session token. It
 * shows either the list or an empty layout, depending on which view callback the presenter calls.
 * Reloads happen on start, after a delete and when an AddressHolder event arrives. The add button
 * opens the form with the current list size.
 */
package com.dalrotia.onlinesdk.mine.address_manager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseToolBarActivity;
import com.dalrotia.onlinesdk.login.bean.User;
import com.dalrotia.onlinesdk.mine.address_manager.adapter.AddressListAdapter;
import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddressDeletedEvent;
import unnamed.AddressHolder;
import unnamed.AddressListPresenter;
import unnamed.AddressListView;
import unnamed.BasePresenter3;
import unnamed.ToastUtils;
import unnamed.UserSession;

public abstract class BaseAddressListActivity extends BaseToolBarActivity implements AddressListView {


    public final AddressListPresenter presenter = new AddressListPresenter(this);

    /**
     * Owned list handed to the adapter. Subclasses index it by row position, so it must match the
     * adapter's data.
     */
    public List<UserAddress> addresses = new ArrayList<>();

    public RelativeLayout emptyLayout;
    public RecyclerView addressRecycler;
    public AddressListAdapter addressAdapter;

    @Override
    public void attachContentView(View view, Bundle savedInstanceState, int flag) {
        addressRecycler = view.findViewById(R.id.rc_address_list);
        RelativeLayout addAddress = view.findViewById(R.id.rl_add_address);
        emptyLayout = view.findViewById(R.id.rl_empty);
        addressRecycler.setLayoutManager(new LinearLayoutManager(context));
        addressAdapter = new AddressListAdapter(R.layout.adapter_address_list_item);
        addressRecycler.setAdapter(addressAdapter);
        loadAddressList();
        addAddress.setOnClickListener(view1 -> {
            Intent intent = new Intent(context, AddAndUpdateAddressActivity.class);
            intent.putExtra("address_size", addresses.size());
            startActivity(intent);
        });
    }


    @Override
    public void onAddressDeleted(String message, String id) {

        // Reloads from the server, then posts AddressDeletedEvent with the deleted id so other
        // screens such as ChoiceAddressActivity reload as well.
        loadAddressList();
        ToastUtils.show(message);
        AddressDeletedEvent event = new AddressDeletedEvent(id);
        EventBus.getDefault().post(event);
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void showAddressList(List<UserAddress> addresses) {
        emptyLayout.setVisibility(View.GONE);
        addressRecycler.setVisibility(View.VISIBLE);
        this.addresses.clear();
        this.addresses.addAll(addresses);
        // setNewData receives the same list object each time, which is why it is cleared and
        // refilled rather than replaced.
        addressAdapter.setNewData(this.addresses);
    }

    @Override
    public void showToastMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_address_list_layout;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddressList(AddressHolder address) {
        if (address != null) {

            loadAddressList();
        }

    }

    public void loadAddressList() {
        // Without a logged-in user no request is made and the list stays as it was.
        User user = UserSession.getUser();
        if (user != null) {
            presenter.requestAddressList(user.getToken());
        }
    }

    @Override
    public void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        // The backing list is cleared too, so row positions no longer index stale addresses.
        addresses.clear();
        addressRecycler.setVisibility(View.GONE);
        addressAdapter.isUseEmpty(true);
        addressAdapter.notifyDataSetChanged();
    }
}
