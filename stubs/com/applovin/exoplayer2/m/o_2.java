// Stand-in for AppLovin's bundled media player (video player that can't be had here): a value rebuilt from a
// bundle; each parser gives a new instance of its own class and reads nothing.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public class o_2 implements com.applovin.exoplayer2.g_2 {
    /**
     * The bundle is ignored; the player's parser reads its fields back.
     */
    public static o_2 b(Bundle bundle) {
        return new o_2();
    }
}
