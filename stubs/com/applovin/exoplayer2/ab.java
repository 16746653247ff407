// Stand-in for AppLovin's bundled media player (video player that can't be had here): a media item; c_2 and e_2
// are values rebuilt from a bundle; each parser gives a new instance of its own class and reads nothing.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ab {
    /**
     * Both parsers ignore the bundle, whereas the player's own parsers read its fields back.
     */
    public static class c_2 implements com.applovin.exoplayer2.g_2 {
        public static c_2 b(Bundle bundle) {
            return new c_2();
        }
    }

    public static class e_2 implements com.applovin.exoplayer2.g_2 {
        public static e_2 b(Bundle bundle) {
            return new e_2();
        }
    }
}
