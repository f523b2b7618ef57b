/*
 * Stand-in for the background-work library's foreground updater interface.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public interface ForegroundSetter {
    AsyncResult<Void> setForegroundAsync(Context context, UUID id, ForegroundDetails foregroundInfo);
}
