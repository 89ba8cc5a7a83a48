package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The Kotlin compiler's class metadata, under the names these files give its members.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CompilerMetadata {
    int kind() default 1;

    int[] flags() default {};

    int[] version() default {};

    String strings() default "";

    String[] signatures() default {};
}
