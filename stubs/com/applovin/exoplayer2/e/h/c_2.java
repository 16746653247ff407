// Stand-in for AppLovin's bundled media player (video player that can't be had here): one extractor; b() gives a
// set holding a new one.
package com.applovin.exoplayer2.e.h;

import com.applovin.exoplayer2.e.h_2;

public class c_2 implements h_2 {
    public static h_2[] b() {
        return new h_2[] {new c_2()};
    }
}
