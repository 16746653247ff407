/*
 * Receives sign-in callback calls over Binder. The constructor registers the object under the
 * ISignInCallbacks descriptor, and onTransact checks each incoming call's interface, reads the
 * arguments for its code from the parcel and answers with an empty success reply.
 */
package app.signin.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import r4.e_2;
import r4.f_2;
import r4.k_2;

public class SignInCallbackStub extends Binder implements IInterface {
    public SignInCallbackStub() {
        this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions that Binder handles first;
        // ordinary codes must carry the matching interface token, or enforceInterface throws.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            boolean onTransact = super.onTransact(code, data, reply, flags);
            if (onTransact) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        // This cast runs for every code that reaches it, so a subclass must also be an f_2.
        e_2 signInCallbacks = (f_2) this;
        switch (code) {
            case 3:
                a4.b_2 accountResponse = ParcelReader.readOptional(data, a4.b_2.CREATOR);
                r4.b_2 signInRecord = ParcelReader.readOptional(data, r4.b_2.CREATOR);
                break;
            case 4:
            case 6:
                Status status = ParcelReader.readOptional(data, Status.CREATOR);
                break;
            case 7:
                Status status2 = ParcelReader.readOptional(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelReader.readOptional(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                k_2 signResult = ParcelReader.readOptional(data, k_2.CREATOR);
                signInCallbacks.z(signResult);
                break;
            // Unknown codes return false without writing a reply, so the caller learns that the
            // call was not handled.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
