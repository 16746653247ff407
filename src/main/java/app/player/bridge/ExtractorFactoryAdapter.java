/*
 * Works like BundleExtractorAdapter but with its own type codes. fromBundle handles codes 0 to 3
 * and 10 to 14, createExtractors handles 5 to 8, and any other code takes each switch's default
 * branch. a(Uri, Map) and accept return the same result for every code.
 */
package app.player.bridge;

import android.net.Uri;
import android.os.Bundle;

import app.extractor.ExtractorFactory;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.p_2;
import com.applovin.exoplayer2.v_2;

import java.util.Map;

public final class ExtractorFactoryAdapter implements com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.l.h_2,
        l_2 {

    /**
     * A code means something different in each method: 5 picks a branch in createExtractors, but
     * fromBundle sends it to its default.
     */
    public final int type;

    public ExtractorFactoryAdapter(int type) {
        this.type = type;
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (type) {
            case 0:
                return ac.b(bundle);
            case 1:
                // Code 1 is the only branch that builds its result with a constructor instead of a
                // static factory.
                return new ak(bundle);
            case 2:
                return aq.b(bundle);
            case 3:
                return ba.c_2.b(bundle);
            case 10:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 11:
                return ad.b(bundle);
            case 12:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 13:
                return com.applovin.exoplayer2.j.i.b(bundle);
            case 14:
                return p_2.b(bundle);
            default:
                return v_2.b(bundle);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (type) {
            case 5:
                return ExtractorFactory.createExtractors(this, uri, map);
            case 6:
                return ExtractorFactory.createExtractors(this, uri, map);
            case 7:
                return ExtractorFactory.createExtractors(this, uri, map);
            case 8:
                return ExtractorFactory.createExtractors(this, uri, map);
            default:
                return ExtractorFactory.createExtractors(this, uri, map);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (type) {
            case 5:
                return com.applovin.exoplayer2.e.a.a_2.e();
            case 6:
                return com.applovin.exoplayer2.e.e.d_2.i();
            case 7:
                return com.applovin.exoplayer2.e.g.e_2.e();
            case 8:
                return com.applovin.exoplayer2.e.i.a_2.b();
            default:
                return w_2.b();
        }
    }

    @Override
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).a();
    }
}
