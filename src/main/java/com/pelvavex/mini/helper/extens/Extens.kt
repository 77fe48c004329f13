/*
 * Kotlin extension functions, named for the screens that call them, each forwarding to a static
 * helper in RxExtensKt. JvmName gives these functions the Java class ExtensKt. The delay
 * parameters default to 0, and several of the names, such as async and asyncSingle or
 * bindLifeCycle and bindToLifecycle, forward to the same helper. Only bindLoading adds its own
 * steps: it shows the loading dialog on subscribe and dismisses it in doFinally.
 */
@file:JvmName("ExtensKt")

package com.pelvavex.mini.helper.extens

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.pelvavex.mini.model.data.BaseJson
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import unnamed.LoadingDialog2

/*
 * Kotlin forms of the RxExtensKt helpers, as the screens call them.
 */

fun <T> Single<T>.async(withDelay: Long = 0L): Single<T> = RxExtensKt.asyncSingle(this, withDelay)

/**
 * Same call as async under another name.
 */
fun <T> Single<T>.asyncSingle(withDelay: Long = 0L): Single<T> = RxExtensKt.asyncSingle(this, withDelay)

/**
 * Forwards to RxExtensKt.checkSuccessJson and keeps the BaseJson wrapper in the result type.
 */
fun <T> Single<BaseJson<T>>.checkSuccessJson(): Single<BaseJson<T>> = RxExtensKt.checkSuccessJson(this)

fun <T> Single<T>.asyncBindSingle(owner: LifecycleOwner, withDelay: Long = 0L): SingleSubscribeProxy<T> =
    RxExtensKt.asyncBindSingle(this, owner, withDelay)

/**
 * Forwards with the given delay. Callers without a delay get 0.
 */
fun <T> Single<BaseJson<T>>.bindJsonSingle(owner: LifecycleOwner, withDelay: Long = 0L): SingleSubscribeProxy<BaseJson<T>> =
    RxExtensKt.bindJsonSingle(this, owner, withDelay)

/**
 * A non-extension form for callers that hold the Single as an argument. It always passes a delay
 * of 0, and JvmName gives it its own Java method name.
 */
@JvmName("bindJsonSingleOf")
fun <T> bindJsonSingle(single: Single<BaseJson<T>>, owner: LifecycleOwner): SingleSubscribeProxy<BaseJson<T>> =
    RxExtensKt.bindJsonSingle(single, owner, 0L)

fun <T> Single<T>.autoDisposeSingle(owner: LifecycleOwner): SingleSubscribeProxy<T> = RxExtensKt.bindLifeCycle(this, owner)

/**
 * Despite its name, this takes a Single and binds it exactly as autoDisposeSingle does. Kotlin
 * picks this overload or the Flowable one by the receiver type.
 */
fun <T> Single<T>.autoDisposeFlowable(owner: LifecycleOwner): SingleSubscribeProxy<T> = RxExtensKt.bindLifeCycle(this, owner)

fun <T> Flowable<T>.autoDisposeFlowable(owner: LifecycleOwner): FlowableSubscribeProxy<T> = RxExtensKt.autoDisposeFlowable(this, owner)

fun <T> Single<T>.bindLifeCycle(owner: LifecycleOwner): SingleSubscribeProxy<T> = RxExtensKt.bindLifeCycle(this, owner)

fun <T> Single<T>.bindToLifecycle(owner: LifecycleOwner): SingleSubscribeProxy<T> = RxExtensKt.bindLifeCycle(this, owner)

/**
 * This overload has the same name as the Single version, and the Observable receiver selects the
 * ObservableSubscribeProxy result.
 */
fun <T> Observable<T>.bindToLifecycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> = RxExtensKt.bindLifeCycle(this, owner)

/**
 * Shows the loading dialog while the request runs, on the main thread, bound to the page.
 */
fun <T> Single<T>.bindLoading(fragment: Fragment): SingleSubscribeProxy<T> =
    RxExtensKt.asyncSingle(this, 0L)
        .doOnSubscribe { fragment.activity?.let { LoadingDialog2.show(it) } }
        .doFinally { LoadingDialog2.dismiss() }
        .let { RxExtensKt.bindLifeCycle(it, fragment) }

/**
 * Runs the request in the background, ignoring its result.
 */
fun <T> Single<T>.execute(): Disposable = RxExtensKt.subscribeIgnoringResult(RxExtensKt.asyncIO(this, 0L))

/**
 * Returns whatever RxExtensKt.get gives for this LiveData, typed as nullable.
 */
fun <T> MutableLiveData<T>.getLiveValue(): T? = RxExtensKt.get(this)

fun <T> MutableLiveData<T>.setLiveValue(value: T?) = RxExtensKt.set(this, value)

/**
 * JvmName is needed because this function and the extension above would both compile to
 * setLiveValue(MutableLiveData, Object) in ExtensKt.
 */
@JvmName("setLiveValueOf")
fun <T> setLiveValue(liveData: MutableLiveData<T>, value: T?) = RxExtensKt.set(liveData, value)
