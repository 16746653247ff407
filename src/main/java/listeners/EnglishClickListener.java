package listeners;

import android.content.Context;

/** Home tile: opens the English idioms. */
public class EnglishClickListener extends ScreenClickListener {
    public EnglishClickListener(Context context) {
        super(context, "Activity.IdiomsActivity");
    }
}
