/*
 * Contract for the face-to-face service package page: the presenter records progress, loads the
 * package info and fetches a reject reason, and the view shows them.
 */
package unnamed;

import com.dalrotia.facetoface.bean.F2FServerPackageBean;
import com.dalrotia.homework.bean.HomeWorkRejectInfo;

import kotlin_base.base.IBaseView;
import lib_smart_http.exception.ApiException;

/**
 * 面授服务包详情
 */
public interface IF2FServerPackageContract {
    interface View extends IBaseView {
        void showServerPackage(String title, F2FServerPackageBean packageInfo);

        void showRejectInfo(HomeWorkRejectInfo bean);

        /**
         * Reduces an ApiException to its message, or "" when that is null, and its code for the
         * base showError.
         */
        default void showError(ApiException e) {
            showError(e.getMessage() == null ? "" : e.getMessage(), e.getCode());
        }
    }

    interface Presenter {
        void recordPackageProgress(String menuId, String serviceId);

        void getServerPackageInfo(String serviceId, String bcId);

        void getRejectReason(String workId);
    }
}
