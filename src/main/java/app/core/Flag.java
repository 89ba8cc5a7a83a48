/*
 * Annotation with names and values arrays, a target class, and priority, limit and isRequired
 * settings with defaults.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public @interface Flag {
	int VALUE_3 = 3;
	int VALUE_1 = 1;
	int VALUE_5 = 5;
	int VALUE_4 = 4;
	int VALUE_2 = 2;
	String[] names();

	String[] values();

	int priority() default VALUE_1;

	Class target();

	int limit() default VALUE_1;

	/**
	 * SOURCE retention means the compiler discards this marker.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface SourceOnlyMarker {
	}

	boolean isRequired() default false;
}
