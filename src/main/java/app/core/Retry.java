package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation class for retry behaviour configuration.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Retry {

    /**
     * How much total executions of annotated method will be made.
     *
     * @return Total number of executions.
     */
    int count() default 3;
}
