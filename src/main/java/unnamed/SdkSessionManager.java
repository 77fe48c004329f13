/*
 * Keeps third-party SDK sessions in step with the app's user. When a user is loaded, it passes the
 * account token and profile to each SDK and refreshes course data. When the user is cleared, it
 * logs each SDK out.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import cn.xiaoneng.uiapi.Ntalker;

import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.data.bean.CurrentUserInfo;
import com.dalrotia.tikulib.sdk.TikuSdkConfig;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.pelvavex.course.SDKUtil;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.UserInfoVo;

import org.jetbrains.annotations.NotNull;

public final class SdkSessionManager
  implements UserInfoCallback
{
  @Override
  public void onUserInfoCleared()
  {
    try
    {
      // The logouts run in order inside one try, so an exception from any step skips the steps
      // after it and is swallowed.
      SDKUtil.getInstance().logout();
      SsoLoginManager instance = SsoLoginManager.INSTANCE;
      SsoLoginManager.logout();
      // Resets the shared SdkUtil user to empty strings and false, not to null.
      SdkUtil.setUserInfo(new CurrentUserInfo("", "", false));
      Ntalker.getBaseInstance().logout();
      return;
    }
    catch (Exception ignored)
    {
      return;
    }
  }

  @Override
  public void onUserInfoLoaded(@NotNull UserInfoVo infoVo)
  {
    Intrinsics.checkNotNullParameter(infoVo, "infoVo");
    // Every SDK gets its token from AccountUtils and not from infoVo; only the nickname, avatar
    // and user id come from the profile.
    TikuSdkUtil.getTokenData(AccountUtils.INSTANCE.getToken());
    TikuSdkConfig.setNeedGetExamByAppId(true);
    SDKUtil.getInstance().login(AccountUtils.INSTANCE.getToken(), infoVo.getNickName(), "", infoVo.getHeadImg());
    OnlineClassSdkManager.INSTANCE.refreshCourseData();
    Ntalker.getBaseInstance().login(infoVo.getUserId(), AccountUtils.INSTANCE.getToken(), 0);
    Log.e("swc", "login refreshCourseData");
  }
}
