/*
 * A presenter that loads the province list and saves an address through SmartHttp, with each
 * request registered through addDisposable. Both requests send the SSO gateway token header.
 * Results reach the AddressView only while isViewAttached is true, so answers that arrive after
 * detach are dropped. Saving chooses the add or modify path by whether addressId is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.mine.address_manager.bean.ProvinceBean;
import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.model.ApiResult;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 编辑收货地址：省市区列表；保存（没有 addressId 时新增，否则修改）
 */
public class AddressEditPresenter extends BasePresenter4<AddressView> {

    public AddressEditPresenter(AddressView view) {
        super(view);
    }

    public void requestProvinces(String token) {
        // Posts to the districts endpoint. The ResultTypeToken carries the Gson type of
        // List<ProvinceBean>, because a plain class token cannot express a generic list.
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.DISTRICTS_LIST)
                .headers("x-dalrotia-sso-gateway-token", token)
                .execute(new ResultTypeToken<ApiResult<List<ProvinceBean>>, List<ProvinceBean>>(new TypeToken<List<ProvinceBean>>() {
                }.getType()) {
                })
                .subscribeWith(new BaseSubscriber<List<ProvinceBean>>() {
                    // A failure only shows its message; no empty or error state is set.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<ProvinceBean> provinces) {
                        super.onNext(provinces);
                        if (isViewAttached()) {
                            getView().showProvinces(provinces);
                        }
                    }
                }));
    }

    public void saveAddress(String token, String addressId, String personName, String personPhone, String province,
                            String city, String district, String detail, boolean isDefault, String addressName) {
        // TextUtils.isEmpty is true for both null and empty strings, so either one counts as a new
        // address.
        boolean add = TextUtils.isEmpty(addressId);
        // Both paths get the same parameter set. For an add, address_id is sent as an empty
        // string, and is_default is encoded as "1" or "0".
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + (add ? ApiPaths.ADDRESS_ADD : ApiPaths.ADDRESS_MODIFY))
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("address_id", add ? "" : addressId)
                .params("person_name", personName)
                .params("contact_phone", personPhone)
                .params("province", province)
                .params("city", city)
                .params("district", district)
                .params("location_detail", detail)
                .params("is_default", isDefault ? "1" : "0")
                .params("address_name", addressName)
                .execute(UserAddress.class)
                .subscribeWith(new BaseSubscriber<UserAddress>() {
                    // Loading is shown as soon as the subscription starts, before the request
                    // answers.
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isViewAttached()) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showError(e.getMessage());
                        }
                    }

                    // showContent ends the loading state, and then the address the server returned
                    // is handed to the view.
                    @Override
                    public void onNext(UserAddress address) {
                        super.onNext(address);
                        if (isViewAttached()) {
                            getView().showContent();
                            getView().showAddress(address);
                        }
                    }
                }));
    }
}
