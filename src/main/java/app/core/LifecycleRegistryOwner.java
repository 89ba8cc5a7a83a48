/*
 * Deprecated LifecycleOwner variant that also hands callers its non-null LifecycleRegistry.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface LifecycleRegistryOwner extends LifecycleOwner {
    @NonNull
    LifecycleRegistry getLifecycleRegistry();
}
