/*
 * Runs after the crop. It takes the crop view's bitmap and saves it as a full-quality JPEG named
 * by the current time in the bichooser directory. It then starts FilterActivity with the file's
 * absolute path and closes the crop screen.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Crop.CropActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.FilterActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Crop's Done when home's edit entry opened the crop (Act_Option.adsLoaded): writes the cropped
 * image beside the ones kind 2 writes and opens the editor screen with its path.
 */
public class CropToEditorCallback implements AdsManager.AdCallback {
    public final CropActivity activity;

    public CropToEditorCallback(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Bitmap cropped = activity.cropView.getCroppedBitmap();
        // Names go down to the second, so two crops in the same second write the same file and the
        // later one replaces the first.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = StringConcat.concat(df.format(new Date()), ".jpeg");
        File file = new File(StorageDirs.getDirectory(activity, "bichooser"), fileName);
        // On a write error the stack trace is printed, and the editor still opens with the same
        // path.
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality.
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(activity, FilterActivity.class);
        intent.putExtra("imagePath", file.getAbsolutePath());
        activity.startActivity(intent);
        activity.finish();
    }
}
