package listeners;

import android.content.Context;

/** Home tile: opens the anatomy dictionary. */
public class AnatomyClickListener extends ScreenClickListener {
    public AnatomyClickListener(Context context) {
        super(context, "Activity.anato_HomeActivity");
    }
}
