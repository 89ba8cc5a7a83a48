package app.core;

import java.util.concurrent.Callable;
import kotlin.Metadata;
import kotlin.Unit;

// Runs the device registration as a background job and yields Unit.
@Metadata(d2 = {"<anonymous>", "", "call"}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", bv = {1, 0, 3}, k = 3,
    mv = {1, 1, 15})
final class DeviceRegistrationCallable<V> implements Callable {

    public static final DeviceRegistrationCallable INSTANCE = new DeviceRegistrationCallable<>();

    public DeviceRegistrationCallable() {
    }

    @Override
    public Object call() throws Exception {
        register();
        return Unit.INSTANCE;
    }

    public final void register() throws Exception {
        new DeviceRegistration().register();
    }
}
