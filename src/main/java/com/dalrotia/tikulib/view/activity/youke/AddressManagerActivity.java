/*
 * Lists the user's shipping addresses and lets each one be deleted after a confirmation dialog.
 * initData chooses the title from the address_tag extra and starts getAddressList, which fetches
 * the list and either passes a successful body to parseAddressData or shows the error view.
 * parseAddressData refills addressList and mSize and notifies the adapter. A confirmed delete
 * posts RefreshAddressListEvent on success, and this activity subscribes to that event on the main
 * thread to reload, just as the error view's retry button does. The subscription is taken in
 * initListener and dropped in onDestroy.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.youke.AddressManagerAdapter;
import com.dalrotia.tikulib.beans.youke.AddressNewBean;
import com.dalrotia.tikulib.events.youke.RefreshAddressListEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import unnamed.JsonUtils;

public class AddressManagerActivity extends BaseAddressActivity {

    /**
     * Rows shown by the adapter; it is cleared and refilled in place rather than replaced, then
     * the adapter is notified.
     */
    public List<AddressNewBean> addressList = new ArrayList<>();
    public AddressManagerAdapter addressManagerAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void initView() {
        // The base initView has an empty body, so nothing is skipped by not calling super here.
        commonTitle.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitle.setMiddleText(getResources().getString(R.string.choice_address));
        commonTitle.setLeftClick(view -> finish());
        rvAddressList.setLayoutManager(new LinearLayoutManager(this));
        addressManagerAdapter = new AddressManagerAdapter(R.layout.layout_address_manager_list_item, addressList);
        rvAddressList.setAdapter(addressManagerAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        // A non-empty address_tag, which ChoiceAddressActivity passes when it opens this screen,
        // switches the title to the manager text; otherwise the choice title is kept.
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
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter reports the id of the row whose delete control was tapped; deletion only
        // happens after the dialog's confirm button.
        addressManagerAdapter.setOnDeleteAddressLisenter(id -> showOpenDialog(id));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressList() {
        // Both callbacks dismiss this loading dialog before they change any view.
        showLoadingDialog();
        callEnqueue(getYouKeNewApi().getAddressList(), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                showErrorView(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                // A code of 0 with an empty body is treated like a failure and shows the error
                // view with code 3.
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    // The list is made visible before parsing because parseAddressData may still
                    // hide it again through showErrorView.
                    errorView.setVisibility(View.GONE);
                    rvAddressList.setVisibility(View.VISIBLE);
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
        try {
            // data must be a JSON object with a "list" array; a missing key or a malformed body
            // also ends in showErrorView(3). Example: {"list":[a,b]} leaves two rows in
            // addressList.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("list")) {
                // The array is turned back into text, which is the form JsonUtils.parseArray is
                // given here.
                String list = jsonObject.getJSONArray("list").toString();
                String addressListnew = list;
                if (!TextUtils.isEmpty(addressListnew)) {
                    List<AddressNewBean> temp = JsonUtils.parseArray(addressListnew, AddressNewBean.class);
                    // An empty array shows the error view and clears the previous rows and the
                    // previous mSize.
                    if (!ListUtils.isEmpty(temp)) {
                        if (!ListUtils.isEmpty(addressList)) {
                            addressList.clear();
                        }
                        // Example: with two rows shown and three returned, the list is cleared and
                        // then filled to three, so mSize becomes 3.
                        addressList.addAll(temp);
                        // mSize is updated here and reset in the empty case; it is passed on as
                        // address_size, and a count of 0 makes the add screen start with its default switch on.
                        mSize = addressList.size();
                    } else {
                        addressList.clear();
                        mSize = 0;
                        showErrorView(3);//若收货地址列表为空显示错误视图
                    }
                    // Runs for both the filled and the emptied case, so removed rows also
                    // disappear from the screen.
                    addressManagerAdapter.notifyDataSetChanged();
                } else {
                    showErrorView(3);//若收货地址列表为空显示错误视图
                }
            } else {
                showErrorView(3);
            }
        } catch (JSONException e) {
            // Parse errors are logged and shown as the error view instead of being thrown.
            e.printStackTrace();
            showErrorView(3);
        }

    }

    /**
     * 刷新收货地址列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshAddressListEvent event) {
        // The event is posted by deleteAddress here and by BaseAddAddressActivity after a save, so
        // a deletion and a new address both reload this list from the server.
        getAddressList();
    }

    /**
     * 显示错误视图
     */
    private void showErrorView(int errorCode) {
        // Failure callbacks pass the server code and the other error paths pass 3; the retry
        // button reruns getAddressList.
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setEmptyString(R.string.not_address)
                .setShowImageId(R.mipmap.icon_examcompany)
                .setErrorCode(errorCode)
                .setRetryClickListener(view -> {
                    getAddressList();
                });
        errorView.setConfig(builder.build());
        // Hides the list so that only the error view is visible.
        rvAddressList.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示删除地址确认的dialog
     */
    private void showOpenDialog(String ids) {
        // The dialog has the delete prompt as its title and an empty message; the left button
        // cancels and does nothing, and the right button confirms.
        showCustomDialog(getString(R.string.delete_address), "", getString(R.string.cancel), getString(R.string.dialog_confirm), new CustomDialogInterface() {
            @Override
            public void rightClick() {
                deleteAddress(ids);
            }

            @Override
            public void leftClick() {
            }
        });
    }

    /**
     * 删除用户地址
     */
    private void deleteAddress(String ids) {
        showLoadingDialog();
        // ids is the id from the adapter, passed unchanged to the delete API.
        callEnqueue(getYouKeNewApi().deleteAddress(ids), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                // A failed delete replaces the list with the error view, whose retry reloads the
                // list.
                showErrorView(code);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                // The list is not edited locally: the posted event reaches refreshData, which
                // reloads it from the server. The server message is toasted on both paths.
                if (code == 0) {
                    ToastUtils.showToast(msg);
                    EventBus.getDefault().post(new RefreshAddressListEvent());
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }
}
