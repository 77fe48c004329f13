package com.pelvavex.mini.view.transition.viewmodel

import com.google.gson.JsonObject
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.LoginInfo
import com.pelvavex.mini.viewmodel.BaseViewModel
import io.reactivex.Single
import unnamed.AuthRepository

/**
 * One-tap carrier login: the carrier token is exchanged for the app's login.
 */
class TransitionViewModel(val repo: AuthRepository) : BaseViewModel() {

    fun oneKeyLogin(jsonObject: JsonObject): Single<BaseJson<LoginInfo>> = repo.jsonLogin(jsonObject)
}
