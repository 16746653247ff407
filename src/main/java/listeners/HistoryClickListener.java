package listeners;

import android.content.Context;

/** Home tile: opens the search history. */
public class HistoryClickListener extends ScreenClickListener {
    public HistoryClickListener(Context context) {
        super(context, "Activity.DicFragmentHistory");
    }
}
