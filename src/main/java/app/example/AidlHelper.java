/*
 * Defines a binder interface whose only member is the inherited asBinder, with a Stub that
 * registers itself under a descriptor string and a Proxy that wraps a binder from elsewhere.
 * asInterface chooses between them by asking the binder for a local interface registered under
 * that same descriptor.
 */
package app.example;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The interface of a bound service, in the form an AIDL interface takes.
 */
public interface AidlHelper extends IInterface {

    abstract class Stub extends Binder implements AidlHelper {
        /**
         * queryLocalInterface looks objects up by this exact string, so the stub and any lookup
         * must agree on it.
         */
        private static final String DESCRIPTOR = "app.example.AidlHelper";

        public Stub() {
            // This registration lets queryLocalInterface return the stub; without it, asInterface
            // would wrap even a same-process stub in a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object where the binder is in this process, else a proxy for the remote one.
         */
        public static AidlHelper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AidlHelper) {
                return (AidlHelper) local;
            }
            // A binder with no matching local interface, such as a plain Binder, is wrapped, and
            // the proxy's asBinder gives that same binder back.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements AidlHelper {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
