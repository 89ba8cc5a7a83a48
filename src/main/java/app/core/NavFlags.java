/*
 * Groups five numbered navigation directions, 1 through 5, and two string keys.
 */
package app.core;

public interface NavFlags {
    int DIRECTION_FORWARD = 1;
    int DIRECTION_BACK = 2;
    int DIRECTION_REPLACE = 3;
    int DIRECTION_CLEAR = 4;
    int DIRECTION_RESET = 5;

    String NAV_PREFIX = "cpf.nav";
    String NAVIGATED_FORWARD = "navigated_forward";
}
