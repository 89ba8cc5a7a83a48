package app.core;

import android.content.Context;

import java.io.Serializable;

/**
 * Lifecycle callbacks that receive a context.
 */
@Deprecated
public interface ContextLifecycle extends Serializable {
	/**
	 * Called when the class is initially created.
	 * 
	 * @param context context to pass to the class.
	 */
	void onInit(Context context);
	
	/**
	 * Called if the existing component is attached.
	 * 
	 * @param context context to pass to the class.
	 */
	void onAttach(Context context);
	
	/**
	 * Called when the existing component is about to be detached.
	 * 
	 * @param context context to pass to the class.
	 */
	void onDetach(Context context);
}
