/*
 * View contract with callbacks to show a user's address, a list of provinces and a text message.
 */
package unnamed;

import com.dalrotia.onlinesdk.mine.address_manager.bean.ProvinceBean;
import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;

import java.util.List;

public interface AddressView extends BaseCallback {
    void showAddress(UserAddress data);

    void showProvinces(List<ProvinceBean> data);

    void showMessage(String msg);
}
