/*
 * Checks PlaybackState's initial state and its with-methods, which return a copy with only the
 * named fields changed. assertChanged compares every public field of the result with the fixed
 * base state using Objects.equals. It requires the set of differing names to match exactly, so a
 * with-method that changes an extra field, or misses one, fails.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.n0;
import com.google.android.gms.internal.ads.zzio;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.junit.Test;

public class PlaybackStateTest {
    /**
     * The base state's values differ from those the with-methods below pass in, so each intended
     * change shows up as a difference.
     */
    private final PlaybackState base = new PlaybackState(new PlaybackTimeline(), new MediaPeriodKey(1), 1, 2, 3,
            new zzio(), true, new PlaylistMetadata(), new n0(), Arrays.asList(new TrackGroupInfo()), new MediaPeriodKey(2), true, 2,
            new SelectionState(), 4, 5, 6, true, true);

    private void assertChanged(PlaybackState s, String... names) throws Exception {
        Set<String> changed = new HashSet<>();
        // getFields returns only public fields, including inherited ones, so non-public fields are
        // not compared.
        for (Field f : PlaybackState.class.getFields()) {
            if (!Objects.equals(f.get(base), f.get(s))) {
                changed.add(f.getName());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(names)), changed);
    }

    @Test
    public void initialStateAndWithMethodsKeepTheOtherFields() throws Exception {
        n0 manifest = new n0();
        PlaybackState s = PlaybackState.createInitial(manifest);
        assertEquals(1, s.playbackState);
        assertEquals(Long.MIN_VALUE + 1, s.requestedPositionUs);
        // The initial state starts loading at the very period it plays.
        assertSame(s.mediaPeriodId, s.loadingMediaPeriodId);
        assertSame(manifest, s.manifest);

        assertChanged(base.withTimeline(s.timeline), "timeline");
        assertChanged(base.withPlaybackState(4), "playbackState");
        assertChanged(base.withPlaybackError(null), "playbackError");
        assertChanged(base.withLoadingMediaPeriodId(s.mediaPeriodId), "loadingMediaPeriodId");
        // withPlayWhenReady also sets repeatMode, from its second argument.
        assertChanged(base.withPlayWhenReady(false, 1), "playWhenReady", "repeatMode");
        assertChanged(base.withPaused(false), "paused");
        s = base.withNewPosition(s.mediaPeriodId, 60, 10, 20, 50, s.playlistMetadata, null, s.trackGroupInfos);
        // Eight fields change: the period id, four positions, the playlist metadata, the manifest
        // and the track groups. All other fields keep base's values.
        assertChanged(s, "mediaPeriodId", "positionUs", "requestedPositionUs", "contentPositionUs",
                "bufferedPositionUs", "playlistMetadata", "manifest", "trackGroupInfos");
        assertEquals(60, s.positionUs);
    }
}
