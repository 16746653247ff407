/*
 * Static, process-wide slots; both stay null until something assigns them, so readers depend on
 * that loading having run first.
 */
package sound;

import android.media.SoundPool;

import java.util.HashMap;

/** The app's sound effects, loaded by MainActivity: the pool and each raw resource id's sound id in it. */
public class SoundHolder {
    public static SoundPool soundPool;
    public static HashMap<Integer, Integer> soundIds;
}
