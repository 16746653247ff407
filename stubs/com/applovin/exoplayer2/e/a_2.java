// Stand-in for AppLovin's bundled media player (video player that can't be had here): an extractor's track
// output holder f_2 (a type only).
package com.applovin.exoplayer2.e;

public class a_2 {
    public static class f_2 {
    }
}
