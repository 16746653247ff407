package listeners;

import android.content.Context;

/** Home tile: opens the phrases. */
public class PhrasesClickListener extends ScreenClickListener {
    public PhrasesClickListener(Context context) {
        super(context, "Activity.ContentFragmentPhraseList");
    }
}
