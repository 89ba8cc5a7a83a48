package app.core;

import kotlin.Metadata;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0000\u000e\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\b\u0003\u0010\u0000\u001a\u00020\u0001\"\u0004\b\u0000\u0010\u0002H\n\u00a2\u0006\u0002\b\u0003\u00a8\u0006\u0004"},
   d2 = {"<anonymous>", "", "R", "run", "androidx/work/ListenableFutureKt$await$2$1"},
   k = 3,
   mv = {1, 1, 13}
)
public final class AwaitCompletionRunnable3 implements Runnable {
   final CancellableCoroutineContinuation $continuation;
   final ListenableFuture $this_await;

   public AwaitCompletionRunnable3(CancellableCoroutineContinuation continuation, ListenableFuture future) {
      this.$continuation = continuation;
      this.$this_await = future;
   }

   @Override
   public final void run() {
      try {
         CoroutineContinuation target = (CoroutineContinuation)this.$continuation;
         Object value = this.$this_await.get();
         ResultBox.Companion companion = ResultBox.Companion;
         target.resumeWith(ResultBox.create(value));
      } catch (Throwable e) {
         Throwable rootCause = e.getCause();
         Throwable cause = rootCause;
         if (rootCause == null) {
            cause = e;
         }

         if (e instanceof CancellationException) {
            this.$continuation.cancel(cause);
         } else {
            CoroutineContinuation target = (CoroutineContinuation)this.$continuation;
            ResultBox.Companion companion = ResultBox.Companion;
            target.resumeWith(ResultBox.create(ResultFailures.createFailure(cause)));
         }
      }

   }
}
