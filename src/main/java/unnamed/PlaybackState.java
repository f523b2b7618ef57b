/*
 * Holds one immutable snapshot of player state: timeline, current and loading period keys,
 * positions in microseconds, a state code, an error, track and selection data. createInitial()
 * builds the starting snapshot. Each with method copies all fields into a new instance and changes
 * only the ones passed in. The buffered-duration, buffered-position and position fields are
 * volatile and not final, so they can be written on an existing snapshot and read from other
 * threads without a new copy.
 */
package unnamed;

import com.google.android.gms.internal.ads.n0;
import com.google.android.gms.internal.ads.zzio;

import java.util.List;

public final class PlaybackState {

  /**
   * One shared key stands for "no period". createInitial uses it for both the current and the
   * loading period.
   */
  public static final MediaPeriodKey emptyMediaPeriodId =
      new MediaPeriodKey(new Object());

  public final PlaybackTimeline timeline;
  public final MediaPeriodKey mediaPeriodId;
  public final long requestedPositionUs;
  public final long contentPositionUs;
  public final int playbackState;
  public final zzio playbackError;
  public final boolean isLoading;
  public final List<TrackGroupInfo> trackGroupInfos;

  public final PlaylistMetadata playlistMetadata;
  public final n0 manifest;

  public final boolean paused;
  public final boolean ended;
  public final MediaPeriodKey loadingMediaPeriodId;

  public final boolean playWhenReady;
  public final int repeatMode;

  /**
   * These three are the only mutable fields. Each with method copies their values at call time, so
   * writes made to the old snapshot afterwards are not seen in the copy.
   */
  public volatile long totalBufferedDurationUs;

  public volatile long bufferedPositionUs;

  public volatile long positionUs;
  public final SelectionState selectionState;

  /**
   * The initial state has an empty timeline, state code 1, zero positions, no error, and is not
   * loading, not playing, not paused and not ended. Only the manifest is chosen by the caller. The
   * track list comes in through a raw cast, so its element type is not checked here.
   */
  public static PlaybackState createInitial(n0 manifest){
    return new PlaybackState(
        PlaybackTimeline.EMPTY,
        emptyMediaPeriodId,
        /* requestedPositionUs= */ -9223372036854775807L,
        /* contentPositionUs= */ 0,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* isLoading= */ false,
        /* playlistMetadata= */ PlaylistMetadata.EMPTY,
        manifest,
        /* trackGroupInfos= */ (List) com.google.android.gms.internal.ads.io.n,
        emptyMediaPeriodId,
        /* playWhenReady= */ false,
        /* repeatMode= */ 0,
        SelectionState.DEFAULT,
        /* totalBufferedDurationUs= */ 0,
        /* bufferedPositionUs= */ 0,
        /* positionUs= */ 0,
        false,
        false);
  }

  /**
   * Create playback state.
   *
   * @param timeline See {@link #timeline}.
   * @param mediaPeriodId See {@link #mediaPeriodId}.
   * @param requestedPositionUs See {@link #requestedPositionUs}.
   * @param contentPositionUs See {@link #contentPositionUs}.
   * @param playbackState See {@link #playbackState}.
   * @param playbackError See {@link #playbackError}
   * @param isLoading See {@link #isLoading}.
   * @param trackGroupInfos See {@link #trackGroupInfos}.
   * @param loadingMediaPeriodId See {@link #loadingMediaPeriodId}.
   * @param playWhenReady See {@link #playWhenReady}.
   * @param repeatMode See {@link #repeatMode}.
   */
  public PlaybackState(
      PlaybackTimeline timeline,
      MediaPeriodKey mediaPeriodId,
      long requestedPositionUs,
      long contentPositionUs,
      int playbackState,
      zzio playbackError,
      boolean isLoading,
      PlaylistMetadata playlistMetadata,
      n0 manifest,
      List<TrackGroupInfo> trackGroupInfos,
      MediaPeriodKey loadingMediaPeriodId,
      boolean playWhenReady,
      int repeatMode,
      SelectionState selectionState,
      long totalBufferedDurationUs,
      long bufferedPositionUs,
      long positionUs,
      boolean paused,
      boolean ended) {
    this.timeline = timeline;
    this.mediaPeriodId = mediaPeriodId;
    this.requestedPositionUs = requestedPositionUs;
    this.contentPositionUs = contentPositionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.playlistMetadata = playlistMetadata;
    this.manifest = manifest;
    this.trackGroupInfos = trackGroupInfos;
    this.loadingMediaPeriodId = loadingMediaPeriodId;
    this.playWhenReady = playWhenReady;
    this.repeatMode = repeatMode;
    this.selectionState = selectionState;
    // The constructor takes totalBuffered, buffered and position in that order. The three longs
    // are easy to swap, and a swap compiles without error.
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionUs = positionUs;
    this.bufferedPositionUs = bufferedPositionUs;
    // paused and ended are the last two parameters. createInitial passes false for both.
    this.paused = paused;
    this.ended = ended;
  }

  /**
   * positionUs comes before requestedPositionUs here, the reverse of the constructor, and the call
   * below reorders them. Playback state, error, loading flag, buffered total, selection and flags
   * are kept from this snapshot.
   */
  public PlaybackState withNewPosition(
      MediaPeriodKey mediaPeriodId,
      long positionUs,
      long requestedPositionUs,
      long contentPositionUs,
      long bufferedPositionUs,
      PlaylistMetadata playlistMetadata,
      n0 instance,
      List<TrackGroupInfo> trackGroupInfos) {
    return new PlaybackState(
        timeline,
        mediaPeriodId,
        requestedPositionUs,
        contentPositionUs,
        this.playbackState,
        playbackError,
        isLoading,
        playlistMetadata,
        instance,
        trackGroupInfos,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        selectionState,
        totalBufferedDurationUs,
        bufferedPositionUs,
        positionUs,
        paused,
        ended);
  }

  /**
   * Only the timeline changes. mediaPeriodId is kept and is not checked against the new timeline.
   */
  public PlaybackState withTimeline(PlaybackTimeline timeline) {
    return new PlaybackState(
        timeline,
        mediaPeriodId,
        requestedPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        playlistMetadata,
        manifest,
        trackGroupInfos,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        selectionState,
        totalBufferedDurationUs,
        bufferedPositionUs,
        positionUs,
        paused,
        ended);
  }

  /**
   * Only the state code changes. The error field is kept, so setting a new state does not clear an
   * earlier error.
   */
  public PlaybackState withPlaybackState(int playbackState) {
    return new PlaybackState(
        timeline,
        mediaPeriodId,
        requestedPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        playlistMetadata,
        manifest,
        trackGroupInfos,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        selectionState,
        totalBufferedDurationUs,
        bufferedPositionUs,
        positionUs,
        paused,
        ended);
  }

  /**
   * Only the error changes. A null argument clears it, and playbackState is left as it is.
   */
  public PlaybackState withPlaybackError(zzio playbackError) {
    return new PlaybackState(
        timeline,
        mediaPeriodId,
        requestedPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        playlistMetadata,
        manifest,
        trackGroupInfos,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        selectionState,
        totalBufferedDurationUs,
        bufferedPositionUs,
        positionUs,
        paused,
        ended);
  }

  /**
   * Only the loading key changes, while the current mediaPeriodId stays the same.
   */
  public PlaybackState withLoadingMediaPeriodId(MediaPeriodKey loadingMediaPeriodId) {
    return new PlaybackState(
        timeline,
        mediaPeriodId,
        requestedPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        playlistMetadata,
        manifest,
        trackGroupInfos,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        selectionState,
        totalBufferedDurationUs,
        bufferedPositionUs,
        positionUs,
        paused,
        ended);
  }

  /**
   * Both values are replaced together, so a caller changing one must pass the current value of the
   * other.
   */
  public PlaybackState withPlayWhenReady(boolean playWhenReady, int repeatMode) {
    return new PlaybackState(
        timeline,
        mediaPeriodId,
        requestedPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        playlistMetadata,
        manifest,
        trackGroupInfos,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        selectionState,
        totalBufferedDurationUs,
        bufferedPositionUs,
        positionUs,
        paused,
        ended);
  }

  /**
   * Only paused changes. ended is copied unchanged, so both flags can be true at once.
   */
  public PlaybackState withPaused(boolean paused) {
    return new PlaybackState(
        timeline,
        mediaPeriodId,
        requestedPositionUs,
        contentPositionUs,
        playbackState,
        playbackError,
        isLoading,
        playlistMetadata,
        manifest,
        trackGroupInfos,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        selectionState,
        totalBufferedDurationUs,
        bufferedPositionUs,
        positionUs,
        paused,
        ended);
  }
}
