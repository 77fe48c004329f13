/*
 * Backs the main screen: it checks for app updates by comparing dotted version strings with the
 * installed version, uploads and then clears locally stored history for logged-in users, stores
 * new history entries, and passes push registration, visitor login and province updates to the
 * repositories. The three repositories come in through the constructor and are exposed through
 * getters. Update checks run on the io scheduler and deliver on the Android main thread. History
 * writes are subscribed inside the view model and their results are not returned to callers.
 */
package com.pelvavex.mini.view.main.viewmodel;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.mini.App;
import com.pelvavex.mini.helper.extens.RxExtensKt;
import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.data.BaseData;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.model.data.CheckUpdateEntity;
import com.pelvavex.mini.model.data.ColumnHistoryEntity;
import com.pelvavex.mini.model.data.HistoryEntity;
import com.pelvavex.mini.model.data.RecordEntity;
import com.pelvavex.mini.model.data.UserInfoVo;
import com.pelvavex.mini.viewmodel.BaseViewModel;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;


import org.jetbrains.annotations.NotNull;

import unnamed.HistoryRepo;
import unnamed.NetworkUtils;
import unnamed.UpdateRepo;
import unnamed.AuthRepository;

public final class MainViewModel extends BaseViewModel {
   /**
    * Starts as an empty string, and every value it takes is printed to standard output by the
    * subscription made in the constructor.
    */
   @NotNull
   public final MutableLiveData<String> doubleBindText;
   /**
    * Starts false, and exit() sets it back to false after each event it emits.
    */
   @NotNull
   public final ObservableBoolean exitEvent;
   @NotNull
   public final HistoryRepo repo;
   @NotNull
   public final UpdateRepo updateRepo;
   @NotNull
   public final AuthRepository userRepo;

   public MainViewModel(@NotNull HistoryRepo repo, @NotNull UpdateRepo updateRepo, @NotNull AuthRepository userRepo) {
      super();
      this.repo = repo;
      this.updateRepo = updateRepo;
      this.userRepo = userRepo;
      MutableLiveData data = new MutableLiveData();
      RxExtensKt.set(data, "");
      this.doubleBindText = data;
      this.exitEvent = new ObservableBoolean(false);
      // The returned disposable is not kept, so this logging subscription is not cancelled by this
      // class.
      RxExtensKt.liveDataToFlowable(this.doubleBindText).doOnNext(s -> System.out.println("MainViewModel------\u300b" + s)).subscribe();
   }

   /**
    * Returns null when the download URL is empty or the latest version is not newer than the
    * installed one. Otherwise it sets the force flag and returns the same entity. Each version
    * string needs at least three dot-separated integer parts, or parsing throws.
    */
   private final CheckUpdateEntity analyzeVersionAndForce(CheckUpdateEntity entity) {
      if (TextUtils.isEmpty(entity.getDownloadUrl())) {
         return null;
      } else {
         String version = NetworkUtils.getVersionName(App.Companion.getApp());
         // Parts are compared as integers in order: major, then minor, then patch. Installed 1.2.3
         // against latest 1.3.0 ties on 1, then 3 <= 2 fails, so the condition is false and an
         // update is offered. A latest version of 1.2.3 makes the condition true and returns null.
         List versionList = java.util.Arrays.asList(version.split("\\."));
         List lastList = java.util.Arrays.asList(entity.getLastVersion().split("\\."));
         List minList = java.util.Arrays.asList(entity.getMinVersion().split("\\."));
         // no update unless the latest version is newer than the installed one
         if (Integer.parseInt((String)lastList.get(0)) <= Integer.parseInt((String)versionList.get(0))
                 && (Integer.parseInt((String)lastList.get(0)) != Integer.parseInt((String)versionList.get(0))
                 || Integer.parseInt((String)lastList.get(1)) <= Integer.parseInt((String)versionList.get(1))
                 && (Integer.parseInt((String)lastList.get(1)) != Integer.parseInt((String)versionList.get(1))
                 || Integer.parseInt((String)lastList.get(2)) <= Integer.parseInt((String)versionList.get(2))))) {
            return null;
         }
         // the update is forced when the installed version is older than the minimum version
         entity.setForce(!(Integer.parseInt((String)minList.get(0)) <= Integer.parseInt((String)versionList.get(0))
                 && (Integer.parseInt((String)minList.get(0)) != Integer.parseInt((String)versionList.get(0))
                 || Integer.parseInt((String)minList.get(1)) <= Integer.parseInt((String)versionList.get(1))
                 && (Integer.parseInt((String)minList.get(1)) != Integer.parseInt((String)versionList.get(1))
                 || Integer.parseInt((String)minList.get(2)) <= Integer.parseInt((String)versionList.get(2))))));
         // For minimum 1.2.5 and installed 1.2.3, the patch test 5 <= 3 fails, so force becomes
         // true. A minimum equal to the installed version leaves force false.
         return entity;
      }
   }

   @SuppressLint("CheckResult")
   @NotNull
   public final Single<CheckUpdateEntity> checkUpdate() {
      // The repository call is subscribed on io, the entity is analysed there, and the result is
      // delivered on the main thread for UI use.
      return this.updateRepo.checkUpdate().subscribeOn(Schedulers.io()).flatMap(it -> Single.just(analyzeVersionAndForce(it))).observeOn(AndroidSchedulers.mainThread());
   }

   @NotNull
   public final Single<BaseJson<String>> commitProvince(@NotNull String id) {
      // only the id argument is passed, the other fields keep their defaults
      return this.userRepo.updateUserInfo(-1, null, null, id.toString(), null, 0, null, null, null);
   }

   public final Flowable<Boolean> exit() {
      // Clearing the flag on each event returns exitEvent to false, so the next set to true counts
      // as a new event.
      return RxExtensKt.asyncFlowable(RxExtensKt.observableBooleanToFlowable(this.exitEvent), 2000L).doOnNext(event -> getExitEvent().set(false));
   }

   @NotNull
   public final MutableLiveData<String> getDoubleBindText() {
      return this.doubleBindText;
   }

   @NotNull
   public final ObservableBoolean getExitEvent() {
      return this.exitEvent;
   }

   @NotNull
   public final HistoryRepo getRepo() {
      return this.repo;
   }

   @NotNull
   public final UpdateRepo getUpdateRepo() {
      return this.updateRepo;
   }

   @NotNull
   public final AuthRepository getUserRepo() {
      return this.userRepo;
   }

   @NotNull
   public final Single<BaseData> registerPush() {
      return this.updateRepo.registerPush();
   }

   public final void uploadCourseRecord(@NotNull RecordEntity recordEntity) {
   }

   public final void uploadHistory() {
      // History is only synced when the login state is 1. Otherwise the method does nothing.
      if (AccountUtils.INSTANCE.getLoginState() == 1) {
         // Reads the whole local history list, then uploads it only when it has at least one
         // entry.
         RxExtensKt.asyncSingle(this.repo.getHistoryList(), 0L).observeOn(Schedulers.io()).flatMap(it -> {
            if (it.size() > 0) {
               return getRepo().uploadHistory(it);
            }
            // nothing to upload counts as a successful upload
            BaseJson result = new BaseJson();
            result.setCode(200);
            return Single.just(result);
         }).observeOn(Schedulers.io()).doOnSuccess(json -> {
            // Local history is cleared only after a successful response, so entries survive a
            // failed upload. Errors reach the empty error handler and are dropped.
            if (json.isSuccess()) {
               getRepo().clearHistory();
            }
         }).subscribe(json -> { }, throwable -> { });
      }

   }

   @NotNull
   public final Single<BaseJson<UserInfoVo>> visitorLogin() {
      return this.updateRepo.visitorLogin();
   }

   public final void insertHistory(@NotNull HistoryEntity entity) {
      // Fire-and-forget: the insert runs when subscribed, and its result and any error are not
      // handled here.
      RxExtensKt.asyncSingle(this.repo.insertHistory(entity), 0L).subscribe();
   }

   public final void insertColumnVideoHistory(@NotNull ColumnHistoryEntity entity) {
      // Same pattern as insertHistory, but for column video history entries.
      RxExtensKt.asyncSingle(this.repo.insertColumnVideoHistory(entity), 0L).subscribe();
   }
}
