package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The Kotlin compiler's class metadata, under the names TransferActionViewModel gives its members.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassMetadata {
    String[] names() default {};

    String data() default "";

    int[] version() default {};

    int kind() default 1;

    int[] extraFlags() default {};
}
