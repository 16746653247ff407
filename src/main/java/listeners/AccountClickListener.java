/*
 * Fixes ScreenClickListener's target to acc_HomeActivity, so a click starts it from the given
 * context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.acc_HomeActivity;

/** Home tile: opens the account dictionary. */
public class AccountClickListener extends ScreenClickListener {
    public AccountClickListener(Context context) {
        super(context, acc_HomeActivity.class);
    }
}
