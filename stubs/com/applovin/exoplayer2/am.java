// Stand-in for AppLovin's bundled media player (video player that can't be had here): track selection parameters
// (a type only).
package com.applovin.exoplayer2;

public class am {
}
