/*
 * Fixes ScreenClickListener's target to methe_HomeActivity, so a click starts it from the given
 * context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.methe_HomeActivity;

/** Home tile: opens the maths dictionary. */
public class MathsClickListener extends ScreenClickListener {
    public MathsClickListener(Context context) {
        super(context, methe_HomeActivity.class);
    }
}
