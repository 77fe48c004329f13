/*
 * Holds the new password the layout binds; resetPassword reads it when called and pairs it with
 * the phone and code passed in.
 */
package com.pelvavex.mini.view.login.viewmodel;

import androidx.databinding.ObservableField;

import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.viewmodel.BaseViewModel;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import unnamed.AuthRepository;

/**
 * Forgot password, second step: the new password, sent with the phone and the code checked before.
 */
public final class NewPwdViewModel extends BaseViewModel {
    @NotNull
    public final AuthRepository repo;
    @NotNull
    public final ObservableField<String> password = new ObservableField<>("");

    public NewPwdViewModel(@NotNull AuthRepository repo) {
        this.repo = repo;
    }

    @NotNull
    public final ObservableField<String> getPassword() {
        return this.password;
    }

    @NotNull
    public final Single<BaseJson<String>> resetPassword(@NotNull String phone, @NotNull String code) {
        // The repository takes phone, password and then code, so the password sits between the two
        // values passed in.
        return this.repo.resetPassword(phone, String.valueOf(this.password.get()), code);
    }
}
