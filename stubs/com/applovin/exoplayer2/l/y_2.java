// Stand-in for AppLovin's bundled media player (video player that can't be had here): a byte buffer being parsed
// (a type only).
package com.applovin.exoplayer2.l;

public class y_2 {
}
