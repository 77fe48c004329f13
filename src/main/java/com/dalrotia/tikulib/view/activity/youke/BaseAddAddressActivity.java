/*
 * Base form for entering a new shipping address: name, phone, a province, city and district picked
 * with JDCityPicker, a detail line and a default switch. initData reads the from and address_size
 * extras. initListener turns the switch on only when address_size is 0, copies the picker's
 * selection into the three name fields and the area text, and validates the form when save is
 * tapped. A valid form goes to createAddress, which submits it through modifyAddress. When the
 * response parses to an AddressBean, it posts ReceiveDefaultAddress and then
 * RefreshAddressListEvent before the screen closes.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.youke.AddressBean;
import com.dalrotia.tikulib.events.youke.ReceiveDefaultAddress;
import com.dalrotia.tikulib.events.youke.RefreshAddressListEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.PhoneNumberUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.SwitchButton;
import com.dalrotia.tikulib.view.widget.jdcitypicker.Interface.OnCityItemClickListener;
import com.dalrotia.tikulib.view.widget.jdcitypicker.JDCityPicker;
import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.CityBean;
import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.DistrictBean;
import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.ProvinceBean;
import com.dalrotia.view.widget.ShapeTextView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.ActivityStack2;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils;

/**
 * 新增收货地址
 */
public abstract class BaseAddAddressActivity extends BaseActivity {

    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitle;
    @BindView(R2.id.edit_receive_name)
    public EditText receiveName;
    @BindView(R2.id.edit_receive_phone)
    public EditText receivePhone;
    @BindView(R2.id.edit_receive_address_detail)
    public EditText receiveAddressDetail;
    @BindView(R2.id.shape_btn_save)
    public ShapeTextView btnSave;
    @BindView(R2.id.edit_receive_address)
    public TextView receiveAddress;
    @BindView(R2.id.sb_btn)
    public SwitchButton sbBtn;

    /**
     * These three are set only by the picker's onSelected and are sent as separate fields on save;
     * receiveAddress shows them joined.
     */
    public String provinceName;    //省
    public String cityName;    //市区
    public String areaName;    //区
    /**
     * 1 when the switch is on at save time and 0 otherwise; passed to modifyAddress.
     */
    public int isDefault;
    public JDCityPicker jdCityPicker;
    /**
     * Value of the from extra; when it is non-empty, a successful save also closes
     * AddressManagerActivity.
     */
    public String fromWhere;
    /**
     * Number of existing addresses, taken from the address_size extra and 0 when it is absent; it
     * only picks the switch's starting state.
     */
    public int addressSize;

    @Override
    public int getLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        // The picker is created once and kept if initView runs again, but init is repeated each
        // time with the current activity.
        if (jdCityPicker == null) {
            jdCityPicker = new JDCityPicker();
        }
        jdCityPicker.init(mActivity);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        fromWhere = intent.getStringExtra("from");
        addressSize = intent.getIntExtra("address_size", 0);
    }

    @Override
    public void initListener() {
        // With no saved addresses (address_size 0 or no extra at all) the new address starts as
        // the default; opened from a list of 2, the switch starts off.
        if(addressSize == 0){
            sbBtn.setIsOpen(true);
        }else{
            sbBtn.setIsOpen(false);
        }
        jdCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // Example: picking province A, city B and district C stores the three names and
                // shows "ABC", joined with no separator.
                provinceName = province.getName();
                cityName = city.getName();
                areaName = district.getName();
                receiveAddress.setText(provinceName + cityName + areaName);
            }
        });

        receiveAddress.setOnClickListener(view -> {
            // The keyboard is hidden first so it does not cover the picker.
            KeyboardUtils.hideKeyboard(mActivity);
            showAddressList();
        });

        btnSave.setOnClickListener(view -> {
            // All four values are trimmed, so input made only of spaces counts as empty.
            String receivedName = receiveName.getText().toString().trim();
            String receivedPhone = receivePhone.getText().toString().trim();
            String receivedAddress = receiveAddress.getText().toString().trim();
            String detailAddress = receiveAddressDetail.getText().toString().trim();

            // The checks run in this order and stop at the first failure with its own toast;
            // nothing is sent until every check passes.
            if (TextUtils.isEmpty(receivedName)) {
                ToastUtils.showToast(getString(R.string.receiver_name_not_empty));
                return;
            }

            if (!PhoneNumberUtils.checkPhoneNumber(receivedPhone)) {
                ToastUtils.showToast(getString(R.string.receiver_phone_famat));
                return;
            }

            if (TextUtils.isEmpty(receivedPhone)) {
                ToastUtils.showToast(getString(R.string.receiver_phone_not_empty));
                return;
            }

            if (TextUtils.isEmpty(receivedAddress)) {
                ToastUtils.showToast(getString(R.string.area_not_empty));
                return;
            }

            if (TextUtils.isEmpty(detailAddress)) {
                ToastUtils.showToast(getString(R.string.detail_address_not_empty));
                return;
            }

            if(sbBtn.getIsOpen()){
                isDefault = 1;
            }else{
                isDefault = 0;
            }
            // Only the picker's province, city and area names are sent, not the joined text
            // checked above.
            createAddress(receivedName, receivedPhone,provinceName,cityName,areaName, detailAddress,isDefault);
        });
    }

    /**
     * 显示三级联动地址
     */
    private void showAddressList() {
            jdCityPicker.showCityPicker();
    }

    /**
     * 保存用户新建收货地址
     */
    private void createAddress(String receiverName, String receiverPhone, String province, String city, String area, String receiverAddress, int isDefault) {
        showLoadingDialog();
        // Argument order: name, default flag, province, city, area, phone, detail, then an empty
        // string.
        callEnqueue(getYouKeNewApi().modifyAddress(receiverName,isDefault, province, city, area, receiverPhone, receiverAddress, ""), new SimpleCallBackA() {
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                // Success needs code 0 and a non-empty body that JsonUtils turns into an
                // AddressBean; a null result does nothing further, and any other code toasts the
                // server message.
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    AddressBean addressBean = JsonUtils.fromJson(data, AddressBean.class);
                    if (addressBean != null) {
                        // The saved address is posted as ReceiveDefaultAddress whether or not the
                        // switch was on, then RefreshAddressListEvent makes any subscribed address
                        // list reload.
                        ReceiveDefaultAddress defaultAddress = new ReceiveDefaultAddress(addressBean);
                        EventBus.getDefault().post(defaultAddress);
                        EventBus.getDefault().post(new RefreshAddressListEvent());
                        // When this screen was opened with a from value, the manager screen is
                        // closed too, so both screens leave the stack.
                        if (!TextUtils.isEmpty(fromWhere)) {
                            ActivityStack2.finishActivity(AddressManagerActivity.class);
                            finish();
                        } else {
                            finish();
                        }
                        ToastUtils.showToast(getString(R.string.add_address_success));
                    }
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }
}
