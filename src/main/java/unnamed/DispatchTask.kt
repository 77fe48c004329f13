/*
 * These helpers resume a DispatchedTask by taking its stored state, turning it into a success or
 * failure Result, and handing it to the delegate according to one of three mode constants.
 * resumeWithMode chooses the route. It sends the task to the dispatcher when dispatch is needed,
 * or runs it on the current thread through the unconfined event loop. Otherwise it calls resume
 * directly. runUnconfinedEventLoop wraps a resume with a use-count increment and then drains
 * queued unconfined events.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/** 不可取消的调度模式，结果直接交给continuation */
@PublishedApi
internal const val MODE_ATOMIC = 0

/** 可取消的调度模式 */
@PublishedApi
internal const val MODE_CANCELLABLE = 1

/** 未调度模式：在当前线程中切换协程上下文后直接恢复 */
@PublishedApi
internal const val MODE_UNDISPATCHED = 2

/**
 * MODE_UNDISPATCHED counts as neither cancellable nor dispatched, so resumeWithMode always resumes
 * it directly.
 */
val Int.isCancellableMode: Boolean get() = this == MODE_CANCELLABLE
val Int.isDispatchedMode: Boolean get() = this == MODE_ATOMIC || this == MODE_CANCELLABLE

/**
 * 调度任务结果恢复机制
 * <p>
 * 取出DispatchedTask任务的执行结果，必要时恢复异常的栈信息，
 * 再根据不同的恢复模式（不可取消模式、可取消模式或未调度模式）恢复delegate。
 *
 * @param T 任务结果类型参数
 * @param delegate 要恢复的continuation
 * @param useMode 恢复模式
 */
internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, useMode: Int) {
    val state = takeState()
    val exception = getExceptionalResult(state)?.let {
        // Stack recovery applies only when RECOVER_STACK_TRACES is on and the delegate is a
        // CoroutineStackFrame. Otherwise the exception passes through unchanged.
        if (RECOVER_STACK_TRACES && delegate is CoroutineStackFrame) recoverFromStackFrame(it, delegate) else it
    }
    val result = if (exception != null) {
        Result.failure<T>(exception)
    } else {
        Result.success(getSuccessfulResult<T>(state))
    }
    when (useMode) {
        MODE_ATOMIC -> delegate.resumeWith(result)
        MODE_CANCELLABLE -> delegate.resumeCancellableWith(result)
        MODE_UNDISPATCHED -> {
            // This mode requires a DispatchedContinuation delegate, and any other type fails the
            // cast.
            val dispatched = delegate as DispatchedContinuation<T>
            val context = dispatched.context
            // The thread context is switched for the inner resume and restored in finally, even
            // when resumeWith throws.
            val oldValue = updateThreadContext(context, dispatched.countOrElement)
            try {
                dispatched.continuation.resumeWith(result)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        }
        else -> error("Invalid mode $useMode")
    }
}

/**
 * 按给定模式调度任务
 * <p>
 * 若delegate是DispatchedContinuation且模式兼容，则在需要时交给调度器，
 * 否则在当前线程上恢复；其余情况直接恢复。
 *
 * @param mode 恢复模式
 */
internal fun <T> DispatchedTask<T>.resumeWithMode(mode: Int) {
    val delegate = this.delegate
    // Example: mode 1 on a task whose resumeMode is 0 fails the cancellability match, so it is
    // resumed directly instead of dispatched.
    if (mode.isDispatchedMode && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            // 将此任务调度到所需的上下文
            dispatcher.dispatch(context, this)
        } else {
            resumeUnconfined()
        }
    } else {
        resume(delegate, mode)
    }
}

/**
 * 在当前线程上恢复任务
 * <p>
 * 未受限事件循环已在运行时把任务放入其队列，否则启动事件循环并以未调度模式恢复。
 */
internal fun DispatchedTask<*>.resumeUnconfined() {
    // 在当前线程上直接运行此事件循环
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // When an unconfined loop is already running on this thread, the task is queued instead of
    // resumed inline, so resumes do not nest.
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(this)
    } else {
        runUnconfinedEventLoop(eventLoop) {
            resume(delegate, MODE_UNDISPATCHED)
        }
    }
}

/**
 * 以异常恢复continuation
 * <p>
 * 开启栈恢复且continuation为CoroutineStackFrame时，先恢复异常的栈信息。
 *
 * @param delegate 要恢复的continuation
 * @param exception 异常
 */
fun <T> resumeWithException(delegate: Continuation<T>, exception: Throwable) {
    delegate.resumeWith(Result.failure(
        if (RECOVER_STACK_TRACES && delegate is CoroutineStackFrame) recoverFromStackFrame(exception, delegate) else exception
    ))
}

/**
 * 运行未受限的事件循环
 * <p>
 * 执行给定的代码块，然后处理未受限事件直到队列为空；
 * 执行期间事件循环的未受限使用计数加一。
 *
 * @param eventLoop 事件循环实例，提供使用计数管理
 * @param block 要执行的代码块
 */
internal inline fun DispatchedTask<*>.runUnconfinedEventLoop(eventLoop: EventLoop, block: () -> Unit) {
    eventLoop.incrementUseCount(true)
    try {
        block()
        // The empty body keeps draining queued unconfined events until processUnconfinedEvent
        // returns false.
        do {
        } while (eventLoop.processUnconfinedEvent())
    } catch (e: Throwable) {
        // 尽可能捕获异常，内部错误、OOM、栈溢出
        handleFatalException(e, null)
    } finally {
        // This is paired with the increment above and runs in finally, so the use count is
        // restored after a caught fatal exception too.
        eventLoop.decrementUseCount(true)
    }
}
