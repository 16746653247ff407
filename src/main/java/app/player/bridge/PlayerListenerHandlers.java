/*
 * Static counterparts for listener callbacks, each taking a listener and the callback's values. No
 * method has a body, so a call leaves the listener and the arguments untouched. Four methods are
 * marked @Deprecated; they behave like the rest, and the annotation only makes the compiler warn
 * their callers.
 */
package app.player.bridge;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.h.ad;

public final class PlayerListenerHandlers {

    public static void onMediaMetadataChanged(an.b_2 listener, ak mediaMetadata) {
    }

    public static void onPlaylistMetadataChanged(an.b_2 listener, ac playlistMetadata) {
    }

    public static void onMetadataChanged(an.b_2 listener, ak mediaMetadata) {
    }

    public static void onPositionDiscontinuity(an.b_2 listener, an.e_2 oldPosition, an.e_2 newPosition, int reason) {
    }

    public static void onIsPlayingChanged(an.b_2 listener, boolean isPlaying) {
    }

    public static void onPlaybackStateChanged(an.b_2 listener, int playbackState) {
    }

    /**
     * Takes only the reason, where onPositionDiscontinuity also takes the old and new positions.
     */
    @Deprecated
    public static void onPositionDiscontinuityByType(an.b_2 listener, int reason) {
    }

    public static void onEvents(an.b_2 listener, an player, an.c_2 events) {
    }

    public static void onSkipSilenceEnabledChanged(an.b_2 listener, boolean skipSilenceEnabled) {
    }

    public static void onPlaybackSuppressionReasonChanged(an.b_2 listener, int playbackSuppressionReason) {
    }

    /**
     * Takes playWhenReady and playbackState together, while onPlayWhenReadyChanged and
     * onPlaybackStateChanged take them separately.
     */
    @Deprecated
    public static void onPlayerStateChanged(an.b_2 listener, boolean playWhenReady, int playbackState) {
    }

    public static void onShuffleModeEnabledChanged(an.b_2 listener, boolean shuffleModeEnabled) {
    }

    public static void onAvailableCommandsChanged(an.b_2 listener, an.a_2 availableCommands) {
    }

    public static void onRepeatModeChanged(an.b_2 listener, int repeatMode) {
    }

    @Deprecated
    public static void onSeekProcessed(an.b_2 listener) {
    }

    public static void onMediaItemTransition(an.b_2 listener, ab mediaItem, int reason) {
    }

    @Deprecated
    public static void onLoadingChanged(an.b_2 listener, boolean isLoading) {
    }

    public static void onPlayWhenReadyChanged(an.b_2 listener, boolean playWhenReady, int reason) {
    }

    public static void onTimelineChanged(an.b_2 listener, ba timeline, int reason) {
    }

    public static void onTrackSelectionParametersChanged(an.b_2 listener, am parameters) {
    }

    public static void onTracksChanged(an.b_2 listener, ad trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections) {
    }
}
