/*
 * Annotation for types, kept in class files but not read at runtime, listing classes with a
 * required version and an enabled flag that defaults to true.
 */
package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ComponentConfig {
    boolean enabled() default true;

    Class[] classes();

    int version();
}
