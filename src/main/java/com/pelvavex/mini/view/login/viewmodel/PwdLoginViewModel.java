/*
 * Holds the phone and password as LiveData that the layout writes both ways. login reads both
 * values when it is called and builds the request from them. Unlike the other login view models,
 * it passes the values unconverted, without String.valueOf.
 */
package com.pelvavex.mini.view.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.viewmodel.BaseViewModel;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import unnamed.AuthRepository;

/**
 * Phone + password login: the two inputs (bound both ways by pwd_login_activity) and the request.
 */
public final class PwdLoginViewModel extends BaseViewModel {
    @NotNull
    public final AuthRepository repo;
    @NotNull
    public final MutableLiveData<String> phone = new MutableLiveData<>("");
    @NotNull
    public final MutableLiveData<String> password = new MutableLiveData<>("");

    public PwdLoginViewModel(@NotNull AuthRepository repo) {
        super();
        this.repo = repo;
    }

    @NotNull
    public final MutableLiveData<String> getPhone() {
        return this.phone;
    }

    @NotNull
    public final MutableLiveData<String> getPassword() {
        return this.password;
    }

    @NotNull
    public final Single<BaseJson<LoginInfo>> login() {
        return this.repo.pwdLogin(this.phone.getValue(), this.password.getValue());
    }
}
