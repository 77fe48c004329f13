/*
 * A presenter that fetches the user's addresses and deletes one. Each request is posted through
 * SmartHttp with the gateway token header and held with addDisposable. Answers go to the
 * AddressListView only while it is attached. A failed list request shows the message and then the
 * empty state. A delete's answer is taken as a raw string and parsed by hand for its code.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.model.ApiResult;
import lib_smart_http.subsciber.BaseSubscriber;

/**
 * 用户的收货地址：列表、删除
 */
public class AddressListPresenter extends BasePresenter4<AddressListView> {

    public AddressListPresenter(AddressListView view) {
        super(view);
    }

    public void requestAddressList(String token) {
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.ADDRESS_LIST)
                .headers("x-dalrotia-sso-gateway-token", token)
                .execute(new ResultTypeToken<ApiResult<List<UserAddress>>, List<UserAddress>>(new TypeToken<List<UserAddress>>() {
                }.getType()) {
                })
                .subscribeWith(new BaseSubscriber<List<UserAddress>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showToastMessage(e.getMessage());
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onNext(List<UserAddress> addresses) {
                        super.onNext(addresses);
                        if (!isViewAttached()) {
                            return;
                        }
                        // An empty list shows the empty state instead of an empty list.
                        if (addresses.isEmpty()) {
                            getView().showEmpty();
                        } else {
                            getView().showAddressList(addresses);
                        }
                    }
                }));
    }

    /**
     * addressId is final so the subscriber can hand it back to the view on success.
     */
    public void deleteAddress(final String addressId, String token) {
        addDisposable(SmartHttp.post(ApiPaths.studyBaseUrl + ApiPaths.ADDRESS_DELETE)
                .headers("x-dalrotia-sso-gateway-token", token)
                .params("address_id", addressId)
                .execute(String.class)
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getView().showToastMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String body) {
                        super.onNext(body);
                        if (!isViewAttached()) {
                            return;
                        }
                        // A String answer is the whole body: {code, msg}.
                        JsonObject result = JsonParser.parseString(body).getAsJsonObject();
                        // msg is read before the code check because both branches show it.
                        String message = result.get("msg").getAsString();
                        // Code 0 means the address was deleted, so the view gets the message and
                        // the id. Any other code only shows the message.
                        if (result.get("code").getAsInt() == 0) {
                            getView().onAddressDeleted(message, addressId);
                        } else {
                            getView().showToastMessage(message);
                        }
                    }
                }));
    }
}
