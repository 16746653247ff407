// Stand-in for AppLovin's bundled media player (video player that can't be had here): media metadata, rebuilt
// from a bundle by its constructor (which reads nothing).
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ak implements g_2 {
    /**
     * The bundle is ignored; the player reads the metadata's fields from it.
     */
    public ak(Bundle bundle) {
    }
}
