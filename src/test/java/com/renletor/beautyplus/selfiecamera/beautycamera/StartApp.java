/*
 * Each intent started by the current activity is taken from its shadow and built into the next
 * activity. The main looper is drained before that activity's texts are printed. The loop stops at
 * the first activity that starts nothing, and that one is drawn. printTexts walks the view tree
 * depth-first, from the decor view down.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renletor.beautyplus.selfiecamera.beautycamera.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, not a test (excluded from the test run): launches LauncherActivity as Android
 * does, follows each screen it starts until one stays, prints each screen's class and texts, and
 * writes a PNG of the last screen to target/start.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setClassName with the package name makes the intent explicit, as a launcher's intent is.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.renletor.beautyplus.selfiecamera.beautycamera", LauncherActivity.class.getName());
        // setup runs create, start, postCreate, resume and visible, so the screen is live before
        // its texts are read.
        Activity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // Draining the main looper runs posted work, which may start the next screen, before the
        // started intents are checked.
        ShadowLooper.idleMainLooper();
        show(activity);
        Intent next;
        // getNextStartedActivity removes the intent it returns, so each start is followed once.
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            // An implicit intent has a null component and would throw NullPointerException here,
            // so only explicit starts can be followed.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            ShadowLooper.idleMainLooper();
            show(activity);
        }
        View root = activity.getWindow().getDecorView();
        // Exact 480x800 specs force a layout of that size whatever the display is, so the drawing
        // fills the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, the module folder in a Maven run. The
        // target folder must already exist, or FileOutputStream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Last screen written to " + png.getAbsolutePath());
    }

    private static void show(Activity activity) {
        // A screen that finished itself during setup is still printed, with the finished mark.
        System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown checks this view and all its ancestors, so text in hidden containers is skipped,
        // and so is empty text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
