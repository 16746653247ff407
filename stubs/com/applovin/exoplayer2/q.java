// Stand-in for AppLovin's bundled media player (video player that can't be had here): the player whose metadata
// b() gives, and its builder a_2.
package com.applovin.exoplayer2;

public interface q {
    ak b();

    class a_2 {
    }
}
