// Stand-in for AppLovin's bundled media player (video player that can't be had here): a factory of extractors,
// for a stream or for a uri and its response headers.
package com.applovin.exoplayer2.e;

import android.net.Uri;
import java.util.Map;

public interface l_2 {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map map);
}
