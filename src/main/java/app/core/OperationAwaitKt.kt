package app.core

import androidx.work.Operation
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns at once when the future has already finished; otherwise the coroutine suspends.
 */
public suspend inline fun Operation.await(): Operation.State.SUCCESS {
    // Short-circuit early if the operation is already done.
    val future = result
    return if(future.isDone) {
        try {
            future.get()
        } catch (e: ExecutionException) {
            // Unwrap the ExecutionException thrown by ListenableFuture so the caught
            // exception matches any thrown within the coroutine.
            throw e.cause ?: e
        }
    } else {
        // The listener registered here resumes the continuation. The wait can be cancelled along
        // with the coroutine.
        suspendCancellableCoroutine { continuation ->
            future.addListener(AwaitCompletionRunnable2(continuation, future), SameThreadExecutor.INSTANCE)
        }
    }
}
