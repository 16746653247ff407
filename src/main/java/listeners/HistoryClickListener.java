/*
 * Fixes ScreenClickListener's target to DicFragmentHistory, so a click starts it from the given
 * context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.DicFragmentHistory;

/** Home tile: opens the search history. */
public class HistoryClickListener extends ScreenClickListener {
    public HistoryClickListener(Context context) {
        super(context, DicFragmentHistory.class);
    }
}
