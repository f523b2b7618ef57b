/*
 * Reads only the result code of one PixelCopy request and touches the static
 * EffectActivity.savedBitmap only on failure. It always stops the HandlerThread it was built with,
 * so each listener serves one request.
 */
package unnamed;

import android.os.HandlerThread;
import android.util.Log;
import android.view.PixelCopy;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.EffectActivity;

/**
 * Receives the PixelCopy result of a save on the effect screen. A failed copy clears the saved
 * bitmap, so the editor never takes a blank image for the result. The copy thread is ended either way.
 */
public class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final EffectActivity activity;
    public final HandlerThread thread;

    public PixelCopyListener(EffectActivity activity, HandlerThread thread) {
        this.activity = activity;
        this.thread = thread;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        // Every code other than SUCCESS, such as a timeout or an invalid source, counts as a
        // failure.
        if (result != PixelCopy.SUCCESS) {
            Log.e("PixelCopyListener", "Copy failed: " + result);
            EffectActivity.savedBitmap = null;
        }
        // quitSafely lets messages already queued on the thread run before it stops. A quit thread
        // cannot restart, so each copy needs a new HandlerThread.
        thread.quitSafely();
    }
}
