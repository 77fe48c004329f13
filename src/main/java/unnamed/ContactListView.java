/*
 * View side of the contacts page. The list arrives as ContactGroupItem groups, and failures arrive
 * as a message or an ApiException.
 */
package unnamed;

import java.util.List;

import lib_smart_http.exception.ApiException;

/**
 * 通讯录（班级老师）页
 */
public interface ContactListView {
    void showContacts(List<ContactGroupItem> contacts);

    void showLoading();

    void showContent();

    void showError(String message);

    void onApiError(ApiException e);
}
