// Stand-in for the Custom Tabs service interface (browser service that can't be had here): the
// interface, its in-process stub a_2 (registered under the service descriptor) and the proxy a_3.
package a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface b_2 extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    /**
     * Unlike a generated AIDL stub, this one overrides no onTransact, so it handles no interface
     * calls.
     */
    abstract class a_2 extends Binder implements b_2 {
        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class a_3 implements b_2 {
            private final IBinder remote;

            public a_3(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
