/*
 * finishAffinity finishes this activity and those below it in the task that share its affinity, so
 * leaving through the dialog closes the app's stack.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * "Exit" of the blocking update dialog: closes all of the app's activities, as "Update" does.
 */
public class ExitClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public ExitClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
