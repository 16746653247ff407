// Stand-in for AppLovin's bundled media player (video player that can't be had here): the DRM event dispatcher
// a_2, whose three events the bridge adapters send.
package com.applovin.exoplayer2.d;

public interface g_2 {
    interface a_2 {
        void a();

        void b();

        void c();
    }
}
