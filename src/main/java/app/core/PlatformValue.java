package app.core;

import android.os.Build;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds min, max and current state. On Lollipop and later the current state is mirrored into a
 * platform object from PlatformCompat. The current state is not clamped to the min..max range.
 */
public abstract class PlatformValue {

	private final int minState;
	private final int maxState;
	private int currentState;

	private Object platformObject;
	private ChangeListener listener;

	/**
	 * Instantiates a value instance with the specified values and current state.
	 *
	 * @param minState The first value
	 * @param maxState The second value
	 * @param currentState The current state
	 */
	public PlatformValue(int minState, int maxState, int currentState) {
		this.minState = minState;
		this.maxState = maxState;
		this.currentState = currentState;
	}

	/**
	 * Returns the current state.
	 *
	 * @return The current state
	 */
	public final int getCurrentState() {
		return currentState;
	}

	/**
	 * Returns the first value given at construction.
	 *
	 * @return The first value
	 */
	public final int getMinState() {
		return minState;
	}

	/**
	 * Returns the second value given at construction.
	 *
	 * @return The second value
	 */
	public final int getMaxState() {
		return maxState;
	}

	/**
	 * Sets the current state, forwards it to the platform object and notifies
	 * the listener.
	 *
	 * @param currentState The current state
	 */
	public final void setCurrentState(int currentState) {
		this.currentState = currentState;
		Object platform = getPlatformObject();
		// Below Lollipop only the field changes, but the listener is still notified.
		if (platform!=null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			PlatformCompat.setState(platform, currentState);
		}

		// Notified on every set, even when the value is unchanged.
		if (listener != null) {
			listener.onChanged(this);
		}
	}

	/**
	 * Sets a listener for the value.
	 *
	 * @param listener The listener
	 */
	public void setListener(ChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns the platform object, creating it on first use; always null
	 * before Lollipop.
	 *
	 * @return A value, or null
	 */
	public Object getPlatformObject() {
		if (platformObject==null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Created with the state as it is at the first call. Later changes from the platform
			// arrive only through the callbacks. The min and max fields stay final.
			platformObject = PlatformCompat.create(minState, maxState, currentState,
			new PlatformCompat.Callback() {
				@Override
				public void onMinChanged(int state) {
					PlatformValue.this.onMinChanged(state);
				}

				@Override
				public void onMaxChanged(int state) {
					PlatformValue.this.onMaxChanged(state);
				}
			});
		}
		return platformObject;
	}

	/**
	 * Called from the platform object's callback.
	 *
	 * @param min The value passed by the platform object
	 */
	public void onMinChanged(int min) {

	}

	/**
	 * Called from the platform object's callback.
	 *
	 * @param max The value passed by the platform object
	 */
	public void onMaxChanged(int max) {

	}

	/**
	 * Listener notified when the current state is set.
	 */
	public static abstract class ChangeListener {

		/**
		 * Event when the value changes.
		 *
		 * @param value The value
		 */
		public abstract void onChanged(PlatformValue value);

	}

	/**
	 * Source retention, so it has no effect at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
	public @interface Restricted {

	}

	/**
	 * These constants repeat the LayoutMode values.
	 */
	public static final int MODE_DEFAULT = LayoutMode.MODE_DEFAULT;

	public static final int MODE_ALT = LayoutMode.MODE_ALT;

	public static final int MODE_CUSTOM = LayoutMode.MODE_CUSTOM;

}
