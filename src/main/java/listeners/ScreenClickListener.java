/*
 * Each click builds an explicit Intent for the stored activity class and starts it from the stored
 * context. The subclasses only fix which class that is, and the clicked view itself is ignored.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** A home tile's click: opens its screen. */
public class ScreenClickListener implements View.OnClickListener {
    public final Context context;
    public final Class<?> screen;

    public ScreenClickListener(Context context, Class<?> screen) {
        this.context = context;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, screen));
    }
}
