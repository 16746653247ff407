package listeners;

import android.content.Context;

/** Home tile: opens the vocabulary. */
public class VocabularyClickListener extends ScreenClickListener {
    public VocabularyClickListener(Context context) {
        super(context, "Activity.ContentFragmentListVocabulary");
    }
}
