/*
 * Fixes ScreenClickListener's target to chem_HomeActivity, so each click starts it from the given
 * context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.chem_HomeActivity;

/** Home tile: opens the chemistry dictionary. */
public class ChemistryClickListener extends ScreenClickListener {
    public ChemistryClickListener(Context context) {
        super(context, chem_HomeActivity.class);
    }
}
