/*
 * Edits an existing delivery address using the form and city picker inherited from
 * BaseAddAddressActivity. initData copies the address passed as the serializable "address" extra
 * into fields. initListener writes those fields into the form and wires up the picker and the save
 * button. The save button checks the form, then sends a modify request keyed by addressId. On a
 * zero status the activity posts RefreshAddressListEvent and closes.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.content.Intent;
import android.text.TextUtils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.AddressNewBean;
import com.dalrotia.tikulib.events.youke.RefreshAddressListEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.PhoneNumberUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.jdcitypicker.Interface.OnCityItemClickListener;
import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.CityBean;
import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.DistrictBean;
import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.ProvinceBean;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.KeyboardUtils;

public class EditAddressActivity extends BaseAddAddressActivity {
    public String addressId;
    public String receiver;
    public String phone;
    public String detailAddress;
    /**
     * 1 means this is the default address. The switch state is written back here as 1 or 0 just
     * before saving.
     */
    public int isDefault;
    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra is cast directly, so the caller must pass an AddressNewBean under the key
        // "address".
        AddressNewBean address = (AddressNewBean) intent.getSerializableExtra("address");
        addressId = address.getAddress_id();
        receiver = address.getPerson_name();
        phone = address.getContact_phone();
        // provinceName, cityName and areaName are inherited fields; they, not the area text view,
        // supply the region sent on save.
        provinceName = address.getProvince();
        cityName = address.getCity();
        areaName = address.getDistrict();
        detailAddress = address.getLocation_detail();
        isDefault = address.getIs_default();
    }

    @Override
    public void initListener() {
        receiveName.setText(receiver);
        receivePhone.setText(phone);
        // The area view shows the three region names joined with no separator.
        receiveAddress.setText(provinceName+cityName+areaName);
        receiveAddressDetail.setText(detailAddress);
        if (1 == isDefault) {
            sbBtn.setIsOpen(true);
        } else {
            sbBtn.setIsOpen(false);
        }


        receiveAddress.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(mActivity);
            showAddress();
        });


        jdCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // A picker selection overwrites the three region fields that saveEditAddress
                // sends, and refreshes the area text to match.
                provinceName = province.getName();
                cityName = city.getName();
                areaName = district.getName();
                receiveAddress.setText(provinceName + cityName + areaName);

            }
        });

        btnSave.setOnClickListener(v -> {
            // These locals shadow the phone and detailAddress fields, so the saved values are the
            // trimmed form contents rather than what initData loaded.
            String name = receiveName.getText().toString().trim();
            String phone = receivePhone.getText().toString().trim();
            String address = receiveAddress.getText().toString().trim();
            String detailAddress = receiveAddressDetail.getText().toString().trim();

            // Checks run in order and stop at the first failure with a toast. The default flag is
            // read from the switch and the request sent only when all checks pass.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(getString(R.string.receiver_name_not_empty));
                return;
            } else if (!PhoneNumberUtils.checkPhoneNumber(phone)) {
                ToastUtils.showToast(getString(R.string.receiver_phone_famat));
                return;
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(getString(R.string.receiver_phone_not_empty));
                return;
            } else if (TextUtils.isEmpty(address)) {
                ToastUtils.showToast(getString(R.string.area_not_empty));
                return;
            } else if (TextUtils.isEmpty(detailAddress)) {
                ToastUtils.showToast(getString(R.string.detail_address_not_empty));
                return;
            } else {
                if (sbBtn.getIsOpen()) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
                // The area text is only checked for emptiness; the region names passed here come
                // from fields set by initData or by the picker.
                saveEditAddress(name,phone,provinceName,cityName,areaName,detailAddress);
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        commonTitle.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitle.setMiddleText(getResources().getString(R.string.edit_address));
        commonTitle.setLeftClick(view -> finish());
    }

    private void showAddress() {
        jdCityPicker.showCityPicker();
    }

    /**
     * 修改收货地址
     * @param name
     * @param phone
     * @param provinceName
     * @param cityName
     * @param areaName
     * @param detailAddress
     */
    private void saveEditAddress(String name, String phone,String provinceName,String cityName,String areaName,String detailAddress){
        callEnqueue(getYouKeNewApi().modifyAddress(name,isDefault,provinceName,cityName,areaName,phone,detailAddress,
                addressId), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int status, String msg, String data) {

                // The server message is shown for every status; only status 0 also posts the
                // refresh event through EventBus and closes the screen.
                if (status == 0) {
                    EventBus.getDefault().post(new RefreshAddressListEvent());
                    finish();
                }
                ToastUtils.showToast(msg);
            }

            @Override
            public void onFailed(int status, String message) {
                super.onFailed(status, message);

            }
        });

    }
}
