/*
 * Returns whatever player.b() returns; a null player throws NullPointerException.
 */
package app.player.bridge;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.q;

public final class PlayerStateHelper {

    public static ak getMetadata(q player) {
        return player.b();
    }
}
