/*
 * The two outcomes of SDK initialization, completed or failed, as a closed hierarchy.
 */
package app.core

sealed class SDKInitializationStatus {
    class SDKInitializationCompleted: SDKInitializationStatus()
    class SDKInitializationFailed: SDKInitializationStatus()
}
