/*
 * Turns a tap on a My Creation grid cell into the share screen. The tapped position indexes
 * MyCreationActivity.imagePaths, and that path is stored in SharedBitmap.path. ShareNewActivity is
 * started only after that, so the path is set before the share screen can read it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.My_Creation.MyCreationActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Share.ShareNewActivity;

/**
 * A tapped image of My Creation opens the share screen with it.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final MyCreationActivity activity;

    public GridItemClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The share screen reads its image from this hand-off, as after a save.
        SharedBitmap.path = MyCreationActivity.imagePaths.get(position);
        activity.startActivity(new Intent(activity, ShareNewActivity.class));
    }
}
