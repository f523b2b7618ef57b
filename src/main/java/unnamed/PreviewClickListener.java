/*
 * Builds an ACTION_VIEW intent for the share screen's imageFile, exposed as a content URI through
 * the app's FileProvider, and starts it. When no viewer app exists, the exception is caught and
 * the tap has no effect.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Share.ShareNewActivity;

/**
 * Tapping the share screen's preview opens the image in a viewer app, when there is one.
 */
public class PreviewClickListener implements View.OnClickListener {
    public final ShareNewActivity activity;

    public PreviewClickListener(ShareNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws IllegalArgumentException unless the authority matches the
        // provider's and imageFile lies in a path that provider covers.
        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.imageFile), "image/*");
        // Without this grant the viewer app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
