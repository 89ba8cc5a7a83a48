/*
 * Turns the binder that a bound service delivers into a ServiceProxy, built from the stub
 * interface and the component name, and hands that proxy to subclasses through onServiceReady.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class BinderServiceConnection implements ServiceConnection {
	
	@Override
	public final void  onServiceConnected(final ComponentName name, final IBinder binder) {
		final ServiceProxy serviceProxy = new ServiceProxy(BinderStubs.ServiceStub.asInterface(binder), name) {
		};
		onServiceReady(name, serviceProxy);
	}
	
	public abstract void onServiceReady(final ComponentName name, final ServiceProxy service);
}
