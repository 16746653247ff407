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

    /**
     * Always recycles the outgoing parcel. The caller owns the returned reply and must recycle it.
     * readException rethrows an exception sent back by the remote side.
     */
    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
