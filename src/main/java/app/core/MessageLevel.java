/*
 * Three message levels, declared in lowercase as error, informational and confirmation.
 */
package app.core;

public enum MessageLevel {
    error, informational, confirmation
}
