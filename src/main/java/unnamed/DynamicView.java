package unnamed;

import com.dalrotia.onlinesdk.dynamic.bean.DynamicBean;

import lib_smart_http.exception.ApiException;

/**
 * A class-dynamics page (dynamics, notices, materials, class manager): the moments of a page, the
 * study report link, and the course an item links to.
 */
public interface DynamicView {

    /** isRefresh: the first page (the list is replaced), otherwise the next page is appended. */
    void showDynamic(DynamicBean dynamicBean, boolean isRefresh);

    void showError(String msg);

    /** The study report page's URL. */
    void showError2(String url);

    void onApiError(ApiException e);

    /** The course an item links to: its order and business id. */
    void showDialog(String systemOrder, String businessId);
}
