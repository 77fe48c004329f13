/*
 * Callback with one method for loaded user info and one for when it is cleared.
 */
package unnamed;

import com.pelvavex.mini.model.data.UserInfoVo;

import org.jetbrains.annotations.NotNull;

public interface UserInfoCallback {
    void onUserInfoLoaded(@NotNull UserInfoVo userInfoVo);

    void onUserInfoCleared();
}
