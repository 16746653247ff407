/*
 * Binder calls that fetch an advertising ID and two limit-ad-tracking flags from a remote service.
 */
package advertising;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTracking() throws RemoteException;

    boolean isLimitAdTrackingChecked() throws RemoteException;
}
