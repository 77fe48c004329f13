/*
 * MVP contract: the presenter loads the credential config for a type, and the view receives either
 * the CredentialBean or the ApiException.
 */
package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.CredentialBean;

import kotlin_base.base.IBaseView;
import lib_smart_http.exception.ApiException;

/**
 * 档案配置（可选地区、资格证书）
 */
public interface CertificateSearchContract {
    interface View extends IBaseView {
        void showCertificate(CredentialBean bean);

        void showException(ApiException apiException);
    }

    interface Presenter {
        void loadCredentialConfig(int type);
    }
}
