package unnamed;

import com.dalrotia.commoncomponent.bean.SSOInfo;

/** Result of SdkUtil.getSSOInfo: the signed-on user, or the reason it failed. */
public interface SsoCallback {
    void onSuccess(SSOInfo ssoInfo);

    void onFailed(String message);
}
