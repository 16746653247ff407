/*
 * Fixes ScreenClickListener's target to Trasltor_MainActivity, so a click starts it from the given
 * context.
 */
package listeners;

import android.content.Context;

import com.tortator.hindi.udictionary.Activity.Trasltor_MainActivity;

/** Home tile: opens the voice translator. */
public class VoiceClickListener extends ScreenClickListener {
    public VoiceClickListener(Context context) {
        super(context, Trasltor_MainActivity.class);
    }
}
