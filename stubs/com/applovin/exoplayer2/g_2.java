// Stand-in for AppLovin's bundled media player (video player that can't be had here): a value that can be stored
// in a bundle, and its creator a_2.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
