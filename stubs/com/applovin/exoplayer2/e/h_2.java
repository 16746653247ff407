// Stand-in for AppLovin's bundled media player (video player that can't be had here): a media container
// extractor.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
