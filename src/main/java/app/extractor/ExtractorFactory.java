/*
 * Two static helpers that return extractor arrays: one is always empty, and the other asks the
 * given l_2 factory while ignoring the uri and headers.
 */
package app.extractor;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;

import java.util.Map;

public final class ExtractorFactory {
    public static h_2[] emptyExtractors() {
        return new h_2[0];
    }

    public static h_2[] createExtractors(l_2 extractorsFactory, Uri uri, Map responseHeaders) {
        return extractorsFactory.createExtractors();
    }
}
