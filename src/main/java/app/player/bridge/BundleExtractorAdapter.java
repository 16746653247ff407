/*
 * Implements several player-library callback interfaces in one class and picks the concrete
 * behavior from the int type given at construction. fromBundle, evaluate and createExtractors each
 * switch on type to choose a static factory or check, with a default branch for any other code.
 * a(Uri, Map) and accept ignore type. One instance, built with the code its caller expects, serves
 * whichever of these interfaces that caller uses.
 */
package app.player.bridge;

import android.net.Uri;
import android.os.Bundle;

import app.extractor.ExtractorFactory;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class BundleExtractorAdapter implements com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.l.h_2,
        l_2,
        com.applovin.exoplayer2.g.e.g_2.a_2,
        TextInputLayout.f_2 {
    /**
     * Fixed at construction; a code with no matching case falls to each switch's default, so an
     * unexpected value still returns a result instead of failing.
     */
    public final int type;

    public BundleExtractorAdapter(int type) {
        this.type = type;
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (type) {
            case 0:
                return ab.c_2.b(bundle);
            case 1:
                return an.a_2.b(bundle);
            case 2:
                return ba.b(bundle);
            case 9:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (type) {
            case 4:
                return ExtractorFactory.createExtractors(this, uri, map);
            case 6:
                return ExtractorFactory.createExtractors(this, uri, map);
            default:
                return ExtractorFactory.createExtractors(this, uri, map);
        }
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (type) {
            case 5:
                return com.applovin.exoplayer2.e.f.d_2.f(majorVersion, id0, id1, id2, id3);
            default:
                return com.applovin.exoplayer2.g.e.g_2.c(majorVersion, id0, id1, id2, id3);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (type) {
            case 4:
                return com.applovin.exoplayer2.e.b.b_2.d();
            case 6:
                return com.applovin.exoplayer2.e.i.c_2.b();
            default:
                return ExtractorFactory.emptyExtractors();
        }
    }

    @Override
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
    }
}
