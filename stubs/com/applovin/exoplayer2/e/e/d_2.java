// Stand-in for AppLovin's bundled media player (video player that can't be had here): one extractor; i() gives a
// set holding a new one.
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h_2;

public class d_2 implements h_2 {
    public static h_2[] i() {
        return new h_2[] {new d_2()};
    }
}
