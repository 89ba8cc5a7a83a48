/*
 * Concrete subclass of CompatBase that adds no members or behaviour of its own.
 */
package app.core;

public class DeviceCompat extends CompatBase {
}
