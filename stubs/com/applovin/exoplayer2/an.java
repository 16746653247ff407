// Stand-in for AppLovin's bundled media player (video player that can't be had here): the player, its commands
// a_2 and position e_2 (each parser gives a new instance of its own class and reads nothing) and its listener
// and event types b_2, c_2, d_2.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface an {
    /**
     * These parsers ignore the bundle; the player's read its fields back.
     */
    public static class a_2 implements com.applovin.exoplayer2.g_2 {
        public static an.a_2 b(Bundle bundle) {
            return new an.a_2();
        }
    }

    interface b_2 {
    }

    class c_2 {
    }

    interface d_2 {
    }

    public static class e_2 implements com.applovin.exoplayer2.g_2 {
        public static e_2 b(Bundle bundle) {
            return new e_2();
        }
    }
}
