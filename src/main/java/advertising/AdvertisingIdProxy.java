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
        Parcel parcelObtain = Parcel.obtain();
        // The token must match the service descriptor, or the remote side rejects the call.
        parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 1 replies with the id string, which may be null.
        Parcel parcelTransact = transact(parcelObtain, 1);
        String string = parcelTransact.readString();
        parcelTransact.recycle();
        return string;
    }

    @Override // advertising.AdvertisingIdInterface
    public final boolean isLimitAdTracking() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 6 replies with an int, where any nonzero value means true.
        Parcel parcelTransact = transact(parcelObtain, 6);
        int i = ParcelCodec.marker;
        boolean z = parcelTransact.readInt() != 0;
        parcelTransact.recycle();
        return z;
    }

    @Override // advertising.AdvertisingIdInterface
    public final boolean isLimitAdTrackingChecked() throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = ParcelCodec.marker;
        // Boolean argument true, written as an int
        parcelObtain.writeInt(1);
        Parcel parcelTransact = transact(parcelObtain, 2);
        boolean z = parcelTransact.readInt() != 0;
        parcelTransact.recycle();
        return z;
    }
}
