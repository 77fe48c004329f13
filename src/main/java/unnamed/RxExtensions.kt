/*
 * Compiles under the JVM class name RxExtensionsKtx, so it doesn't clash with the RxExtensionsKt
 * class in this package. Every function here forwards to that class.
 */
@file:JvmName("RxExtensionsKtx")

package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The Kotlin forms (top-level and extension) of the helpers in RxExtensionsKt.
 */
fun <T> parseAndAddView(single: Scheduler, context: Context, resultSupplier: () -> T, function: (T) -> Unit) =
    RxExtensionsKt.parseAndAddView(single, context, resultSupplier, function)

/**
 * The extension compiles to the same static signature as the top-level parseAndAddView (Scheduler,
 * Context, two functions), so it needs its own JVM name.
 */
@JvmName("parseAndAddViewOn")
fun <T> Scheduler.parseAndAddView(context: Context, resultSupplier: () -> T, function: (T) -> Unit) =
    RxExtensionsKt.parseAndAddView(this, context, resultSupplier, function)

fun <T> Single<T>.autoDisposedSingle(owner: LifecycleOwner): SingleSubscribeProxy<T> = RxExtensionsKt.autoDisposedSingle(this, owner)

/**
 * Same signature clash as the extension autoDisposedSingle (Single, LifecycleOwner), hence the
 * distinct JVM name.
 */
@JvmName("autoDisposedSingleOf")
fun <T> autoDisposedSingle(single: Single<T>, owner: LifecycleOwner): SingleSubscribeProxy<T> = RxExtensionsKt.autoDisposedSingle(single, owner)

/**
 * Another name for autoDisposedSingle.
 */
fun <T> Single<T>.autoDisposed(owner: LifecycleOwner): SingleSubscribeProxy<T> = RxExtensionsKt.autoDisposedSingle(this, owner)

/**
 * Another name for autoDisposedSingle.
 */
fun <T> Single<T>.bindLifecycle(owner: LifecycleOwner): SingleSubscribeProxy<T> = RxExtensionsKt.autoDisposedSingle(this, owner)

fun <T> asyncComputation2Main(single: Single<T>): Single<T> = RxExtensionsKt.asyncComputation2Main(single)
