package listeners;

import android.content.Context;

/** Home tile: opens the word book. */
public class WordBookClickListener extends ScreenClickListener {
    public WordBookClickListener(Context context) {
        super(context, "Activity.ContentFragmentWBIndex");
    }
}
