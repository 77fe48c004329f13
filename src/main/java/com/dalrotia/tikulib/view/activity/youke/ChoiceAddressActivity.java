/*
 * Lets the user pick one of their shipping addresses for the caller. getAddressList fetches the
 * list, and parseAddressData reads the body as an AddressBean array into addressList and tells the
 * adapter which address_id is current. When no address_tag was passed, tapping a row posts it as
 * ReceiveDefaultAddress and closes the screen. The right title text opens AddressManagerActivity
 * with a tag that gives it the manager title. RefreshAddressListEvent reloads the list; the
 * subscription is taken in initListener and dropped in onDestroy.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.youke.ChoiceAddressAdapter;
import com.dalrotia.tikulib.beans.youke.AddressBean;
import com.dalrotia.tikulib.events.youke.ReceiveDefaultAddress;
import com.dalrotia.tikulib.events.youke.RefreshAddressListEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;

/**
 * 选择收货地址
 */
public class ChoiceAddressActivity extends BaseAddressActivity {

    public List<AddressBean> addressList = new ArrayList<>();
    public ChoiceAddressAdapter choiceAddressAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void initView() {
        commonTitle.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitle.setMiddleText(getResources().getString(R.string.choice_address));
        commonTitle.setRightText(getString(R.string.manager));
        commonTitle.setLeftClick(view -> finish());
        rvAddressList.setLayoutManager(new LinearLayoutManager(this));
        choiceAddressAdapter = new ChoiceAddressAdapter(R.layout.layout_choice_address_list_item, addressList);
        rvAddressList.setAdapter(choiceAddressAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // A non-empty address_tag switches to the manager title and also disables row selection in
        // initListener.
        if (!TextUtils.isEmpty(tag)) {
            commonTitle.setMiddleText(getResources().getString(R.string.main_address_manager));
        } else {
            commonTitle.setMiddleText(getResources().getString(R.string.choice_address));
        }
        getAddressList();
    }

    @Override
    public void initListener() {
        super.initListener();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When address_tag is set, taps are ignored. Otherwise the tapped row, for example
        // position 1 of three, is posted and the screen closes so the subscriber gets the choice.
        choiceAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(tag)) {
                AddressBean addressBean = addressList.get(position);
                ReceiveDefaultAddress defaultAddress = new ReceiveDefaultAddress(addressBean);
                EventBus.getDefault().post(defaultAddress);
                finish();
            }
        });
        commonTitle.setRightClick(view -> {
            Bundle bundle = new Bundle();
            // This tag is what makes AddressManagerActivity show the manager title; from is sent
            // on so that a later save can close the manager.
            bundle.putString("address_tag", "choice_address_from");
            bundle.putString("from", fromWhere);
            toNextActivity(mActivity, AddressManagerActivity.class, bundle);
        });
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressList() {
        showLoadingDialog();
        // This screen reads from getYouKeApi, while AddressManagerActivity uses getYouKeNewApi,
        // and it expects data to be a bare array rather than an object with a list key.
        callEnqueue(getYouKeApi().getAddressList(), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                showErrorView(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    rvAddressList.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    parseAddressData(data);
                } else {
                    showErrorView(3);
                }
            }
        });
    }

    /**
     * 解析地址列表信息
     */
    private void parseAddressData(String data) {
        // There is no check for an empty result here: if temp has no rows, the list is emptied and
        // mSize becomes 0 without the error view; three rows give mSize 3.
        List<AddressBean> temp = JsonUtils.parseArray(data, AddressBean.class);
        if (!ListUtils.isEmpty(addressList)) {
            addressList.clear();
        }
        addressList.addAll(temp);
        mSize = addressList.size();
        // Set before notifyDataSetChanged so the rebuilt rows see the current id.
        choiceAddressAdapter.setAddressId(addressId);
        choiceAddressAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新收货地址列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshAddressListEvent event) {
        // Posted after a save on the add screen or a delete on the manager screen, so returning
        // here shows the updated list.
        getAddressList();
    }

    /**
     * 显示错误视图
     */
    private void showErrorView(int errorCode) {
        // Failure callbacks pass the server code and the other error paths pass 3; retry reruns
        // getAddressList.
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setErrorCode(errorCode)
                .setEmptyString(R.string.not_address)
                .setShowImageId(R.mipmap.icon_examcompany)
                .setRetryClickListener(view -> {
                    getAddressList();
                });
        errorView.setConfig(builder.build());
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
