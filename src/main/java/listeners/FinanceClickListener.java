package listeners;

import android.content.Context;

/** Home tile: opens the finance dictionary. */
public class FinanceClickListener extends ScreenClickListener {
    public FinanceClickListener(Context context) {
        super(context, "Activity.Fic_HomeActivity");
    }
}
