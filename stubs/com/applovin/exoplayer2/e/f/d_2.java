// Stand-in for AppLovin's bundled media player (video player that can't be had here): the frame predicate that
// wants every frame.
package com.applovin.exoplayer2.e.f;

public class d_2 {
    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return true;
    }
}
