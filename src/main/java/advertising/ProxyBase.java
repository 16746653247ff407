/*
 * Holds a Binder handle and runs one transaction on it, handing back the reply parcel for the
 * caller to read and recycle.
 */
package advertising;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase implements IInterface {
    public final IBinder remote;

    public ProxyBase(IBinder remote) {
        this.remote = remote;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // the caller reads any result.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // data is recycled on every path, so callers must not touch it after transact returns
            // or throws.
            data.recycle();
        }
    }
}
