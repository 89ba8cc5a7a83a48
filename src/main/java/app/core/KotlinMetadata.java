package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The SDK's name for the metadata annotation the Kotlin compiler puts on its classes.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KotlinMetadata {
    int[] mv() default {};

    int[] bv() default {};

    int k() default 1;

    String[] d1() default {};

    String[] d2() default {};
}
