/*
 * Turns a raw service binding into a ServiceSession that subclasses receive in onServiceBound.
 * Subclasses still implement onServiceDisconnected themselves.
 */
package app.example;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class ServiceConnectionCallback implements ServiceConnection {

    public abstract void onServiceBound(ComponentName componentName, ServiceSession serviceSession);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Each connection builds a new session from the binder converted through
        // AidlHelper.Stub.asInterface, paired with the component name.
        onServiceBound(componentName, new ServiceSession(AidlHelper.Stub.asInterface(iBinder), componentName) {});
    }
}
