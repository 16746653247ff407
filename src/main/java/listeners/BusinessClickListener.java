package listeners;

import android.content.Context;

/** Home tile: opens the business dictionary. */
public class BusinessClickListener extends ScreenClickListener {
    public BusinessClickListener(Context context) {
        super(context, "Activity.busi_HomeActivity");
    }
}
