/*
 * Builds a Runnable that replaces the navigation path with this action's target and tag, then
 * finishes the given activity with no transition animation. When run off the main thread, it posts
 * the same steps to a main-looper Handler, so the work always happens on the main thread.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FinishActivityAction extends ActivityRunnableBase {

	private WebContent target;

	public WebContent getTarget() {
		return target;
	}

	public void setTarget(WebContent target) {
		this.target = target;
	}

	@Override
	public Runnable createFinishRunnable(final Activity activity) {
		return new Runnable() {
			@Override
			public void run() {
				// Runs inline on the main thread. Otherwise an identical block is posted to the
				// main looper.
				if (Looper.myLooper() == Looper.getMainLooper()) {
					AmountStore.replacePathWithArgAndTag(getPath(), activity, target, getTag());
					activity.finish();
					// Passing 0, 0 removes both enter and exit animations.
					activity.overridePendingTransition(0, 0);
				} else {
					Handler handler = new Handler(Looper.getMainLooper());
					handler.post(new Runnable() {
						@Override
						public void run() {
							AmountStore.replacePathWithArgAndTag(getPath(), activity, target, getTag());
							activity.finish();
							activity.overridePendingTransition(0, 0);
						}
					});
				}
			}
		};
	}
}

// vim: tabstop=4 noexpandtab
