/*
 * Two static setters with empty bodies, so neither changes the builder passed in.
 */
package app.player.bridge;

import com.applovin.exoplayer2.q;

public final class PlayerFlagHandlers {

    public static void setPlayingFlag(q.a_2 builder, boolean isPlaying) {
    }

    public static void setLoopingFlag(q.a_2 builder, boolean isLooping) {
    }
}
