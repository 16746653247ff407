// Stand-in for AppLovin's bundled media player (video player that can't be had here): a consumer of one value.
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object obj);
}
