/*
 * Holds the phone and the typed code for the first step of a forgotten password. sendCode asks for
 * an SMS to the current phone, and checkCode sends the phone with the code the user typed after
 * that. The phone is a LiveData read with getValue while the code is an ObservableField read with
 * get. Each request uses the values at the moment it is built.
 */
package com.pelvavex.mini.view.login.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.viewmodel.BaseViewModel;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import unnamed.AuthRepository;

/**
 * Forgot password, first step: the phone (watched to move the focus) and the SMS code checked
 * before the new password is asked for.
 */
public final class ForgetPwdViewModel extends BaseViewModel {
    @NotNull
    public final AuthRepository repo;
    @NotNull
    public final MutableLiveData<String> phone = new MutableLiveData<>("");
    @NotNull
    public final ObservableField<String> code = new ObservableField<>("");

    public ForgetPwdViewModel(@NotNull AuthRepository repo) {
        this.repo = repo;
    }

    @NotNull
    public final MutableLiveData<String> getPhone() {
        return this.phone;
    }

    @NotNull
    public final ObservableField<String> getCode() {
        return this.code;
    }

    @NotNull
    public final Single<BaseJson<String>> sendCode() {
        // The phone is read from the LiveData at call time, so sendCode and checkCode use whatever
        // phone is current when each is called.
        return this.repo.sendSmsCode(String.valueOf(this.phone.getValue()));
    }

    @NotNull
    public final Single<BaseJson<String>> checkCode() {
        return this.repo.verifyValidateCode(String.valueOf(this.phone.getValue()), String.valueOf(this.code.get()));
    }
}
