/*
 * Handles the confirm button of the ad message dialog. It builds a store link from
 * AdsManager.UpdateChecker.packageName and tries to open it with a view intent. If nothing can
 * handle the link, it shows a toast instead, and in every case it then finishes the activity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

/**
 * "OK" of the "(Ad)" message dialog: opens the store page of the advertised package and ends
 * the launcher, since openStartScreen routes nowhere after the message.
 */
public class AdMessageClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public AdMessageClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The static package name is read when the button is clicked, so it must be set before
        // then.
        Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=" + AdsManager.UpdateChecker.packageName);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
        } catch (ActivityNotFoundException e) {
            // The same toast as the update dialog's when no app opens the link.
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
        // This runs whether or not the link opened, so the dialog always ends the activity.
        activity.finish();
    }
}
