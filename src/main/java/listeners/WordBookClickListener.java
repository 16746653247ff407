/*
 * Fixes ScreenClickListener's target to ContentFragmentWBIndex, so a click starts it from the
 * given context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.ContentFragmentWBIndex;

/** Home tile: opens the word book. */
public class WordBookClickListener extends ScreenClickListener {
    public WordBookClickListener(Context context) {
        super(context, ContentFragmentWBIndex.class);
    }
}
