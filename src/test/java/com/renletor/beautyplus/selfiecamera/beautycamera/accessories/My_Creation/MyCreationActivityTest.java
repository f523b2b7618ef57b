/*
 * Tests the saved-image gallery MyCreationActivity under Robolectric. Files written into the
 * StorageDirs directory must appear in the static imagePaths list in reverse listing order,
 * keeping only files over 1024 bytes that are not .txt. Tapping a grid cell must start
 * ShareNewActivity with SharedBitmap.path set to that cell's file. With an empty directory, the
 * native ad container must be gone, and the back button must start Act_Option and finish the
 * gallery. Each test builds the activity itself, after @Before has reset the static ad state.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.My_Creation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Share.ShareNewActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Option;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SharedBitmap;
import unnamed.StorageDirs;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    private File dir;

    @Before
    public void ads() {
        // AdsManager's fields are static and outlive a single test, so they are cleared and
        // rebuilt here before any activity is created.
        AdsManager.preferenceStore = null;
        AdsManager.adHelper = new AdsManager.AdHelper(RuntimeEnvironment.getApplication());
        // Files written into this directory are the ones the gallery lists, as the first test
        // checks.
        dir = new File(StorageDirs.getDirectory(RuntimeEnvironment.getApplication(), ""));
    }

    @Test
    public void listsQualifyingImagesLastFirstAndTapOpensShare() throws Exception {
        // Three images of 2000 bytes, one of 10 bytes and one text file, so the size rule and the
        // extension rule each drop one file.
        for (String name : new String[]{"a.jpg", "b.png", "c.jpeg", "tiny.jpg", "notes.txt"}) {
            Files.write(new File(dir, name).toPath(), new byte[name.startsWith("tiny") ? 10 : 2000]);
        }
        List<String> expected = new ArrayList<>();
        // listFiles has no fixed order, so the expected list is built by walking this same listing
        // backwards instead of being hard-coded; here it holds the three 2000-byte images, the
        // last listed first.
        File[] listed = dir.listFiles();
        for (int i = listed.length - 1; i >= 0; i--) {
            if (listed[i].length() > 1024 && !listed[i].getName().endsWith(".txt")) {
                expected.add(listed[i].toString());
            }
        }
        MyCreationActivity gallery = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // imagePaths is a static field filled during setup, so it can be read from the class
        // rather than from the instance.
        assertEquals(expected, MyCreationActivity.imagePaths);
        GridView grid = gallery.findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        // Position 1 is the second entry of the expected list, so that file's path must be the one
        // handed over through SharedBitmap.path.
        grid.performItemClick(null, 1, 1);
        assertEquals(ShareNewActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertEquals(expected.get(1), SharedBitmap.path);
    }

    @Test
    public void emptyFolderHidesAdAndBackGoesHome() {
        // With a native unit set, only the empty list hides the container.
        AdsManager.preferenceStore.prefs.edit().putString("key_id_native", "unit").commit();
        // No files are written in this test, so the gallery starts with nothing to list.
        MyCreationActivity gallery = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertTrue(MyCreationActivity.imagePaths.isEmpty());
        assertEquals(View.GONE, gallery.findViewById(R.id.native_ad_container).getVisibility());

        gallery.findViewById(R.id.myc_back).performClick();
        // Runs anything the click posted to the main looper before the started activity and the
        // finishing state are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Act_Option.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gallery.isFinishing());
    }
}
