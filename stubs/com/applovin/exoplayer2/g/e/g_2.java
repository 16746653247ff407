// Stand-in for AppLovin's bundled media player (video player that can't be had here): a frame predicate a_2, and
// c, the one that wants no frame.
package com.applovin.exoplayer2.g.e;

public class g_2 {
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
