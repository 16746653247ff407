/*
 * Fixes ScreenClickListener's target to ContentFragmentListVocabulary, so each click starts it
 * from the given context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.ContentFragmentListVocabulary;

/** Home tile: opens the vocabulary. */
public class VocabularyClickListener extends ScreenClickListener {
    public VocabularyClickListener(Context context) {
        super(context, ContentFragmentListVocabulary.class);
    }
}
