/*
 * Static methods named after player events, each taking a listener first and then the event's
 * values. Every body is empty, so a call evaluates its arguments and returns without touching the
 * listener or anything else. Nothing here depends on call order or shared state, and null
 * arguments pass without error.
 */
package app.player.bridge;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.m.o_2;

import java.util.List;

public final class PlayerEventHandlers {

    public static void onTimelineEvent(an.d_2 listener, ba timeline, int reason) {
    }

    public static void onMetadataUpdated(an.d_2 listener, ak mediaMetadata) {
    }

    public static void onAudioAttributesChanged(an.d_2 listener, com.applovin.exoplayer2.g.a_2 attributes) {
    }

    public static void onCuesChanged(an.d_2 listener, List cues) {
    }

    public static void onPlaybackStateEvent(an.d_2 listener, int playbackState) {
    }

    /**
     * The error object is received and dropped; nothing is rethrown or logged.
     */
    public static void onPlayerError(an.d_2 listener, o_2 error) {
    }

    public static void onSkipSilenceEvent(an.d_2 listener, boolean skipSilenceEnabled) {
    }

    public static void onAvailableCommandsEvent(an.d_2 listener, an.a_2 availableCommands) {
    }

    public static void onVolumeChanged(an.d_2 listener, float volume) {
    }

    public static void onPlaylistMetadataEvent(an.d_2 listener, ac playlistMetadata) {
    }

    public static void onDeviceVolumeChanged(an.d_2 listener, int volume, boolean isMuted) {
    }

    /**
     * Width and height are taken as given, with no range check, and then ignored.
     */
    public static void onVideoSizeChanged(an.d_2 listener, int width, int height) {
    }

    public static void onRepeatModeEvent(an.d_2 listener, int repeatMode) {
    }

    public static void onTracksEvent(an.d_2 listener, ad trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections) {
    }

    public static void onRenderedFirstFrame(an.d_2 listener) {
    }

    public static void onShuffleModeEvent(an.d_2 listener, boolean shuffleModeEnabled) {
    }

    /**
     * Receives the player and the batched events as well as the listener, and ignores all three.
     */
    public static void onEventsBatch(an.d_2 listener, an player, an.c_2 events) {
    }

    /**
     * Both positions and the reason are accepted and discarded, so callers get no record of the
     * jump.
     */
    public static void onPositionDiscontinuityEvent(an.d_2 listener, an.e_2 oldPosition, an.e_2 newPosition, int reason) {
    }

    public static void onMediaMetadataEvent(an.d_2 listener, ak mediaMetadata) {
    }

    public static void onMediaItemTransitionEvent(an.d_2 listener, ab mediaItem, int reason) {
    }

    public static void onMetadataEvent(an.d_2 listener, com.applovin.exoplayer2.o_2 metadata) {
    }

    public static void onSuppressionReasonEvent(an.d_2 listener, int playbackSuppressionReason) {
    }

    public static void onTrackSelectionParametersEvent(an.d_2 listener, am parameters) {
    }

    public static void onPlayWhenReadyEvent(an.d_2 listener, boolean playWhenReady, int reason) {
    }

    public static void onIsLoadingChanged(an.d_2 listener, boolean isLoading) {
    }

    public static void onIsPlayingEvent(an.d_2 listener, boolean isPlaying) {
    }
}
