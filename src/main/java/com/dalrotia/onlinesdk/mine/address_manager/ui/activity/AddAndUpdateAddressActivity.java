/*
 * Form for creating a new delivery address or editing an existing one, chosen by whether the
 * launching intent carries a UserAddress. On open it requests the province tree, which the
 * presenter hands back through showProvinces to feed the region picker. Picking a region fills the
 * province, city and district fields. Saving validates the inputs in order and passes them to the
 * presenter. Its callback showAddress posts an AddressHolder, so the list screens reload or close,
 * and then finishes this form.
 */
package com.dalrotia.onlinesdk.mine.address_manager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdk.login.bean.User;
import com.dalrotia.onlinesdk.mine.address_manager.bean.ProvinceBean;
import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;
import com.dalrotia.tikulib.view.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import unnamed.AddressEditPresenter;
import unnamed.AddressHolder;
import unnamed.AddressView;
import unnamed.BasePresenter3;
import unnamed.PhoneValidator;
import unnamed.PickerDialog;
import unnamed.ToastUtils;
import unnamed.UserSession;
import unnamed.ViewUtil;

public class AddAndUpdateAddressActivity extends BaseSimpleToolBarActivity implements AddressView {


    public User user;
    public EditText etPersonName;
    public EditText etPersonPhone;
    public TextView tvPersonRegion;
    public EditText etAddressDetail;
    public SwitchButton defaultSwitch;


    public PickerDialog regionDialog;
    /**
     * Indexes into provinces of the last picked province, city and district. They are passed back
     * to the picker as its starting selection and fill any level the picker reports as -1. The
     * array is null until the first pick.
     */
    public int[] lastRegionIndexes;

    /**
     * Region parts chosen in the picker or loaded from the edited address. An empty string means
     * that level was not picked, and an empty province blocks saving.
     */
    public String province="";
    public String city="";
    public String district="";

    public final AddressEditPresenter presenter = new AddressEditPresenter(this);
    /**
     * Stays empty when adding. It is set from the edited address so saveAddress receives the id to
     * update.
     */
    public String addressId = "";

    /**
     * Filled only by showProvinces, and the picker is built from this list. It stays empty if no
     * user is logged in or the request has not returned yet.
     */
    public List<ProvinceBean> provinces = new ArrayList<>();

    @Override
    public void attachContentView(View view, Bundle savedInstanceState, int flag) {
        Intent addressIntent = getIntent();
        user = UserSession.getUser();
        // Provinces are requested only with a logged-in user's token. The same user object is
        // reused for saving.
        if (user != null) {
            presenter.requestProvinces(user.getToken());
        }

        etPersonName = view.findViewById(R.id.ev_person_name);
        etPersonPhone = view.findViewById(R.id.ev_person_phone);
        LinearLayout llPersonRegion = view.findViewById(R.id.ll_person_region);
        llPersonRegion.setOnClickListener(v -> {

            if (ViewUtil.isSoftInputShown(getSupportActivity())) {
                ViewUtil.hideSoftInput(getSupportActivity());
            }


            showRegionDialog();

        });
        tvPersonRegion = view.findViewById(R.id.tv_person_region);
        etAddressDetail = view.findViewById(R.id.et_address_detail);
        defaultSwitch = view.findViewById(R.id.sb_btn);
        RelativeLayout saveAddress = view.findViewById(R.id.rl_save_address);
        // Every save sends "home" as the operation type. Without a logged-in user the click does
        // nothing.
        saveAddress.setOnClickListener(v -> {
            if (user != null) {
                submitAddress(user.getToken(), etPersonName.getText().toString(), etPersonPhone.getText().toString(),
                        province, city, district,
                        etAddressDetail.getText().toString(), defaultSwitch.getIsOpen(), "home");
            }

        });
        String editMode = AddressMode.TYPE_ADD;
        UserAddress address = addressIntent.getParcelableExtra("address_id");
        int addressSize = addressIntent.getIntExtra("address_size", 0);
        // With no existing addresses the default switch is disabled. For example, adding the first
        // address from an empty list passes address_size 0.
        if (addressSize == 0) {

            defaultSwitch.setEnabled(false);
        } else {

            defaultSwitch.setEnabled(true);

        }
        // Present only when launched from the edit button. Prefilling the region fields here means
        // an untouched region is saved unchanged.
        if (address != null) {

            editMode = AddressMode.TYPE_UPDATE;
            province = address.getProvince();
            city = address.getCity();
            district = address.getDistrict();
            etPersonName.setText(address.getPerson_name());
            etPersonPhone.setText(address.getContact_phone());
            tvPersonRegion.setText(address.getProCityDist());
            defaultSwitch.setIsOpen(address.isDefaultAddress());
            etAddressDetail.setText(address.getLocation_detail());
            addressId = address.getAddress_id();


        }

        setToolBarTitle(getString(TextUtils.equals(editMode, AddressMode.TYPE_ADD) ? R.string.add_address : R.string.update_address));


    }

    private void showRegionDialog() {
        // A fresh picker is created on every click, built from the current provinces and the last
        // selection.
        if (regionDialog != null) {
            regionDialog = null;
        }

        regionDialog = new PickerDialog(this, R.style.Dialog, provinces, lastRegionIndexes);

        regionDialog.show();

        // An index of -1 means that level was left unchanged, so the previous selection is reused
        regionDialog.setOnSelectListener(result -> {

            // The picker returns one, two or three indexes depending on how deep the selection
            // went, and levels not returned are cleared to empty strings. Example: result {2, -1}
            // after a previous pick {2, 5, 1} becomes {2, 5}, which sets the city at index 5 of
            // province 2 and an empty district.
            if (result.length == 3) {

                if (result[0] == -1) {

                    result[0] = lastRegionIndexes[0];

                }

                if (result[1] == -1) {

                    result[1] = lastRegionIndexes[1];

                }

                if (result[2] == -1) {

                    result[2] = lastRegionIndexes[2];

                }

                province = provinces.get(result[0]).getName();
                city = provinces.get(result[0]).getCityList().get(result[1]).getName();
                district = provinces.get(result[0]).getCityList().get(result[1]).getCityList().get(result[2]).getName();
                tvPersonRegion.setText(province + city + district);
            } else if (result.length == 1) {

                if (result[0] == -1) {

                    result[0] = lastRegionIndexes[0];

                }
                province = provinces.get(result[0]).getName();
                city = "";
                district = "";
                tvPersonRegion.setText(province);
            } else if (result.length == 2) {

                if (result[0] == -1) {

                    result[0] = lastRegionIndexes[0];

                }

                if (result[1] == -1) {

                    result[1] = lastRegionIndexes[1];

                }

                province = provinces.get(result[0]).getName();
                city = provinces.get(result[0]).getCityList().get(result[1]).getName();
                district = "";
                tvPersonRegion.setText(province + city);
            }
            // The filled-in array is kept, so the next picker starts from it and its -1 entries
            // resolve against it.
            lastRegionIndexes = result;
        });
    }

    @Override
    public void showProvinces(List<ProvinceBean> provinces) {

        // Appends rather than replaces, so each delivery adds to the list the picker reads.
        this.provinces.addAll(provinces);
    }

    @Override
    public List<BasePresenter3> getPresenters() {

        // Adds this screen's presenter to the inherited list each time it is called.
        presenterList.add(presenter);
        return presenterList;
    }


    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_add_update_address_layout;
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    private void submitAddress(String token, String person_name,
                               String person_phone, String province,
                               String city, String region, String address_detail, boolean isDefaultAddress, String addressDoType) {


        // Checks run in order and stop at the first failure with a toast: name, phone present,
        // phone at least 11 characters, PhoneValidator, province, then detail. City and district
        // may be empty, so a province-only pick can be saved.
        if (TextUtils.isEmpty(person_name)) {
            ToastUtils.show(getString(R.string.inpute_user_name));
            return;
        }

        if (TextUtils.isEmpty(person_phone)) {

            ToastUtils.show(getString(R.string.inpute_phone_number));
            return;
        }

        if (person_phone.length()<11){

            ToastUtils.show(getString(R.string.inpute_correct_phone));
            return;
        }

        if (!PhoneValidator.isValidPhoneNumber(person_phone)) {

            ToastUtils.show(getString(R.string.input_correct_phone_numner));
            return;
        }

        if (TextUtils.isEmpty(province)) {

            ToastUtils.show(getString(R.string.choice_area));
            return;
        }


        if (TextUtils.isEmpty(address_detail)) {

            ToastUtils.show(getString(R.string.input_deatil_address));
            return;
        }

            // An add sends an empty addressId, and an update sends the edited address's id.
            presenter.saveAddress(
                    token,
                    addressId,
                    person_name,
                    person_phone,
                    province,
                    city,
                    region,
                    address_detail,
                    isDefaultAddress,
                    addressDoType
            );


    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
    }

    @Override
    public void showAddress(UserAddress address) {

        // Called when the save succeeds. The posted AddressHolder makes the list screens reload,
        // and it closes the choice screen and a main manager screen.
        AddressHolder holder = new AddressHolder();
        holder.setAddress(address);
        EventBus.getDefault().post(holder);
        finish();
    }


    /**
     * @description: 收货操作类型
     */
    public interface AddressMode {

        /**
         * 修改收货地址
         */
        String TYPE_UPDATE = "0";
        /**
         * 添加收货地址
         */
        String TYPE_ADD = "1";
    }

}
