/*
 * Five network requirement levels, from NOT_REQUIRED to METERED, declared as constants only.
 */
package app.core;

public enum NetworkConstraint {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED
}
