package app.core;

import kotlin.Metadata;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.InlineMarker;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import androidx.annotation.RestrictTo;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0000\f\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a!\u0010\u0000\u001a\u0002H\u0001\"\u0004\b\u0000\u0010\u0001*\b\u0012\u0004\u0012\u0002H\u00010\u0002H\u0087H\u00f8\u0001\u0000\u00a2\u0006\u0002\u0010\u0003\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0004"},
   d2 = {"await", "R", "Lcom/google/common/util/concurrent/ListenableFuture;", "(Lcom/google/common/util/concurrent/ListenableFuture;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "work-runtime-ktx_release"},
   k = 2,
   mv = {1, 1, 13}
)
public final class ListenableFutureKt {
   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
   @Nullable
   private static final Object awaitUnchecked(@NotNull final ListenableFuture future, @NotNull Continuation continuation) {
      try {
         if (future.isDone()) {
            try {
               return future.get();
            } catch (ExecutionException e) {
               Throwable cause = e.getCause();
               if (cause == null) {
                  throw (Throwable) e;
               }

               throw cause;
            }
         }

         InlineMarker.mark(0);
         CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
         cancellable.initCancellability();
         final CancellableContinuation cancellableContinuation = (CancellableContinuation)cancellable;
         future.addListener(new Runnable() {
            public final void run() {
               try {
                  Continuation target = (Continuation)cancellableContinuation;
                  Object value = future.get();
                  ResultBox.Companion companion = ResultBox.Companion;
                  target.resumeWith(ResultBox.create(value));
               } catch (Throwable e) {
                  Throwable rootCause = e.getCause();
                  Throwable cause = rootCause;
                  if (rootCause == null) {
                     cause = e;
                  }

                  if (e instanceof CancellationException) {
                     cancellableContinuation.cancel(cause);
                  } else {
                     Continuation target = (Continuation)cancellableContinuation;
                     ResultBox.Companion companion = ResultBox.Companion;
                     target.resumeWith(ResultBox.create(ResultKt.createFailure(cause)));
                  }
               }

            }
         }, (Executor)SameThreadExecutor.INSTANCE);
         Object result = cancellable.getResult();
         if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
         }

         InlineMarker.mark(1);
         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
   @Nullable
   public static final <R> Object await(@NotNull final ListenableFuture<R> future, @NotNull Continuation<? super R> continuation) {
      try {
         if (future.isDone()) {
            try {
               return future.get();
            } catch (ExecutionException e) {
               Throwable cause = e.getCause();
               if (cause == null) {
                  throw (Throwable) e;
               }

               throw cause;
            }
         }

         CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
         cancellable.initCancellability();
         final CancellableContinuation cancellableContinuation = (CancellableContinuation)cancellable;
         future.addListener(new Runnable() {
            public final void run() {
               try {
                  Continuation target = (Continuation)cancellableContinuation;
                  Object value = future.get();
                  ResultBox.Companion companion = ResultBox.Companion;
                  target.resumeWith(ResultBox.create(value));
               } catch (Throwable e) {
                  Throwable rootCause = e.getCause();
                  Throwable cause = rootCause;
                  if (rootCause == null) {
                     cause = e;
                  }

                  if (e instanceof CancellationException) {
                     cancellableContinuation.cancel(cause);
                  } else {
                     Continuation target = (Continuation)cancellableContinuation;
                     ResultBox.Companion companion = ResultBox.Companion;
                     target.resumeWith(ResultBox.create(ResultKt.createFailure(cause)));
                  }
               }

            }
         }, (Executor)SameThreadExecutor.INSTANCE);
         Object result = cancellable.getResult();
         if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
         }

         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
