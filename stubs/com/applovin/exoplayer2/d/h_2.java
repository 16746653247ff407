// Stand-in for AppLovin's bundled media player (video player that can't be had here): a DRM session reference
// a_2 that can be released.
package com.applovin.exoplayer2.d;

public interface h_2 {
    interface a_2 {
        void release();
    }
}
