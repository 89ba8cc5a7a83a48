/*
 * Annotation with a count attribute that defaults to 3 when omitted.
 */
package app.core;

public @interface Retryable {
    int count() default 3;
}
