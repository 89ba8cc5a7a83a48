/*
 * Source-only annotation holding the int mode constants 0, 1 and 2; nothing of it remains at
 * runtime.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LayoutMode {

	public static final int MODE_DEFAULT = 0;

	public static final int MODE_ALT = 1;

	public static final int MODE_CUSTOM = 2;

}
