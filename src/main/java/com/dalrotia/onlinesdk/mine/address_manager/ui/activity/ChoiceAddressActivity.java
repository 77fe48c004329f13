/*
 * Address picker screen: the same list with editing off, where tapping a row posts
 * AddressSelectedEvent with that address and closes. The title-bar button opens
 * AddressManagerActivity. Saving an address from anywhere posts AddressHolder, which closes this
 * screen. A successful delete in the manager posts AddressDeletedEvent, which reloads this screen.
 */
package com.dalrotia.onlinesdk.mine.address_manager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;
import com.dalrotia.onlinesdk.mine.address_manager.ui.AddressManagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddressDeletedEvent;
import unnamed.AddressHolder;
import unnamed.AddressListView;
import unnamed.AddressSelectedEvent;

public class ChoiceAddressActivity extends BaseAddressListActivity implements AddressListView {



    @Override
    public void attachContentView(View view, Bundle savedInstanceState, int flag) {
        super.attachContentView(view, savedInstanceState, flag);
        addressAdapter.setEditMode(false);
        centerTitle.setText(getString(R.string.choice_address));
        addressAdapter.setOnItemClickListener((adapter, view1, position) -> {

            // The position indexes the shared addresses list, which matches the adapter's rows.
            UserAddress address = addresses.get(position);
            AddressSelectedEvent event = new AddressSelectedEvent(address);
            EventBus.getDefault().post(event);
            finish();
        });

        backButton.setOnClickListener(view1 -> {
            finish();
        });

        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.manager));
        rightText.setOnClickListener(view1 -> {

            // Launched without the isMain extra, so the manager also closes itself once an address
            // is saved.
            startActivity(new Intent(context, AddressManagerActivity.class));
        });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(AddressHolder address) {

        if (address != null) {

            finish();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAddress(AddressDeletedEvent event) {

        if (event != null) {

            loadAddressList();
        }

    }

    /**
     * Receives the same AddressHolder as closeActivity and the base reload handler, and only
     * redraws the current rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCreateAddress(AddressHolder event) {

        if (event != null) {
            addressAdapter.notifyDataSetChanged();
        }

    }

}
