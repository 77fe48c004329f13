/*
 * Address management screen: it reuses the shared list screen with the adapter in edit mode, so
 * each row offers delete and edit. Delete goes through a confirmation dialog and then the
 * inherited presenter. Edit opens the add/update form with the selected address. When the form
 * saves, it posts an AddressHolder. This screen then finishes if it was opened as the main entry,
 * while the base class reloads the list.
 */
package com.dalrotia.onlinesdk.mine.address_manager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.login.bean.User;
import com.dalrotia.onlinesdk.mine.address_manager.adapter.AddressListAdapter;
import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;
import com.dalrotia.onlinesdk.mine.address_manager.ui.activity.AddAndUpdateAddressActivity;
import com.dalrotia.onlinesdk.mine.address_manager.ui.activity.BaseAddressListActivity;
import com.dalrotia.onlinesdk.weiget.SimpleAlertDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddressHolder;
import unnamed.UserSession;

public class AddressManagerActivity extends BaseAddressListActivity {

    /**
     * Read from the "isMain" extra and defaults to true. ChoiceAddressActivity starts this screen
     * without that extra, so from there it is true and a saved address closes this screen as well.
     */
    public boolean isMain;
    /**
     * Kept in a field so the button lambdas, created before build() returns, can dismiss the same
     * dialog.
     */
    public SimpleAlertDialog alertDialog;

    @Override
    public void attachContentView(View view, Bundle savedInstanceState, int flag) {
        super.attachContentView(view, savedInstanceState, flag);
        Intent intent = getIntent();
        isMain = intent.getBooleanExtra("isMain", true);
        addressAdapter.setEditMode(true);
        centerTitle.setText(getString(R.string.address_manager));
        addressAdapter.setOnBtnListener(new AddressListAdapter.OnItemButtonListener() {
            @Override
            public void onDelete(View view, int position) {

                showDeleteDialog(position);

            }

            @Override
            public void onEdit(View view, int position) {

                // The whole UserAddress travels under the "address_id" key. The form reads it back
                // as a parcelable and switches to update mode when it is present. The list size
                // lets the form decide whether the default switch is enabled.
                UserAddress userAddress = addresses.get(position);

                Intent editIntent = new Intent(context, AddAndUpdateAddressActivity.class);
                editIntent.putExtra("address_size", addresses.size());
                editIntent.putExtra("address_id", userAddress);
                startActivity(editIntent);
            }
        });
        backButton.setOnClickListener(view1 -> {
            finish();
        });
    }


    private void showDeleteDialog(int position) {
        alertDialog = new SimpleAlertDialog.Builder(AddressManagerActivity.this)
                .setContentViewLayout(R.layout.dialog_delete_address_layout)
                .setCancelOnTouchOutside(true)
                .setOnClickListener2(R.id.iv_close_dialog, v -> {
                    alertDialog.dismissIfAlive();

                }).setOnClickListener2(R.id.btn_cancel, v -> {
                    alertDialog.dismissIfAlive();

                }).setOnClickListener2(R.id.root_rl, v -> {
                    alertDialog.dismissIfAlive();

                }).
                        setOnClickListener2(R.id.btn_ok, v -> {
                            alertDialog.dismissIfAlive();
                            User user = UserSession.getUser();
                            // The id is looked up by position when OK is tapped, not when the
                            // dialog opens. With no logged-in user the dialog just closes and
                            // nothing is deleted.
                            String address_id = addresses.get(position).getAddress_id();
                            if (user != null) {

                                presenter.deleteAddress(address_id, user.getToken());
                            }

                        }).build();
        alertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(AddressHolder address) {

        if (address != null && isMain) {

            finish();
        }

    }
}
