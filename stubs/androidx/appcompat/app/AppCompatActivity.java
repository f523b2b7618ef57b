/*
 * Stand-in for androidx.appcompat's AppCompatActivity (not served as a jar): the screens use only
 * the plain Activity API through it.
 */
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly here; the androidx class extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
