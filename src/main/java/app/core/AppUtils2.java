/*
 * A non-instantiable class: its constructor is private and it declares no other members.
 */
package app.core;

public final class AppUtils2 {

    private AppUtils2() {
    }
}
