// Stand-in for AppLovin's bundled media player (video player that can't be had here): a source data is read from
// (a type only).
package com.applovin.exoplayer2.k;

public interface g_2 {
}
