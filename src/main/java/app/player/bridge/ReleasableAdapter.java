/*
 * Another type-coded adapter over the same callback interfaces, with a release method added.
 * fromBundle handles codes 0 to 4 and 10, createExtractors handles 7 and 8, and other codes take
 * each default branch. a(Uri, Map), release and accept do not look at type.
 */
package app.player.bridge;

import android.net.Uri;
import android.os.Bundle;

import app.drm.SessionReleaseHelper;
import app.extractor.ExtractorFactory;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.aj;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.o_2;

import java.util.Map;

public final class ReleasableAdapter implements com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.l.h_2,
        com.applovin.exoplayer2.d.h_2.a_2,
        l_2 {

    /**
     * Set once in the constructor; only the fromBundle and createExtractors switches depend on it.
     */
    public final int type;

    public ReleasableAdapter(int type) {
        this.type = type;
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (type) {
            case 0:
                return ab.e_2.b(bundle);
            case 1:
                return aj.c(bundle);
            case 2:
                return an.e_2.b(bundle);
            case 3:
                return com.applovin.exoplayer2.b.d_2.b(bundle);
            case 4:
                return ba.a_2.b(bundle);
            case 10:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (type) {
            case 7:
                return ExtractorFactory.createExtractors(this, uri, map);
            case 8:
                return ExtractorFactory.createExtractors(this, uri, map);
            default:
                return ExtractorFactory.createExtractors(this, uri, map);
        }
    }

    @Override
    public void release() {
        SessionReleaseHelper.release();
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (type) {
            case 7:
                return com.applovin.exoplayer2.e.c.b_2.e();
            case 8:
                return com.applovin.exoplayer2.e.h.c_2.b();
            default:
                return com.applovin.exoplayer2.e.i.e_2.b();
        }
    }

    @Override
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).c();
    }
}
