/*
 * Fixes ScreenClickListener's target to busi_HomeActivity, so a click starts it from the given
 * context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.busi_HomeActivity;

/** Home tile: opens the business dictionary. */
public class BusinessClickListener extends ScreenClickListener {
    public BusinessClickListener(Context context) {
        super(context, busi_HomeActivity.class);
    }
}
