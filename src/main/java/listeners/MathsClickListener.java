package listeners;

import android.content.Context;

/** Home tile: opens the maths dictionary. */
public class MathsClickListener extends ScreenClickListener {
    public MathsClickListener(Context context) {
        super(context, "Activity.methe_HomeActivity");
    }
}
