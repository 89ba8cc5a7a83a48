/*
 * Extends the androidx TaskExecutor with a two-thread pool for disk work and a main-looper Handler
 * for posting to the main thread. The Handler is created lazily on the first post, using
 * double-checked locking on a volatile field.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DiskIoMainThreadExecutor extends TaskExecutor
{
	private final Object lock = new Object();
	private final ExecutorService diskIoExecutor;
	@Nullable private volatile Handler mainHandler;

	public DiskIoMainThreadExecutor() {
		// Threads are named arch_disk_io_0, arch_disk_io_1 and so on, because the counter is
		// incremented once per thread the pool creates.
		this.diskIoExecutor = Executors.newFixedThreadPool(2, new ThreadFactory() {
			private static final String THREAD_NAME_FORMAT = "arch_disk_io_%d";
			private final AtomicInteger threadCounter = new AtomicInteger(0);

			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r);
				thread.setName(String.format(THREAD_NAME_FORMAT, threadCounter.getAndIncrement()));
				return thread;
			}
		});
	}

	@Override
	public void executeOnDiskIO(Runnable runnable) {
		diskIoExecutor.execute(runnable);
	}

	@Override
	public void postToMainThread(Runnable runnable) {
		// The second null check under the lock stops two racing callers from each creating a
		// Handler. Because the field is volatile, a thread that skips the lock still sees a fully
		// constructed Handler.
		if (mainHandler == null) {
			synchronized (lock) {
				if (mainHandler == null) {
					mainHandler = new Handler(Looper.getMainLooper());
				}
			}
		}
		//noinspection ConstantConditions
		mainHandler.post(runnable);
	}

	@Override
	public boolean isMainThread() {
		// True only when the calling thread is the main looper's thread.
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}
}
