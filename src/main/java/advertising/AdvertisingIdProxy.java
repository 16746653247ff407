/*
 * Client-side Binder proxy that turns each interface method into one transaction on the remote
 * service. Every call writes the same interface token and sends a method-specific code through
 * ProxyBase.transact, which recycles the request and checks for a remote exception. The call then
 * reads one value from the reply and recycles the reply.
 */
package advertising;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends ProxyBase implements AdvertisingIdInterface {
    public AdvertisingIdProxy(IBinder remote) {
        super(remote);
    }

    @Override // advertising.AdvertisingIdInterface
    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Code 1 selects the ID call, and codes 6 and 2 select the flag calls below; each code
        // must match the service's own numbering.
        Parcel reply = transact(data, 1);
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override // advertising.AdvertisingIdInterface
    public final boolean isLimitAdTracking() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transact(data, 6);
        // The boolean arrives as an int, and any nonzero value means true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override // advertising.AdvertisingIdInterface
    public final boolean isLimitAdTrackingChecked() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Boolean argument true, written as an int
        data.writeInt(1);
        Parcel reply = transact(data, 2);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
