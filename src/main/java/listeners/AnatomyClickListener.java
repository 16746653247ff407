/*
 * Fixes ScreenClickListener's target to anato_HomeActivity, so a click starts it from the given
 * context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.anato_HomeActivity;

/** Home tile: opens the anatomy dictionary. */
public class AnatomyClickListener extends ScreenClickListener {
    public AnatomyClickListener(Context context) {
        super(context, anato_HomeActivity.class);
    }
}
