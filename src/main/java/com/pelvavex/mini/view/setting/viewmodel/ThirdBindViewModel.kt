/*
 * The auth listener records the authorised account into third and reports progress through
 * authState; thirdBind then submits third. Callers must wait for authState 1 before calling
 * thirdBind, or the empty initial bean is sent.
 */
package com.pelvavex.mini.view.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelvavex.mini.model.data.ThirdPartyLoginBean
import com.pelvavex.mini.viewmodel.BaseViewModel
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import unnamed.AuthRepository

/**
 * 第三方账号绑定: the account the platform authorised (authState 2 started, 1 done, -1 failed,
 * -2 cancelled) and the bind request.
 */
class ThirdBindViewModel(val repo: AuthRepository) : BaseViewModel() {
    var third = ThirdPartyLoginBean()
    /**
     * 0 until the first callback arrives.
     */
    val authState = MutableLiveData(0)

    val loginAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
            // postValue lets callbacks arrive off the main thread. Observers get the value on the
            // main thread, and quick successive posts may deliver only the last one.
            authState.postValue(2)
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            third = ThirdPartyLoginBean().apply {
                openId = data["uid"]
                // Names longer than 20 characters are cut; a missing name becomes empty.
                nickName = data["name"]?.take(20) ?: ""
                headImg = data["iconurl"]
                address = data["city"]
                fromSource = when (platform.toString()) {
                    "QQ" -> 0
                    "WEIXIN" -> 1
                    else -> 2
                }
            }
            authState.postValue(1)
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            authState.postValue(-1)
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            authState.postValue(-2)
        }
    }

    fun thirdBind() = repo.submitThirdPartyInfo(third)
}
