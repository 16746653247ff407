// Stand-in for AppLovin's bundled media player (video player that can't be had here): a track selection array (a
// type only).
package com.applovin.exoplayer2.j;

public class h_2 {
}
