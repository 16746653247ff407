package listeners;

import android.content.Context;

/** Home tile: opens the word search. */
public class SearchClickListener extends ScreenClickListener {
    public SearchClickListener(Context context) {
        super(context, "Activity.DicMainActivity");
    }
}
