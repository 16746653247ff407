package listeners;

import android.content.Context;

/** Home tile: opens the account dictionary. */
public class AccountClickListener extends ScreenClickListener {
    public AccountClickListener(Context context) {
        super(context, "Activity.acc_HomeActivity");
    }
}
