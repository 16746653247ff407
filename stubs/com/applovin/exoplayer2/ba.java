// Stand-in for AppLovin's bundled media player (video player that can't be had here): a timeline; it and its a_2
// and c_2 are values rebuilt from a bundle; each parser gives a new instance of its own class and reads
// nothing.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ba implements g_2 {
    /**
     * All three parsers ignore the bundle; the player's read its fields back.
     */
    public static ba b(Bundle bundle) {
        return new ba();
    }

    public static class a_2 implements com.applovin.exoplayer2.g_2 {
        public static ba.a_2 b(Bundle bundle) {
            return new ba.a_2();
        }
    }

    public static class c_2 implements com.applovin.exoplayer2.g_2 {
        public static c_2 b(Bundle bundle) {
            return new c_2();
        }
    }
}
