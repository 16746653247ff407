/*
 * Fixes ScreenClickListener's target to ContentFragmentPhraseList, so each click starts it from
 * the given context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.ContentFragmentPhraseList;

/** Home tile: opens the phrases. */
public class PhrasesClickListener extends ScreenClickListener {
    public PhrasesClickListener(Context context) {
        super(context, ContentFragmentPhraseList.class);
    }
}
