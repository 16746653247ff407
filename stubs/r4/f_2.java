// Stand-in for Play services' sign-in callbacks binder (sign-in service that can't be had here): the
// receiving stub; the signing-in client supplies z.
package r4;

import app.signin.callback.SignInCallbackStub;

public abstract class f_2 extends SignInCallbackStub implements e_2 {
}
