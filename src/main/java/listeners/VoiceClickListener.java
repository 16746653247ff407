package listeners;

import android.content.Context;

/** Home tile: opens the voice translator. */
public class VoiceClickListener extends ScreenClickListener {
    public VoiceClickListener(Context context) {
        super(context, "Activity.Trasltor_MainActivity");
    }
}
