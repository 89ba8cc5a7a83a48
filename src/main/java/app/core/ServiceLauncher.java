/*
 * Contract for a named service that initializes from a flag and a context, reporting a
 * ServiceResult through a callback.
 */
package app.core;

import android.content.Context;

public interface ServiceLauncher {
    public static final String DEFAULT_SERVICENAME = "Default";

    String getServiceName();

    boolean initialize(boolean z, Context context, Callback2<ServiceResult> c);
}
