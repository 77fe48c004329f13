/*
 * Binds ResultTypeToken to an ApiResult of CredentialBean and to CredentialBean, passing the given
 * reflective Type straight to the base.
 */
package unnamed;

import com.dalrotia.onlinesdk.examinfo.bean.CredentialBean;

import java.lang.reflect.Type;

import lib_smart_http.model.ApiResult;

public final class CredentialConverter extends ResultTypeToken<ApiResult<CredentialBean>, CredentialBean> {

    public CredentialConverter(Type type) {
        super(type);
    }
}
