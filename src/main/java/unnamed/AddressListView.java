/*
 * The view contract AddressListPresenter calls: the loaded list, a deletion's message and id, and
 * toast messages.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;

import java.util.List;

/**
 * 收货地址列表页
 */
public interface AddressListView extends BaseCallback {

    void showAddressList(List<UserAddress> addresses);

    void onAddressDeleted(String message, String id);

    void showToastMessage(String message);
}
