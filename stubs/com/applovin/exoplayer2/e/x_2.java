// Stand-in for AppLovin's bundled media player (video player that can't be had here): a track output that takes
// sample data from a source (returning the count read) or from a buffer.
package com.applovin.exoplayer2.e;

import java.io.IOException;

public interface x_2 {
    int a(com.applovin.exoplayer2.k.g_2 input, int length, boolean allowEnd, int part) throws IOException;

    void a(com.applovin.exoplayer2.l.y_2 data, int length, int part);
}
