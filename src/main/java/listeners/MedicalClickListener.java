package listeners;

import android.content.Context;

/** Home tile: opens the medical dictionary. */
public class MedicalClickListener extends ScreenClickListener {
    public MedicalClickListener(Context context) {
        super(context, "Activity.medi_HomeActivity");
    }
}
