/*
 * Fixes ScreenClickListener's target to DicMainActivity, so a click starts it from the given
 * context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.DicMainActivity;

/** Home tile: opens the word search. */
public class SearchClickListener extends ScreenClickListener {
    public SearchClickListener(Context context) {
        super(context, DicMainActivity.class);
    }
}
