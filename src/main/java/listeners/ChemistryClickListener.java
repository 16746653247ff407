package listeners;

import android.content.Context;

/** Home tile: opens the chemistry dictionary. */
public class ChemistryClickListener extends ScreenClickListener {
    public ChemistryClickListener(Context context) {
        super(context, "Activity.chem_HomeActivity");
    }
}
