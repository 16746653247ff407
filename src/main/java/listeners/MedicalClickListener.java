/*
 * Fixes ScreenClickListener's target to medi_HomeActivity, so a click starts it from the given
 * context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.medi_HomeActivity;

/** Home tile: opens the medical dictionary. */
public class MedicalClickListener extends ScreenClickListener {
    public MedicalClickListener(Context context) {
        super(context, medi_HomeActivity.class);
    }
}
