// Stand-in for AppLovin's bundled media player (video player that can't be had here): audio attributes (a type
// only).
package com.applovin.exoplayer2.g;

public class a_2 {
}
