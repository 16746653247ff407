// Stand-in for AppLovin's bundled media player (video player that can't be had here): track selection values;
// c_3 and e_2 are values rebuilt from a bundle; each parser gives a new instance of its own class and reads
// nothing.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

public class c_2 {
    /**
     * Both parsers ignore the bundle; the player's read its fields back.
     */
    public static class c_3 implements com.applovin.exoplayer2.g_2 {
        public static c_3 d(Bundle bundle) {
            return new c_3();
        }
    }

    public static class e_2 implements com.applovin.exoplayer2.g_2 {
        public static e_2 b(Bundle bundle) {
            return new e_2();
        }
    }
}
