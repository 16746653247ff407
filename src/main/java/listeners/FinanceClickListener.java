/*
 * Fixes ScreenClickListener's target to Fic_HomeActivity, so a click starts it from the given
 * context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.Fic_HomeActivity;

/** Home tile: opens the finance dictionary. */
public class FinanceClickListener extends ScreenClickListener {
    public FinanceClickListener(Context context) {
        super(context, Fic_HomeActivity.class);
    }
}
