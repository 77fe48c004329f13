/*
 * Holds the phone and code that the layout binds and builds the two requests from them:
 * sendVerifyCode asks for the SMS, and bindPhone binds the phone to the third-party account given
 * by openId and from. Each request reads the fields when it is built, so editing them later
 * doesn't change a request already made.
 */
package com.pelvavex.mini.view.login.viewmodel;

import androidx.databinding.ObservableField;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.LoginInfo;
import com.pelvavex.mini.viewmodel.BaseViewModel;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import unnamed.AuthRepository;

/**
 * Binds a phone to a QQ / WeChat / Weibo account that has none: the phone, its SMS code and the
 * request that binds and logs in.
 */
public final class BindPhoneViewModel extends BaseViewModel {
    @NotNull
    public final AuthRepository repo;
    @NotNull
    public final ObservableField<String> phone = new ObservableField<>("");
    @NotNull
    public final ObservableField<String> code = new ObservableField<>("");

    public BindPhoneViewModel(@NotNull AuthRepository repo) {
        this.repo = repo;
    }

    @NotNull
    public final ObservableField<String> getPhone() {
        return this.phone;
    }

    @NotNull
    public final ObservableField<String> getCode() {
        return this.code;
    }

    @NotNull
    public final Single<BaseJson<String>> sendVerifyCode() {
        return this.repo.sendSmsCode(String.valueOf(this.phone.get()));
    }

    @NotNull
    public final Single<BaseJson<LoginInfo>> bindPhone(int from, @NotNull String openId) {
        // The repository takes phone, code, openId and then from last, in a different order from
        // this method's parameters.
        return this.repo.thirdBindTel(String.valueOf(this.phone.get()), String.valueOf(this.code.get()), openId, from);
    }
}
