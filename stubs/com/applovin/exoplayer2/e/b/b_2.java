// Stand-in for AppLovin's bundled media player (video player that can't be had here): one extractor; d() gives a
// set holding a new one.
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.h_2;

public class b_2 implements h_2 {
    public static h_2[] d() {
        return new h_2[] {new b_2()};
    }
}
