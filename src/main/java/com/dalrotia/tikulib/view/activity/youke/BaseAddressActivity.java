/*
 * Shared base for the address list screens. It binds the title, list, add button and error view,
 * reads the address_id, from and address_tag extras in initData, and makes the add button open
 * AddAddressActivity. Subclasses fill the list and keep mSize equal to its row count.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.view.widget.ShapeTextView;

public abstract class BaseAddressActivity extends BaseActivity {

    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitle;
    @BindView(R2.id.rv_address_list)
    public RecyclerView rvAddressList;
    @BindView(R2.id.shape_add_address)
    public ShapeTextView addAddress;
    @BindView(R2.id.error_view)
    public ViewErrorView errorView;
    /**
     * Sent on as address_size so the add screen turns its default switch on when this is 0; it
     * stays 0 until a subclass loads the list.
     */
    public int mSize;
    public String fromWhere;
    public String tag;
    public String addressId;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        addressId = intent.getStringExtra("address_id");
        fromWhere = intent.getStringExtra("from");
        tag = intent.getStringExtra("address_tag");
    }

    @Override
    public void initListener() {
        addAddress.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // from is sent on unchanged, null when the extra was absent, so the add screen knows
            // whether to close the manager after saving.
            bundle.putString("from", fromWhere);
            bundle.putInt("address_size", mSize);
            toNextActivity(mActivity, AddAddressActivity.class, bundle);
        });
    }
}
