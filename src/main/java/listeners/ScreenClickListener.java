package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A home tile's click: opens its screen, named by class under the app's package (by name, so the tiles
 * build apart from the screens they open).
 */
public class ScreenClickListener implements View.OnClickListener {
    public final Context context;
    public final String screen;

    public ScreenClickListener(Context context, String screen) {
        this.context = context;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent().setClassName(context, "com.tortator.hindi.udictionary." + screen));
    }
}
