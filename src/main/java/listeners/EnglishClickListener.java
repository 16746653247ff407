/*
 * Fixes ScreenClickListener's target to IdiomsActivity, so a click starts it from the given
 * context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.IdiomsActivity;

/** Home tile: opens the English idioms. */
public class EnglishClickListener extends ScreenClickListener {
    public EnglishClickListener(Context context) {
        super(context, IdiomsActivity.class);
    }
}
